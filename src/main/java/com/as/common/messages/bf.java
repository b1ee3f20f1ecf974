/*
 * Immutable legend entry: a model column index, an HTML colour string and the text shown in ay's
 * header tooltip.
 */
package com.as.common.messages;

public final class bf {

    public final int column;
    public final String color;
    public final String text;

    public bf(final int column, final String color, final String text) {
        this.column = column;
        this.color = color;
        this.text = text;
    }
}
