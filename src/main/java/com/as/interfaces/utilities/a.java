/*
 * Static accessors returning three fixed AWT colours: orange from b, pink from d and green from e.
 */
package com.as.interfaces.utilities;

import java.awt.Color;

public final class a {

    public static Color b() {
        return Color.orange;
    }

    public static Color d() {
        return Color.pink;
    }

    public static Color e() {
        return Color.green;
    }
}
