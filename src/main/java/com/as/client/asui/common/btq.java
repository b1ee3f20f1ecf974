/*
 * Singleton resolving ids to display names: cities and states through the master lists, people
 * through a map of known person records.
 */
package com.as.client.asui.common;

import com.as.common.bm;
import com.as.common.messages.bz;

import java.util.HashMap;
import java.util.Map;

public final class btq {

    private static final btq INSTANCE = new btq();

    /**
     * Public, and filled by com.as.crm.a from CRM_PERSON replies. Values are cast to bz when read.
     */
    public final Map<Long, bm> persons = new HashMap<>();

    public static btq a() {
        return INSTANCE;
    }

    public String g(final int city, final String fallback) {
        return cm.v().a("city", city, fallback);
    }

    public String h(final int state, final String fallback) {
        return cm.v().a("state", state, fallback);
    }

    public String e(final long person, final String fallback) {
        final bm known = persons.get(person);
        // An unknown id returns the fallback.
        return known == null ? fallback : ((bz) known).L();
    }
}
