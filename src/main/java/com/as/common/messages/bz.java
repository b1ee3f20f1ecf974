/*
 * Serializable record of an id and a name, used for the account and person caches.
 */
package com.as.common.messages;

import com.as.common.bm;

public final class bz extends bm {

    public long id;
    public String name;

    public String L() {
        return name;
    }
}
