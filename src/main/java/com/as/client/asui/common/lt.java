package com.as.client.asui.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Formats dates and times for the reports. */
public final class lt {

    public String a(final Date date) {
        return new SimpleDateFormat("dd-MM-yyyy").format(date);
    }

    public String c(final Date time) {
        return new SimpleDateFormat("hh:mm a").format(time);
    }

    /** Whole days from one date to the other. */
    public static long a(final Date from, final Date to) {
        return TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    public static String m(final String text) {
        return text == null ? "" : text;
    }
}
