package com.as.interfaces;

import com.as.common.bm;

/** Sends a message to the server. */
public interface dn {

    void a(bm msg);
}
