/*
 * Renderer that fills each unselected cell with the background an ej supplies for that row and
 * column.
 */
package com.as.interfaces.cellRenderer;

import com.as.interfaces.ej;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class aa extends DefaultTableCellRenderer {

    private final ej colors;

    public aa(final ej colors) {
        this.colors = colors;
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean selected,
            final boolean focus, final int row, final int column) {
        super.getTableCellRendererComponent(table, value, selected, focus, row, column);
        // Selected cells keep the selection colour set by the superclass. Row and column are the
        // view indexes that JTable passes in.
        if (!selected) {
            setBackground(colors.getCellColor(row, column));
        }
        return this;
    }
}
