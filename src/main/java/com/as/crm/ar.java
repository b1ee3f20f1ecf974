/*
 * Creates one ng window on the first call to a, adds an as listener, and returns that window on
 * every later call.
 */
package com.as.crm;

import com.as.client.asui.commonUI.ng;
import com.as.interfaces.dn;

public final class ar {

    ng            window;

    public ar(final a sender) {
    }
    public ng a(final dn client) {
        if(window==null) {
            window = new ng(client);
            window.addWindowListener(new as(this));
        }
        return window;
    }
}
