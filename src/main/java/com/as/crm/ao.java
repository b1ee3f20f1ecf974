/*
 * Backs the sale query report table. It takes a report message, filters its query rows, and gives
 * the table view the cell values, column names, column classes, colours and renderers. Rows enter
 * through a(bm), which stores the report and builds the title. They then pass through the private
 * a(Vector) filter, which drops closed queries while the view's "Remove Completed" toggle is
 * selected; a(Boolean) reruns that filter on the stored report. The flag methods, the map click
 * and the menu commands in actionListener work on the rows the table reports as selected, and send
 * request messages through sender or cm.v().b.
 */
package com.as.crm;

import com.as.client.asui.common.amu;
import com.as.client.asui.common.az;
import com.as.client.asui.common.btq;
import com.as.client.asui.common.ccq;
import com.as.client.asui.common.cm;
import com.as.client.asui.common.l;
import com.as.client.asui.common.lt;
import com.as.common.bm;
import com.as.common.messages.bf;
import com.as.common.messages.bz;
import com.as.common.messages.cj;
import com.as.common.messages.crm.d;
import com.as.common.messages.ek;
import com.as.common.messages.ev;
import com.as.interfaces.UiFiles.aw;
import com.as.interfaces.UiFiles.dg;
import com.as.interfaces.cellRenderer.aa;
import com.as.interfaces.cellRenderer.q;
import com.as.interfaces.cellRenderer.v;
import com.as.interfaces.ej;
import com.as.interfaces.k;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;

public final class ao implements aw, ej, k  {

    private a sender;
    private final lt formatter;
    private az view = null;
    /**
     * Filtered rows currently shown, which getValueAt and getCellColor index into; the unfiltered
     * list stays inside report.
     */
    private Vector<d> rows;
    private String reportTitle;
    /**
     * Last report message received, kept so refreshTable can resend it and a(Boolean) can filter
     * its rows again; it stays null until a(bm) receives an ev.
     */
    private ev report = null;
    
    public ao(final a sender, final az view) {
        super();
        this.sender = sender;
        formatter = cm.v().i();
        this.view = view;
        // Registers this object with the table through three overloads of a, one for each listener
        // role it fills.
        view.e().a((dg) this);
        view.e().a((ej) this);
        view.e().a((k) this);
        view.e().g(false);
        // actionListener is declared further down as a field initializer, but Java runs instance
        // initializers before the constructor body, so it is already assigned here.
        amu.a().a(641, view.e().u(),actionListener);
        
        
        // view.b() is the toggle whose selection the row filter reads; it is shown and labelled
        // here.
        view.b().setVisible(true);
        view.b().setText("Remove Completed");
        
    }


    /**
     * Colours only model columns 3 and 14, converting view indices to model indices first because
     * sorting or moving columns changes view order while rows stays in model order. Cycle code -1
     * gets the colour the legend calls WON, and -2 the one it calls LOST. Any other code gets the
     * delayed colour unless an action date exists and ae.a of the code is at least lt.a of that
     * date and the current time; in that case the switch breaks and the cell stays white. A null
     * action date therefore always shows as delayed.
     */
    public Color getCellColor(int row, int column) {
        int modelColumn = view.e().i().convertColumnIndexToModel(column);
        if (modelColumn == 3 || modelColumn == 14) {
            final d rowData = rows.elementAt(view.e().i().convertRowIndexToModel(row));
            switch (rowData.o()) {
            case -1:
                return com.as.interfaces.utilities.a.e();
            case -2:
                return com.as.interfaces.utilities.a.d();

            default:
                if (rowData.p().c() != null) {
                    if (ae.a((long) rowData.o()) >= lt.a(rowData.p().c(), new Date())) {
                        break;
                    }
                }
                return com.as.interfaces.utilities.a.b();

              }
        }
        return Color.white;
    }

    /**
     * Legend for getCellColor: one entry for each of the three colours in each of the two coloured
     * columns, six in all, pairing the column index with ccq.a of the colour and its label.
     */
    public Vector getToolTipForColor() {
        Vector v = new Vector();
        v.add(new bf(3, ccq.a(com.as.interfaces.utilities.a.b()),
                "Action Delayed "));
        v.add(new bf(3, ccq.a(com.as.interfaces.utilities.a.d()),
                "Query Closed  LOST "));
        v.add(new bf(3, ccq.a(com.as.interfaces.utilities.a.e()),
                "Query Closed  WON"));
        v.add(new bf(14, ccq.a(com.as.interfaces.utilities.a.b()),
                "Action Delayed "));
        v.add(new bf(14, ccq.a(com.as.interfaces.utilities.a.d()),
                "Query Closed  LOST "));
        v.add(new bf(14, ccq.a(com.as.interfaces.utilities.a.e()),
                "Query Closed  WON"));
        return v;
    }

    /**
     * Ignores the flag value and rebuilds the visible rows from the stored report, so a change to
     * "Remove Completed" takes effect without a new request. It does nothing before the first
     * report arrives or when the report has no row list.
     */
    public void a(final Boolean flag) {
        if (report!=null && report.o() != null) {
            a(report.o());
        }
    }

    public void a(final int month) {
    }

    public void ir_() {
    }

    public ComboBoxModel m_() {
        return null;
    }

    /**
     * Only ev messages are accepted; any other message leaves the table unchanged. The title wraps
     * the report's e() and f() values, formatted by the shared formatter, as "Sale Query Report
     * for the period : <e> to <f>".
     */
    public void a(final bm msg) {
        if (msg instanceof ev) {
            report = (ev) msg;
            reportTitle = "Sale Query Report for the period : " + cm.v().i().a(report.e())
                    + " to " + cm.v().i().a(report.f());
            a(report.o());
        }
    }

    /**
     * Collects into a fresh Vector, so the report's own list is never changed and clearing the
     * toggle brings hidden rows back on the next call. Example: cycle codes 2, -1, 5, -2 with the
     * toggle selected leave only the rows with 2 and 5; with it cleared, all four remain. The view
     * gets the rows before the title.
     */
    private void a(final Vector<d> rows) {
        if (this.rows == null) {
            this.rows = new Vector<>();
        } else {
            this.rows.clear();
        }
        // completed queries are hidden while the "Remove Completed" box is selected
        this.rows =  rows.stream().filter(row -> {
            if (view.b().isSelected() && row.o() < 0) {
                return false;
            }
            return true;
        }).collect(Collectors.toCollection(Vector::new));
        
            view.e().a(this.rows);
            view.b(reportTitle);
    }

    /**
     * Only column 0, the serial number, asks for a total.
     */
    public boolean showTotalForColumn(int column) {
        if (column == 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * Matches the 22 entries of getColumnNames and getcolumnClass.
     */
    public int getVisibleColumnCount() {
        return 22;
    }

    /**
     * Index 15 ("Query Date") is Date and index 21 ("UID") is Long, in step with getColumnNames.
     */
    public Class getcolumnClass(int column) {
        Class columnClasses[] = { com.as.interfaces.cellRenderer.x.class,
                                Date.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                Date.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                Long.class};
        // column must be a model index from 0 to 21. Any other value throws
        // ArrayIndexOutOfBoundsException.
        return columnClasses[column];
    }

    public String[] getColumnNames() {
        String s[] = { "S/No.",
                       "Action Date",
                       "Action Time",
                       "Name",
                       "Mobile",
                       "Email",
                       "City",
                       "State",
                       "Country",
                       "Address",
                       "Notes",
                       "Location",
                       "Current Cycle",
                       "Reffred by",
                       "Assignee",
                       "Query Date",
                       "Query Time",
                       "Track Remark"
                       ,"Account",
                       "Person",
                       "Started By",
                       "UID"};
        return s;
    }

    /**
     * row is used directly as an index into rows, so callers must pass model indices. The country,
     * referrer and account lookups show an empty string when the id is not positive. Any column
     * outside 0 to 21 gives null.
     */
    public Object getValueAt(int row, int column) {
        d rowData = rows.elementAt(row);
        switch (column) {
        case 0:
            // The serial number is one-based, so model row 0 shows 1.
            return row + 1;
        case 1:
            return rowData.p().c();
        case 2:
            return formatter.c(rowData.p().e());
        case 3:
            return rowData.h();
        case 4:
            return rowData.i();
        case 5:
            return rowData.l();
        case 6:
            // City and state names come from btq lookups, with null as the fallback value.
            return btq.a()
                    .g(rowData.hH_(),
                           null);
        case 7:
            return btq.a().h(rowData.c(),
                             null);
            
        case 8: {
            return rowData.d() > 0
                    ? cm.v().u(rowData.d()).f()
                    : "";
        }
        case 9:
            return rowData.k();
        case 10:
            return rowData.j();
        case 11:
            // Both coordinates must be positive to be shown: 28.6 and 77.2 give "28.6,77.2", while
            // a zero or negative value in either gives an empty string. The same test gates the
            // map link in tableMouseClickedAction.
            if ((rowData.m() > 0.0) && (rowData.n() > 0.0)) {
                return (rowData.m() + "," + rowData.n());
            } else {
                return "";
            }
        case 12:
            // The same cycle code that getCellColor reads, shown as text through ae.a.
            return ae.a(rowData.o());
        case 13:
            return rowData.e() > 0 ? sender.b(rowData.e()) : "";
        case 14:
            return a.c(rowData.p().g()).t();
        case 15:
            return rowData.f();
        case 16:
            return formatter.c(rowData.g());
        case 17:
            return rowData.p().i();
        case 18:
            return rowData.r() > 0
                    ? ((bz) cm.v().aj().get(
                                               rowData.r())).L()
                    : "";
        case 19:
            // Unlike columns 6 and 7, the fallback is the id itself as text, so an unknown person
            // still shows its number.
            return btq.a().e(rowData.q(),
                                 String.valueOf(rowData.q()));
        case 20:
            return lt.m(rowData.s());
        case 21:
            return rowData.getSis_id();
        }
        return null;
    }

    /**
     * Opens a map in the desktop browser for the first selected row. The selected view column must
     * be above 0 and map to model column 11 (Location), and both coordinates must be positive; the
     * URL carries them as "loc:lat,lng". Browser, URI and platform failures are shown to the user
     * through l.c rather than thrown.
     */
    public void tableMouseClickedAction(final MouseEvent clickEvent) {
        final d row = (d) view.e().p().elementAt(0);
        if ((view.e().i().getSelectedColumn() > 0)
                && (view.e().i().convertColumnIndexToModel(view.e().i().getSelectedColumn())== 11)
                && (row.m() > 0.0)
                && (row.n() > 0.0)) {
            try {
                Desktop.getDesktop()
                        .browse(new URL(
                                        "https://maps.google.com/maps?q=loc:" + row.m()
                                                + "," + row.n())
                                                        .toURI());
            } catch (IOException | URISyntaxException | UnsupportedOperationException e) {
                l.c(cm.v().m(), e.getMessage());
            }
        }
    }

    /**
     * Columns 3 and 14, the ones getCellColor colours, get aa renderers built with this model.
     * Column 1 (Action Date) gets q and column 11 (Location) gets v(1).
     */
    public void setTableAttributes() {
        view.e().a(11, new v(1));
        view.e().a(1, new q());
        view.e().a(3, new aa(this));
        view.e().a(14, new aa(this));
    }

    /**
     * Resends the stored report message through sender; before any report arrives, that message is
     * null.
     */
    public void refreshTable() {
        sender.a(report);
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setValueAt(Object value, int row, int column) {
    }

    public String getParentName() {
        return this.getClass().getName();
    }

    public void getAddBtnAction() {
        n.a();
    }

    /**
     * Does nothing for a null flag. Otherwise it builds one ek event carrying the a() id of every
     * selected row, the flag's c() as the flag id and its dc_(), code 25 and module "FIN", and
     * sends it through sender. The r() < 0 check refuses the call when nothing is selected, before
     * any event is built.
     */
    public void performAction(final cj flag) {
        if(view.e().r()<0){
            l.c(cm.v().m(), "Please select a row first.");
            return; 
        }
        if (flag != null) {
            final Vector<Long> rowIDs = new Vector<>();
            final Vector<d> selectedRows = view.e().p();
            final ek event = new ek();
            event.setFlag_id(flag.c());
            selectedRows.forEach(row -> rowIDs.add(row.a()));
            if (rowIDs.size() > 0) {
                event.a(rowIDs);
                event.a(flag.dc_());
                event.a(25);
                event.setModuleName("FIN");
                sender.a(event);
            } else {
                l.c(cm.v().m(), "No Row found to add flag");
            }
        }
    }


    /**
     * Builds the same ek as performAction from the selected rows' a() ids, with code 25 and module
     * "FIN", but sets the deletion request in place of the flag fields.
     */
    public void removeFlag() {
        if(view.e().r()<0){
            l.c(cm.v().m(), "Please select a row first.");
            return; 
        }
        final Vector<Long> rowIDs = new Vector<>();
        final Vector<d> selectedRows = view.e().p();
        final ek event = new ek();
        selectedRows.forEach(row -> rowIDs.add(row.a()));
        if (rowIDs.size() > 0) {
            event.a(rowIDs);
            event.setDeletionRequest(true);
            event.a(25);
            event.setModuleName("FIN");
            sender.a(event);
        } else {
            l.c(cm.v().m(), "No Row found to add flag");
        }
    }
    
    /**
     * Dispatches menu commands by action command, ignoring case; a null command is ignored. Most
     * branches use only the first selected row, while Update Location copies every selected row
     * into a new Vector for aq. Assign, Track and Re-Assign check getSelectedRowCount and the rest
     * check view.e().r(); each shows a prompt when that check finds no selection.
     */
    private final ActionListener actionListener = event -> {
        if (event.getActionCommand()!=null) {
            if (event.getActionCommand().equalsIgnoreCase("Assign")) {
                if(view.e().i().getSelectedRowCount()>0) {
                    final d row = (d) view.e().p().elementAt(0);
                    x.a().a(row);
                }else {
                    l.a(view, "Please select At least one row");
                }
            }else if (event.getActionCommand().equalsIgnoreCase("Track")) {
                if(view.e().i().getSelectedRowCount()>0) {
                    final d row = (d) view.e().p().elementAt(0);
                    final ev request = new ev();
                    // Track sends an ev keyed "GET_SALE_QUERY_TRACK" with the selected row's a()
                    // id through sender.
                    request.a(row.a());
                    request.a("GET_SALE_QUERY_TRACK");
                    sender.a(request);
                }else {
                    l.a(view, "Please select At least one row");
                }
            }else if (event.getActionCommand().equalsIgnoreCase("Re-Assign")) {
                if(view.e().i().getSelectedRowCount()>0) {
                    final d row = (d) view.e().p().elementAt(0);
                    final x assignDialog = x.a();
                    // Re-Assign uses the same x dialog as Assign but sets "RE_ASSIGN_WORK" before
                    // passing the row.
                    assignDialog.a("RE_ASSIGN_WORK");
                    assignDialog.a(row);
                }else {
                    l.a(view, "Please select At least one row");
                }
            }else if (event.getActionCommand().equalsIgnoreCase("Update Location")) {
                if(view.e().r() >= 0) {
                    final Vector<d> selectedRows = view.e().p();
                    if (selectedRows.size() > 0) {
                        final Vector<d> rows = new Vector<>() ;
                        for (int loopCount = 0; loopCount < selectedRows.size(); loopCount++) {
                            rows.add(selectedRows.elementAt(loopCount));
                        }
                        final aq locationDialog = aq.a();
                        locationDialog.a("UPDATE_QUERY_LOC");
                        locationDialog.a(rows);
                    }
                }else {
                    l.a(cm.v().m(), "Please select at least One row");
                }
                
            }else if (event.getActionCommand().equalsIgnoreCase("Create Person")) {
                if(view.e().r() < 0) {
                    l.a(cm.v().m(), "Please select at least One row");
                }else {
                    final d row = (d) view.e().p().elementAt(0);
                    // A person is created only when q(), the id shown in column 19, is not
                    // positive; otherwise the user is told to pick another row.
                    if (row.q() <= 0) {
                        final at personDialog = at.a();
                        personDialog.a("CRM_PERSON",null);
                        personDialog.a(row);
                    }else {
                        l.a(cm.v().m(), "Person Already Created \n Please Select Another Row");
                    }
                }
            }else if (event.getActionCommand().equalsIgnoreCase("Create Account")) {
                if(view.e().r() < 0) {
                    l.a(cm.v().m(), "Please select at least One row");
                }else {
                    final d row = (d) view.e().p().elementAt(0);
                    // Account creation goes through cm.v().b rather than sender, and only when
                    // r(), the id shown in column 18, is not positive.
                    if (row.r() <= 0) {
                        final ev createEvent = new ev();
                        final Vector<d> rows = new Vector<>();
                        rows.add(row);
                        createEvent.a(rows);
                        createEvent.a("CRM_ACCOUNT");
                        createEvent.setModuleName("FIN");
                        cm.v().b(createEvent);
                    }else {
                        l.a(cm.v().m(), "Account Already Created \n Please Select Another Row");
                    }
                }
            }else if (event.getActionCommand().equalsIgnoreCase("Modify")) {
                if(view.e().r() >= 0) {
                    final d row = (d) view.e().p().elementAt(0);
                    // Modify and Duplicate open the same n form with the row; Modify passes true
                    // and Duplicate passes false.
                    n.a().a(row, true);
                    }else {
                    l.a(cm.v().m(), "Please select at least One row");
                }
            }else if (event.getActionCommand().equalsIgnoreCase("Create Challan")) {
                if(view.e().r() < 0) {
                    l.a(cm.v().m(), "Please select at least One row");
                }else {
                    final d row = (d) view.e().p().elementAt(0);
                    // A challan needs both a non-zero account id r() and a non-zero person id q();
                    // if either is zero, an error prompt is shown.
                    if (row.r() != 0 && row.q() != 0) {
                        final ev createEvent = new ev();
                        final Vector<d> rows = new Vector<>();
                        rows.add(row);
                        createEvent.a(rows);
                        createEvent.a("CRM_CREATE_CHALLAN");
                        createEvent.setModuleName("FIN");
                        cm.v().b(createEvent);
                    }else {
                        l.c(cm.v().m(), "Create Person or Create Account First");
                    }
                }
            }else if (event.getActionCommand().equalsIgnoreCase("Duplicate")) {
                if(view.e().r() < 0) {
                    l.a(cm.v().m(), "Please select at least One row");
                }else {
                    final d row = (d) view.e().p().elementAt(0);
                    n.a().a(row, false);
                }
            }
        }
    };
}
