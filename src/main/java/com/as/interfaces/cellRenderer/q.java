/*
 * Renders date cells as day-month-year text through cm's formatter; the value is cast to Date.
 */
package com.as.interfaces.cellRenderer;

import com.as.client.asui.common.cm;

import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

public final class q extends DefaultTableCellRenderer {

    @Override
    protected void setValue(final Object value) {
        setText(cm.v().i().a((Date) value));
    }
}
