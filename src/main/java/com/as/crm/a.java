/*
 * Client entry point and message dispatcher. main connects to the server, routes each reply to d
 * on the Swing thread, and then shows the frame. CRM_ACCOUNT and CRM_PERSON replies fill the name
 * caches and refresh the sale query report. Any other command gets one az view and one aw model
 * per command name; they are created on first use and reused afterwards, with ao for the sale
 * query report and ap for the rest.
 */
package com.as.crm;

import com.as.client.asui.common.az;
import com.as.client.asui.common.btq;
import com.as.client.asui.common.cm;
import com.as.common.bm;
import com.as.common.messages.bz;
import com.as.common.messages.ev;
import com.as.interfaces.UiFiles.aw;
import com.as.interfaces.dn;

import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

public final class a implements dn {

    private static final String SALE_QUERY_REPORT = "GET_SALE_QUERY_REPORT";

    private final ar frame = new ar(this);
    private final Map<String, aw> models = new HashMap<>();
    private final Map<String, az> views = new HashMap<>();

    /**
     * Implements dn by writing outgoing messages straight to the shared connection.
     */
    public void a(final bm msg) {
        cm.v().b(msg);
    }

    public String b(final long referrer) {
        return cm.v().a("referrer", referrer, "");
    }

    public static au c(final int user) {
        return new au(cm.v().a("user", user, ""));
    }

    private void d(final bm msg) {
        final ev reply = (ev) msg;
        // Cache replies only update the lookups and never open a tab.
        if (reply.command.equals("CRM_ACCOUNT") || reply.command.equals("CRM_PERSON")) {
            final Map<Long, bm> known = reply.command.equals("CRM_ACCOUNT") ? cm.v().aj() : btq.a().persons;
            // Each row must be a bz; a later row with the same id replaces the earlier one.
            for (final Object row : reply.o()) {
                known.put(((bz) row).id, (bz) row);
            }
            // Refreshes the report so that names looked up from the caches reflect the new data.
            if (models.containsKey(SALE_QUERY_REPORT)) {
                models.get(SALE_QUERY_REPORT).refreshTable();
            }
            return;
        }
        final az view = views.computeIfAbsent(reply.command, command -> new az());
        final aw model = models.computeIfAbsent(reply.command,
                command -> command.equals(SALE_QUERY_REPORT) ? new ao(this, view) : new ap(this, view));
        model.a(reply);
        frame.a(this).a(model.getReportTitle(), view);
    }

    public static void main(final String[] args) throws Exception {
        final a crm = new a();
        // Host and port come from the crm.host and crm.port properties, defaulting to localhost
        // and 7070. Replies can reach d before the window is stored in cm.
        cm.v().a(System.getProperty("crm.host", "localhost"), Integer.getInteger("crm.port", 7070), crm::d);
        SwingUtilities.invokeAndWait(() -> {
            // Stored in cm so that dialogs can use it as their parent.
            cm.v().window = crm.frame.a(crm);
            cm.v().m().setVisible(true);
        });
    }
}
