/*
 * Renderer that draws every cell in blue, with a font style chosen at construction.
 */
package com.as.interfaces.cellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class v extends DefaultTableCellRenderer {

    private final int style;

    public v(final int style) {
        this.style = style;
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean selected,
            final boolean focus, final int row, final int column) {
        super.getTableCellRendererComponent(table, value, selected, focus, row, column);
        setForeground(Color.blue);
        // deriveFont(int) changes only the style, such as Font.BOLD, keeping family and size. It
        // is applied on every call because the superclass resets the font from the table.
        setFont(getFont().deriveFont(style));
        return this;
    }
}
