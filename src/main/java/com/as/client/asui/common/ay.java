/*
 * A panel wrapping a JTable whose cell data comes from a dg model, while the row count and row
 * objects come from a separate rows Vector. a(dg) must run before rows are set or the table is
 * clicked, because the table model adapter and the click handler both rely on the model. a(Vector)
 * swaps in new rows, fires a full data change and updates the total label. The shared popup
 * receives flag items from a(k), and a(ej) adds colour-legend tooltips to the header. p() maps the
 * view selection back to row objects.
 */
package com.as.client.asui.common;

import com.as.common.messages.bf;
import com.as.common.messages.cj;
import com.as.interfaces.UiFiles.dg;
import com.as.interfaces.cellRenderer.x;
import com.as.interfaces.ej;
import com.as.interfaces.k;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public final class ay extends JPanel {

    /**
     * Package-visible so az can cast it to aw. It stays null until a(dg) is called, which must
     * happen before any left click reaches the table.
     */
    dg model;
    private final JTable table = new JTable();
    private final JPopupMenu popup = new JPopupMenu();
    private final JLabel total = new JLabel();
    /**
     * The table model uses only its size; cell values come from the dg model, and p() returns
     * elements of it.
     */
    private Vector rows = new Vector();

    public ay() {
        super(new BorderLayout());
        table.setAutoCreateRowSorter(true);
        // Columns whose dg column class is x are drawn with a centred x renderer.
        table.setDefaultRenderer(x.class, new x());
        table.setComponentPopupMenu(popup);
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent event) {
                // Only left clicks go to the model; right clicks are left to the component popup.
                if (SwingUtilities.isLeftMouseButton(event)) {
                    model.tableMouseClickedAction(event);
                }
            }
        });
        add(new JScrollPane(table));
        add(total, BorderLayout.SOUTH);
    }

    public void a(final dg model) {
        this.model = model;
        // A fresh adapter is built on each call. It reads the rows field on every query, so later
        // replacements made by a(Vector) are seen.
        table.setModel(new AbstractTableModel() {
            public int getRowCount() {
                return rows.size();
            }

            public int getColumnCount() {
                return model.getVisibleColumnCount();
            }

            public String getColumnName(final int column) {
                return model.getColumnNames()[column];
            }

            public Class<?> getColumnClass(final int column) {
                return model.getcolumnClass(column);
            }

            public Object getValueAt(final int row, final int column) {
                return model.getValueAt(row, column);
            }

            public boolean isCellEditable(final int row, final int column) {
                return model.isCellEditable(row, column);
            }
        });
        // Runs after setModel, which rebuilds the column model, so any column changes it makes are
        // not lost.
        model.setTableAttributes();
    }

    public void a(final ej colors) {
        final JTableHeader header = table.getTableHeader();
        header.addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseMoved(final MouseEvent event) {
                // Converts header point to view column and then to model column, so the legend
                // still matches after columns are dragged.
                final int column = table.convertColumnIndexToModel(header.columnAtPoint(event.getPoint()));
                final StringBuilder legend = new StringBuilder();
                // Every entry is cast to bf. Only entries for the hovered column are added, one
                // coloured square and text per line.
                for (final Object entry : colors.getToolTipForColor()) {
                    final bf color = (bf) entry;
                    if (color.column == column) {
                        legend.append("<font color=" + color.color + ">&#9632;</font> " + color.text + "<br>");
                    }
                }
                // A null tooltip hides the tooltip when the column has no legend entries.
                header.setToolTipText(legend.length() == 0 ? null : "<html>" + legend);
            }
        });
    }

    public void a(final k actions) {
        final JMenu flags = new JMenu("Add Flag");
        final String[] names = cm.v().c("flag");
        // Starts at 1, so entry 0 of the flag list gets no menu item. Each flag id equals its list
        // index.
        for (int id = 1; id < names.length; id++) {
            final cj flag = new cj(id, names[id]);
            final JMenuItem item = new JMenuItem(names[id]);
            item.addActionListener(event -> actions.performAction(flag));
            flags.add(item);
        }
        final JMenuItem remove = new JMenuItem("Remove Flag");
        remove.addActionListener(event -> actions.removeFlag());
        // Appended to the shared popup, so each call adds another Add Flag and Remove Flag pair.
        popup.add(flags);
        popup.add(remove);
    }

    public void g(final boolean autoResize) {
        table.setAutoResizeMode(autoResize ? JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS : JTable.AUTO_RESIZE_OFF);
    }

    public JPopupMenu u() {
        return popup;
    }

    public JTable i() {
        return table;
    }

    public Vector p() {
        final Vector selected = new Vector();
        // Walks rows in model order and converts each row to a view index before testing
        // selection. A row hidden by the sorter converts to -1 and is never selected.
        for (int row = 0; row < rows.size(); row++) {
            if (table.isRowSelected(table.convertRowIndexToView(row))) {
                selected.add(rows.get(row));
            }
        }
        return selected;
    }

    public int r() {
        // This is a view index, or -1 when nothing is selected, not an index into rows.
        return table.getSelectedRow();
    }

    public void a(final Vector newRows) {
        // The given Vector is kept rather than copied.
        rows = newRows;
        ((AbstractTableModel) table.getModel()).fireTableDataChanged();
        // The label shows the row count if any visible column asks for a total; otherwise its
        // previous text stays.
        for (int column = 0; column < model.getVisibleColumnCount(); column++) {
            if (model.showTotalForColumn(column)) {
                total.setText("Total : " + rows.size());
            }
        }
    }

    public void a(final int column, final TableCellRenderer renderer) {
        // The column index is a view position in the column model, which can differ from the model
        // index after dragging.
        table.getColumnModel().getColumn(column).setCellRenderer(renderer);
    }

    public void a(final int column, final int min, final int max) {
        table.getColumnModel().getColumn(column).setMinWidth(min);
        table.getColumnModel().getColumn(column).setMaxWidth(max);
    }
}
