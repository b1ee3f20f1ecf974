/*
 * Colour source for table cells, plus header legend entries that ay casts to bf.
 */
package com.as.interfaces;

import java.awt.Color;
import java.util.Vector;

public interface ej {

    Color getCellColor(int row, int column);

    Vector getToolTipForColor();
}
