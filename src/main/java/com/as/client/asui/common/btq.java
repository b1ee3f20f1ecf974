package com.as.client.asui.common;

import com.as.common.bm;
import com.as.common.messages.bz;

import java.util.HashMap;
import java.util.Map;

public final class btq {

    private static final btq INSTANCE = new btq();

    public final Map<Long, bm> persons = new HashMap<>();

    public static btq a() {
        return INSTANCE;
    }

    public String g(final int city, final String dflt) {
        return cm.v().a("city", city, dflt);
    }

    public String h(final int state, final String dflt) {
        return cm.v().a("state", state, dflt);
    }

    public String e(final long person, final String dflt) {
        final bm known = persons.get(person);
        return known == null ? dflt : ((bz) known).L();
    }
}
