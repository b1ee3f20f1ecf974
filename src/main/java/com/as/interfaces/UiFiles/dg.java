/*
 * Table contract that ay delegates to: column metadata, cell values and editability, setup,
 * left-click handling, and whether the total label is shown.
 */
package com.as.interfaces.UiFiles;

import java.awt.event.MouseEvent;

public interface dg {

    String[] getColumnNames();

    Class getcolumnClass(int column);

    Object getValueAt(int row, int column);

    int getVisibleColumnCount();

    boolean isCellEditable(int row, int column);

    void setTableAttributes();

    void tableMouseClickedAction(MouseEvent event);

    boolean showTotalForColumn(int column);
}
