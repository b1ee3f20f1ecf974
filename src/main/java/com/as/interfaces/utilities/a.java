package com.as.interfaces.utilities;

import java.awt.Color;

/** The status colours of the reports. */
public final class a {

    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    /** Action delayed. */
    public static Color b() {
        return Color.orange;
    }

    /** Query closed LOST. */
    public static Color d() {
        return Color.pink;
    }

    /** Query closed WON. */
    public static Color e() {
        return Color.green;
    }
}
