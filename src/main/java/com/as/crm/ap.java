/*
 * Backs the sale query track table. a(bm) takes an ev message, stores it, sets a fixed title and
 * hands the report's e rows straight to the view, and getValueAt maps each row to six columns.
 * refreshTable resends the stored message through sender, and the remaining interface methods are
 * empty or return fixed values.
 */
package com.as.crm;

import com.as.client.asui.common.az;
import com.as.client.asui.common.cm;
import com.as.client.asui.common.lt;
import com.as.common.bm;
import com.as.common.messages.crm.e;
import com.as.common.messages.ev;
import com.as.interfaces.UiFiles.aw;
import com.as.interfaces.cellRenderer.q;

import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class ap implements aw {

    private final a sender;
    private final lt formatter;
    private az view = null;
    private Vector<e> rows;
    private String reportTitle;
    private ev report = null;
    
    public ap(final a sender, final az view) {
        super();
        this.sender = sender;
        formatter = cm.v().i();
        this.view = view;
        view.e().a(this);
        
    }

    public void a(final Boolean flag) {
    }

    public void a(final int month) {
    }

    public void ir_() {
    }

    public ComboBoxModel m_() {
        return null;
    }

    public void a(final bm msg) {
        if (msg instanceof ev) {
            report = (ev) msg;
            reportTitle = "Sale Query Track Report";
            a(report.o());
        }
    }

    /**
     * Keeps the report's own vector rather than a copy. The identity check stops the incoming list
     * from being cleared when the same vector is delivered again, since this.rows and rows would
     * then be one object.
     */
    private void a(final Vector<e> rows) {
        if (this.rows == null) {
            this.rows = new Vector<>();
        } else if (this.rows != rows) {
            this.rows.clear();
        }
        this.rows = rows;
        view.e().a(this.rows);
        view.b(reportTitle);
    }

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
     * getValueAt serves columns 0 to 5, so six columns are shown.
     */
    public int getVisibleColumnCount() {
        return 6;
    }

    public Class getcolumnClass(int column) {
        Class columnClasses[] = { com.as.interfaces.cellRenderer.x.class,
                                Date.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class
                               };
        return columnClasses[column];
    }

    public String[] getColumnNames() {
        String s[] = { "S/No.",
                       "Track Date",
                       "Track Time",
                       "Assignee",
                       "Current Circle",
                       "Remarks",
                       "Done Remarks"};
        
        return s;
    }

    /**
     * Column 0 is a one-based serial number. Column 3 resolves the assignee through a.c, and
     * column 4 turns the cycle code into text with ae.a, as the query report does. Any other
     * column gives null.
     */
    public Object getValueAt(int row, int column) {
        e rowData = rows.elementAt(row);
        switch (column) {
        case 0:
            return row + 1;
        case 1:
            return rowData.c();
        case 2:
            return formatter.c(rowData.e());
        case 3:
            return a.c(rowData.g()).t();
        case 4: 
            return ae.a(rowData.h());
        case 5: 
            return rowData.i();
            
        }
        return null;
    }

    public void tableMouseClickedAction(final MouseEvent clickEvent) {
    }

    public void setTableAttributes() {
        view.e().a(0, 45, 45);
        // Column 1 (Track Date) uses the same q renderer as the query report's date column.
        view.e().a(1, new q());
    }

    /**
     * Resends the stored message, which is null before any report arrives.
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
    }
}
