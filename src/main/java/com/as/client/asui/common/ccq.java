/*
 * Formats a colour as lowercase hex without alpha; for example, (255,128,0) gives #ff8000.
 */
package com.as.client.asui.common;

import java.awt.Color;

public final class ccq {

    public static String a(final Color color) {
        return String.format("#%06x", color.getRGB() & 0xffffff);
    }
}
