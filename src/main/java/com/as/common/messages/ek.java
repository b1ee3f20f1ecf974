/*
 * Serializable flag request carrying the flag id, the ids of the records it applies to, a name, a
 * code, the module name and a deletion marker. The fields are public as well as settable.
 */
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

    public void setFlag_id(final int flagId) {
        this.flagId = flagId;
    }

    public void a(final Vector<Long> ids) {
        this.ids = ids;
    }

    public void a(final String name) {
        this.name = name;
    }

    public void a(final int code) {
        this.code = code;
    }

    public void setModuleName(final String module) {
        this.module = module;
    }

    public void setDeletionRequest(final boolean deletion) {
        this.deletion = deletion;
    }
}
