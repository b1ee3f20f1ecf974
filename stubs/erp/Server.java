/*
 * Stand-in for the ERP server that the CRM client talks to. It keeps sale queries, their tracks, accounts,
 * persons and flags in memory, answers over Java object streams, and prints challans and flag changes.
 */
package erp;

import com.as.common.bm;
import com.as.common.messages.bz;
import com.as.common.messages.ek;
import com.as.common.messages.ev;
import com.as.common.messages.crm.d;
import com.as.common.messages.crm.e;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class Server {

    private final Map<Long, d> queries = new LinkedHashMap<>();
    private final Map<Long, Vector<e>> tracks = new HashMap<>();
    private final Vector<bz> accounts = new Vector<>();
    private final Vector<bz> persons = new Vector<>();
    private final Map<Long, String> flags = new HashMap<>();
    private int challans;

    public static void main(final String[] args) throws IOException {
        final Server server = new Server();
        try (ServerSocket socket = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 7070)) {
            for (;;) {
                final Socket client = socket.accept();
                new Thread(() -> server.serve(client)).start();
            }
        }
    }

    private void serve(final Socket client) {
        try (client) {
            final ObjectOutputStream out = new ObjectOutputStream(client.getOutputStream());
            out.flush();
            final ObjectInputStream in = new ObjectInputStream(client.getInputStream());
            send(out, new ev("CRM_ACCOUNT", 0, new Vector<>(accounts)));
            send(out, new ev("CRM_PERSON", 0, new Vector<>(persons)));
            for (;;) {
                final bm request = (bm) in.readObject();
                synchronized (this) {
                    send(out, handle(request));
                }
            }
        } catch (IOException | ClassNotFoundException ex) {
            System.out.println("Client left: " + ex);
        }
    }

    private static void send(final ObjectOutputStream out, final bm msg) throws IOException {
        if (msg != null) {
            out.writeObject(msg);
            out.reset();
            out.flush();
        }
    }

    private static String day(final Date date) {
        return new java.sql.Date(date.getTime()).toString();
    }

    private bm handle(final bm msg) {
        if (msg instanceof ek flag) {
            for (final Long id : flag.ids) {
                if (flag.deletion) {
                    flags.remove(id);
                } else {
                    flags.put(id, flag.name);
                }
                System.out.println("Flag of query " + id + ": " + flags.get(id));
            }
            return null;
        }
        final ev request = (ev) msg;
        final d query = queries.get(request.id);
        final Vector rows = request.rows;
        switch (request.command) {
            case "GET_SALE_QUERY_REPORT" -> {
                final Vector<d> found = new Vector<>();
                final String from = day(request.from);
                final String to = day(request.to);
                for (final d row : queries.values()) {
                    if (day(row.date).compareTo(from) >= 0 && day(row.date).compareTo(to) <= 0) {
                        found.add(row);
                    }
                }
                request.a(found);
                return request;
            }
            case "GET_SALE_QUERY_TRACK" -> {
                request.a(tracks.get(request.id));
                return request;
            }
            case "SAVE_SALE_QUERY" -> save((d) rows.get(0));
            case "ASSIGN_WORK" -> {
                query.action = (e) rows.get(0);
                query.action.time = new Date();
                query.cycle = query.action.cycle;
                tracks.get(request.id).add(query.action);
            }
            case "RE_ASSIGN_WORK" -> {
                query.action.assignee = ((e) rows.get(0)).assignee;
                query.action.remark = ((e) rows.get(0)).remark;
            }
            case "UPDATE_QUERY_LOC" -> {
                for (final Object row : rows) {
                    queries.get(((d) row).id).latitude = ((d) row).latitude;
                    queries.get(((d) row).id).longitude = ((d) row).longitude;
                }
            }
            case "CRM_PERSON" -> {
                persons.add((bz) rows.get(0));
                query.person = persons.lastElement().id = persons.size();
                return request;
            }
            case "CRM_ACCOUNT" -> {
                for (int i = 0; i < rows.size(); i++) {
                    final bz account = new bz();
                    account.name = ((d) rows.get(i)).name;
                    accounts.add(account);
                    queries.get(((d) rows.get(i)).id).account = account.id = accounts.size();
                    rows.set(i, account);
                }
                return request;
            }
            case "CRM_CREATE_CHALLAN" -> {
                for (final Object row : rows) {
                    System.out.println("Challan " + ++challans + ": query " + ((d) row).id + ", account "
                            + ((d) row).account + ", person " + ((d) row).person);
                }
            }
        }
        return null;
    }

    private void save(final d given) {
        if (given.id == 0) {
            final Date now = new Date();
            given.id = queries.size() + 1;
            given.date = new java.sql.Date(now.getTime());
            given.time = now;
            given.cycle = 1;
            given.action.date = now;
            given.action.time = now;
            given.action.cycle = 1;
            queries.put(given.id, given);
            tracks.put(given.id, new Vector<>(List.of(given.action)));
            return;
        }
        final d query = queries.get(given.id);
        query.name = given.name;
        query.mobile = given.mobile;
        query.email = given.email;
        query.city = given.city;
        query.state = given.state;
        query.country = given.country;
        query.address = given.address;
        query.notes = given.notes;
        query.referrer = given.referrer;
    }
}
