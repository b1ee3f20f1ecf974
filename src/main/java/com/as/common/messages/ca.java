/*
 * Immutable holder of a country name, built by cm.u from the master list.
 */
package com.as.common.messages;

public final class ca {

    private final String name;

    public ca(final String name) {
        this.name = name;
    }

    public String f() {
        return name;
    }
}
