package com.as.common.messages;

import com.as.common.bm;

import java.util.Vector;

public final class ek extends bm {

    public int flagId;
    public Vector<Long> ids;
    public String name;
    public int code;
    public String module;
    public boolean deletion;

    public void setFlag_id(final int f) {
        flagId = f;
    }

    public void a(final Vector<Long> i) {
        ids = i;
    }

    public void a(final String n) {
        name = n;
    }

    public void a(final int c) {
        code = c;
    }

    public void setModuleName(final String m) {
        module = m;
    }

    public void setDeletionRequest(final boolean d) {
        deletion = d;
    }
}
