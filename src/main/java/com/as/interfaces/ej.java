package com.as.interfaces;

import java.awt.Color;
import java.util.Vector;

/** Cell colours and their legend. */
public interface ej {

    Color getCellColor(int row, int column);

    Vector getToolTipForColor();
}
