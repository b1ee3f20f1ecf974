/*
 * Date helpers: day-month-year and 12-hour time strings, whole-day differences, and null-to-empty
 * text.
 */
package com.as.client.asui.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class lt {

    public String a(final Date date) {
        return new SimpleDateFormat("dd-MM-yyyy").format(date);
    }

    public String c(final Date time) {
        return new SimpleDateFormat("hh:mm a").format(time);
    }

    public static long a(final Date from, final Date to) {
        // Truncates toward zero: 36 hours gives 1, and a "to" before "from" gives a negative
        // count.
        return TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    public static String m(final String text) {
        return text == null ? "" : text;
    }
}
