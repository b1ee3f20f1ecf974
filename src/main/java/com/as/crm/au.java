package com.as.crm;

public final class au {

    private final String name;

    au(final String n) {
        name = n;
    }

    public String t() {
        return name;
    }
}
