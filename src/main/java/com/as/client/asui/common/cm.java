/*
 * Singleton client context holding the server connection, the master-list bundle, a date
 * formatter, the account cache and the main window. a(host, port, receiver) must run before b,
 * since it creates the output stream. Incoming objects are read on a daemon thread and handed to
 * the receiver on the Swing event thread.
 */
package com.as.client.asui.common;

import com.as.common.bm;
import com.as.common.messages.ca;

import java.awt.Component;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

public final class cm {

    private static final cm INSTANCE = new cm();

    private final lt formatter = new lt();
    private final Map<Long, bm> accounts = new HashMap<>();
    /**
     * Loaded when the class initialises; a missing "masters" bundle makes getBundle throw, and the
     * class then fails to load.
     */
    private final ResourceBundle masters = ResourceBundle.getBundle("masters");
    private ObjectOutputStream out;
    /**
     * Public; the launcher sets it before showing the window.
     */
    public Component window;

    public static cm v() {
        return INSTANCE;
    }

    public lt i() {
        return formatter;
    }

    public ca u(final int id) {
        return new ca(a("country", id, ""));
    }

    public Map<Long, bm> aj() {
        return accounts;
    }

    public Component m() {
        return window;
    }

    /**
     * Synchronized so that writes from different threads do not interleave on the stream.
     */
    public synchronized void b(final bm msg) {
        try {
            out.writeObject(msg);
            // reset clears the stream's back-reference table, so a resent object that has changed
            // is written in full again rather than as a reference to its first copy.
            out.reset();
            out.flush();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public void a(final String host, final int port, final Consumer<bm> receiver) throws IOException {
        final Socket socket = new Socket(host, port);
        out = new ObjectOutputStream(socket.getOutputStream());
        // Flushing the header lets the peer's ObjectInputStream constructor finish. The input
        // stream is opened afterwards because its constructor blocks until the server's header
        // arrives.
        out.flush();
        final ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
        final Thread reader = new Thread(() -> {
            try {
                for (;;) {
                    final bm msg = (bm) in.readObject();
                    // The receiver runs on the event thread, so it can update Swing components.
                    SwingUtilities.invokeLater(() -> receiver.accept(msg));
                }
            } catch (IOException | ClassNotFoundException ex) {
                // Thrown on the reader thread, which then ends, and no further messages are
                // delivered.
                throw new IllegalStateException("Connection to the server lost", ex);
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    public String[] c(final String key) {
        // Splits on commas without trimming; getString throws if the key is missing.
        return masters.getString(key).split(",");
    }

    /** Entry id of the master list of the key, or fallback. */
    public String a(final String key, final long id, final String fallback) {
        final String[] list = c(key);
        // Index 0 is never returned. For a three-entry list, ids 1 and 2 give entries, while 0, 3
        // or a negative id give the fallback.
        return id > 0 && id < list.length ? list[(int) id] : fallback;
    }
}
