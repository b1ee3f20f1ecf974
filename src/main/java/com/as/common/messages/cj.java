/*
 * Immutable flag pairing its master-list index with its name; ay builds one for each flag menu
 * item.
 */
package com.as.common.messages;

public final class cj {

    private final int id;
    private final String name;

    public cj(final int id, final String name) {
        this.id = id;
        this.name = name;
    }

    public int c() {
        return id;
    }

    public String dc_() {
        return name;
    }
}
