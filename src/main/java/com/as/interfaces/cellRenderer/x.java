/*
 * Renderer that centres cell contents; ay registers it for columns of this class.
 */
package com.as.interfaces.cellRenderer;

import javax.swing.table.DefaultTableCellRenderer;

public final class x extends DefaultTableCellRenderer {

    public x() {
        setHorizontalAlignment(CENTER);
    }
}
