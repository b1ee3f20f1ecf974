package com.as.interfaces.cellRenderer;

import javax.swing.table.DefaultTableCellRenderer;

/** The serial-number column's class and renderer. */
public final class x extends DefaultTableCellRenderer {

    public x() {
        setHorizontalAlignment(CENTER);
    }
}
