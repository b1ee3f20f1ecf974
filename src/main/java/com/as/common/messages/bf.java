package com.as.common.messages;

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
