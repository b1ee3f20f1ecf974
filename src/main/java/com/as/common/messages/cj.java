package com.as.common.messages;

public final class cj {

    private final int id;
    private final String name;

    public cj(final int i, final String n) {
        id = i;
        name = n;
    }

    public int c() {
        return id;
    }

    public String dc_() {
        return name;
    }
}
