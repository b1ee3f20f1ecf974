/*
 * Immutable holder of a user name, created by a.c from the user master list.
 */
package com.as.crm;

public final class au {

    private final String name;

    au(final String name) {
        this.name = name;
    }

    public String t() {
        return name;
    }
}
