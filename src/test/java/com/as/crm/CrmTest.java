/*
 * Drives the Swing client end to end against erp.Server, which runs in the same JVM. start() finds
 * a free port, runs the server on a background thread, retries the client launch until it
 * connects, and waits for the first report tab. The helpers do Swing reads and changes on the
 * event dispatch thread through edt, poll with until, and find components by walking the tree with
 * all. All tests share one client and one server, so rows added by one test stay visible to the
 * others, and each test uses its own row names.
 */
package com.as.crm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.as.client.asui.common.*;
import com.as.common.messages.crm.*;
import com.as.common.messages.ev;

import java.awt.*;
import java.io.*;
import java.net.*;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.*;
import java.util.stream.Stream;

import javax.swing.*;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.*;

/** Runs the server stand-in and the client as a.main starts it, and uses the client as a user would. */
class CrmTest {

    /**
     * System.out is redirected here before the server starts, so the server's println of challans
     * and flags collects here. It grows across tests, so checks use contains.
     */
    static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeAll
    static void start() throws Exception {
        System.setOut(new PrintStream(printed, true));
        // Binding port 0 makes the OS pick a free port, and closing the socket releases that port
        // for the server to bind.
        final ServerSocket free = new ServerSocket(0);
        free.close();
        final String port = "" + free.getLocalPort();
        // Server.main blocks forever in its accept loop, so it runs on its own thread. Returning
        // null makes the lambda a Callable, which lets the checked IOException through.
        Executors.newSingleThreadExecutor().submit(() -> {
            erp.Server.main(new String[] {port});
            return null;
        });
        // The port property is set before a.main runs, so it is in place when the client starts.
        System.setProperty("crm.port", port);
        // The server thread may not be listening yet. A ConnectException means retry after 50 ms,
        // with no limit on tries.
        for (;;) {
            try {
                a.main(null);
                break;
            } catch (ConnectException ex) {
                Thread.sleep(50);
            }
        }
        // click is asynchronous, so the tab is awaited.
        click(cm.v().m(), "Sale Query Report");
        until(() -> tabs().getTabCount() == 1);
    }

    /**
     * The FutureTask carries the callable's result or exception back from the event dispatch
     * thread. get rethrows a failure wrapped in ExecutionException. invokeAndWait throws if it is
     * called on that thread, so this helper is only for test threads.
     */
    static <T> T edt(final Callable<T> task) throws Exception {
        final FutureTask<T> future = new FutureTask<>(task);
        SwingUtilities.invokeAndWait(future);
        return future.get();
    }

    /**
     * The condition is checked up to 101 times, 50 ms apart, which is about 5 seconds before the
     * AssertionError.
     */
    static void until(final Callable<Boolean> condition) throws Exception {
        for (int tries = 0; !edt(condition); tries++) {
            if (tries == 100) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    /**
     * Depth-first and root first, so get(0) is the first match in tree order. Items of a JMenu
     * live in its popup and not among its children, which is why getMenuComponents is used for
     * menus.
     */
    static <T> List<T> all(final Component root, final Class<T> type) {
        final List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (final Component child : root instanceof JMenu menu ? menu.getMenuComponents()
                : ((Container) root).getComponents()) {
            found.addAll(all(child, type));
        }
        return found;
    }

    /** Clicks later, so that a dialog that the click opens does not hold the test. */
    static void click(final Component root, final String text) {
        // The button is looked up on the calling thread right away, and get throws
        // NoSuchElementException if no button has that text. Only doClick is deferred.
        SwingUtilities.invokeLater(all(root, AbstractButton.class).stream()
                .filter(button -> text.equals(button.getText())).findFirst().get()::doClick);
    }

    static JTabbedPane tabs() {
        return all(cm.v().m(), JTabbedPane.class).get(0);
    }

    static az sale() {
        return (az) tabs().getComponentAt(0);
    }

    /**
     * Rows are matched by the name in model column 3. Reading the model rather than the view
     * ignores sorting and filtering. Returns null when no row has that name.
     */
    static Object value(final String name, final int column) {
        final TableModel model = sale().e().i().getModel();
        for (int row = 0; row < model.getRowCount(); row++) {
            if (name.equals(model.getValueAt(row, 3))) {
                return model.getValueAt(row, column);
            }
        }
        return null;
    }

    static void refresh(final String name, final int column, final Object expected) throws Exception {
        click(sale(), "Refresh");
        // equals is called on expected, so value may still be null while the row is missing.
        until(() -> sale().e().r() < 0 && expected.equals(value(name, column)));
    }

    /**
     * texts[0] goes into the first text field and is the row name. The method waits until a row
     * with that name shows in column 3, so at least one text is needed.
     */
    static void add(final String... texts) throws Exception {
        click(sale(), "Add");
        answer("Save", texts);
        refresh(texts[0], 3, texts[0]);
    }

    /**
     * Rows are selected by view index, matching addRowSelectionInterval. With no names the
     * selection is only cleared, which the no-selection test relies on.
     */
    static void menu(final String command, final String... names) throws Exception {
        edt(() -> {
            final JTable table = sale().e().i();
            table.clearSelection();
            for (int row = 0; row < table.getRowCount(); row++) {
                if (List.of(names).contains(table.getValueAt(row, 3))) {
                    table.addRowSelectionInterval(row, row);
                }
            }
            return null;
        });
        click(sale().e().u(), command);
    }

    static JDialog dialog() throws Exception {
        final List<Window> open = new ArrayList<>();
        // addAll returns true only when it added something, so until keeps polling until some
        // JDialog is showing. If several are showing, the first from Window.getWindows is used.
        until(() -> open.addAll(Stream.of(Window.getWindows()).filter(w -> w.isShowing() && w instanceof JDialog)
                .toList()));
        return (JDialog) open.get(0);
    }

    /** Types the texts into the dialog's text fields, presses the button, and returns its message. */
    static Object answer(final String button, final String... texts) throws Exception {
        final JDialog box = dialog();
        edt(() -> {
            for (int i = 0; i < texts.length; i++) {
                all(box, JTextField.class).get(i).setText(texts[i]);
            }
            return null;
        });
        // The message is read before the click because the click closes the dialog.
        final Object message = all(box, JOptionPane.class).stream().map(JOptionPane::getMessage).findFirst()
                .orElse(null);
        click(box, button);
        return message;
    }

    @Test
    void showsThePeriodsQueriesInOneTab() throws Exception {
        add("Report Row");
        // Both dates of a fresh report are today, so the expected tab title repeats the same date.
        final String today = cm.v().i().a(new Date());
        assertEquals(List.of("Sale Query Report for the period : " + today + " to " + today, 22, "Enquiry",
                System.getProperty("user.name")), edt(() -> List.of(tabs().getTitleAt(0),
                sale().e().i().getColumnCount(), value("Report Row", 12), value("Report Row", 20))));
        final JSpinner from = all(cm.v().m(), JSpinner.class).get(0);
        final int open = tabs().getTabCount();
        // 86,400,000 ms is one day. A start date of tomorrow makes the server's day comparison
        // exclude today's rows, so the total drops to 0. An unchanged tab count shows that the
        // report reuses its tab.
        SwingUtilities.invokeLater(() -> from.setValue(new Date(System.currentTimeMillis() + 86_400_000L)));
        click(cm.v().m(), "Sale Query Report");
        until(() -> all(sale(), JLabel.class).get(1).getText().equals("Total : 0") && tabs().getTabCount() == open);
        // The start date is reset because later tests share this client.
        SwingUtilities.invokeLater(() -> from.setValue(new Date()));
        click(cm.v().m(), "Sale Query Report");
        until(() -> value("Report Row", 3) != null);
    }

    @Test
    void coloursByCycleAndDelayAndHidesCompletedQueries() throws Exception {
        // The model is built directly, without the server. Rows 0 and 1 get cycles -1 and -2, and
        // rows 2 and 3 get cycle 1. Row 2 is dated three days back and the others two days back.
        // The expected colours follow: green at (0,3), pink at (1,14), orange at (2,3), but white
        // at (2,4) and (3,14).
        edt(() -> {
            final az view = new az();
            final ao model = new ao(new a(), view);
            final ev report = new ev();
            report.from = report.to = new Date();
            report.a(new Vector<d>());
            for (int i = 0; i < 4; i++) {
                final d row = new d();
                row.cycle = i < 2 ? -1 - i : 1;
                row.action = new e();
                row.date = row.action.date = new Date(report.from.getTime() - (i == 2 ? 3 : 2) * 86_400_000L);
                report.o().add(row);
            }
            model.a(report);
            assertEquals(List.of(Color.green, Color.pink, Color.orange, Color.white, Color.white),
                    List.of(model.getCellColor(0, 3), model.getCellColor(1, 14), model.getCellColor(2, 3),
                            model.getCellColor(3, 14), model.getCellColor(2, 4)));
            // A sort on column 15 is active before the toggle. The first click leaves two of the
            // four rows and the second click restores all of them.
            view.e().i().getRowSorter().toggleSortOrder(15);
            view.b().doClick();
            assertEquals(2, view.e().i().getRowCount());
            view.b().doClick();
            assertEquals(4, view.e().i().getRowCount());
            return null;
        });
    }

    @Test
    void tracksTheSelectedQueryInOneTab() throws Exception {
        add("Track One");
        // The sixth text field is filled, so the two rows differ in what the track table shows in
        // column 5.
        add("Track Two", "", "", "", "", "second");
        menu("Track", "Track One");
        until(() -> tabs().getTabCount() == 2 && "".equals(track().getValueAt(0, 5)));
        menu("Track", "Track Two");
        // Tracking a second query must refill the existing track tab, so the count stays at 2.
        until(() -> "second".equals(track().getValueAt(0, 5)) && track().getColumnCount() == 6);
        assertEquals(2, tabs().getTabCount());
    }

    private static JTable track() {
        return ((az) tabs().getComponentAt(1)).e().i();
    }

    @Test
    void addsModifiesAndDuplicatesThroughTheForm() throws Exception {
        add("Form Row", "98", "", "", "", "call back");
        // Column 21 shows the server's query id, which the flag test's printed check also relies
        // on. Modify must keep it, and Duplicate must give a new one.
        final Object uid = edt(() -> value("Form Row", 21));
        menu("Modify", "Form Row");
        answer("Save", "Form Changed");
        // The server updates a query in place when the saved id is non-zero, so the renamed row
        // keeps its id.
        refresh("Form Changed", 21, uid);
        menu("Duplicate", "Form Changed");
        answer("Save", "Form Copy");
        refresh("Form Copy", 17, "call back");
        // The old name is gone because Modify renamed that row.
        until(() -> !uid.equals(value("Form Copy", 21)) && value("Form Row", 3) == null);
    }

    @Test
    void assignClosesTheQueryAndReAssignKeepsItsCycle() throws Exception {
        add("Assigned");
        menu("Assign", "Assigned");
        // The second combo box in the assign dialog is set to index 3 later, so the dialog stays
        // free to open. answer then fills the second text field.
        final JComboBox cycle = all(dialog(), JComboBox.class).get(1);
        SwingUtilities.invokeLater(() -> cycle.setSelectedIndex(3));
        answer("OK", "", "won");
        refresh("Assigned", 12, "Query Closed WON");
        menu("Re-Assign", "Assigned");
        // The server's re-assign copies only the assignee and remark, so column 12 must still show
        // the closed state afterwards.
        answer("OK", "", "again");
        refresh("Assigned", 17, "again");
        until(() -> value("Assigned", 12).equals("Query Closed WON"));
    }

    @Test
    void updatesTheLocationOfEverySelectedRow() throws Exception {
        add("Located One");
        add("Located Two");
        menu("Update Location", "Located One", "Located Two");
        answer("OK", "18.5", "73.8");
        // The two texts become latitude and longitude, and column 11 shows them joined by a comma.
        // The server updates every row sent, which the second row checks.
        refresh("Located One", 11, "18.5,73.8");
        until(() -> "18.5,73.8".equals(value("Located Two", 11)));
    }

    @Test
    void challanNeedsAPersonAndAnAccountEachMadeOnce() throws Exception {
        add("Buyer");
        menu("Create Challan", "Buyer");
        assertEquals("Create Person or Create Account First", answer("OK"));
        menu("Create Person", "Buyer");
        answer("OK", "Buyer Person");
        refresh("Buyer", 19, "Buyer Person");
        menu("Create Person", "Buyer");
        assertEquals("Person Already Created \n Please Select Another Row", answer("OK"));
        menu("Create Account", "Buyer");
        // The server names a new account after the query, so column 18 shows the row's own name.
        until(() -> "Buyer".equals(value("Buyer", 18)));
        menu("Create Account", "Buyer");
        assertEquals("Account Already Created \n Please Select Another Row", answer("OK"));
        menu("Create Challan", "Buyer");
        // The server prints "Challan n: query id, account ...", so finding this query's id proves
        // a challan was made for it.
        final String challan = ": query " + edt(() -> value("Buyer", 21)) + ", account ";
        until(() -> printed.toString().contains(challan));
    }

    @Test
    void flagsAreSetAndRemovedOnEverySelectedRow() throws Exception {
        add("Flagged");
        add("Flagged Too");
        // The server prints the flag value for each id. After removal the map lookup gives null,
        // which prints as "null". Only the first row's id is checked.
        final String query = "Flag of query " + edt(() -> value("Flagged", 21)) + ": ";
        menu("Hot", "Flagged", "Flagged Too");
        until(() -> printed.toString().contains(query + "Hot"));
        menu("Remove Flag", "Flagged", "Flagged Too");
        until(() -> printed.toString().contains(query + "null"));
    }

    @Test
    void actionsWithoutASelectedRowOnlySayWhy() throws Exception {
        for (final String command : cm.v().c("menu.641")) {
            menu(command);
            // substring(0, 13) needs each message to have at least 13 characters. The check
            // ignores case.
            assertEquals("please select", answer("OK").toString().substring(0, 13).toLowerCase());
        }
        menu("Remove Flag");
        assertEquals("Please select a row first.", answer("OK"));
    }
}
