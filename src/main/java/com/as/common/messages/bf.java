package com.as.common.messages;

/** One legend entry: a column, a colour as #rrggbb and its meaning. */
public final class bf {

    public final int column;
    public final String color;
    public final String text;

    public bf(final int c, final String col, final String t) {
        column = c;
        color = col;
        text = t;
    }
}
