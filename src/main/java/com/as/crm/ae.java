package com.as.crm;

import com.as.client.asui.common.cm;

/**
 * Maps cycle ids to labels: -1 and -2 are closed won and closed lost, and other ids come from the
 * cycle master list.
 */
public final class ae {

    public static String a(final int cycle) {
        if (cycle == -1) {
            return "Query Closed WON";
        }
        return cycle == -2 ? "Query Closed LOST" : cm.v().a("cycle", cycle, "");
    }

    public static long a(final long cycle) {
        // Reads the day count for a cycle from the days list; parseLong throws if the entry is not
        // numeric.
        return Long.parseLong(cm.v().a("days", cycle, "0"));
    }
}
