/*
 * Sink for outgoing messages; a implements it by writing to the shared connection.
 */
package com.as.interfaces;

import com.as.common.bm;

public interface dn {

    void a(bm msg);
}
