package com.as.common.messages;

public final class ca {

    private final String name;

    public ca(final String n) {
        name = n;
    }

    public String f() {
        return name;
    }
}
