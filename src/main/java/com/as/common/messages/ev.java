/*
 * General serializable command message: a command string, a target id, a row payload, an optional
 * date range and a module name. com.as.crm.a dispatches replies by command, and the crm dialogs
 * send their edits as one-element row vectors.
 */
package com.as.common.messages;

import com.as.common.bm;

import java.util.Date;
import java.util.Vector;

public final class ev extends bm {

    public long id;
    public String command;
    public Vector rows;
    public Date from;
    public Date to;
    public String module;

    public ev() {
    }

    public ev(final String command, final long id, final Vector rows) {
        this.command = command;
        this.id = id;
        // The rows Vector is stored as given, not copied.
        this.rows = rows;
    }

    public void a(final long id) {
        this.id = id;
    }

    public void a(final String command) {
        this.command = command;
    }

    public void a(final Vector rows) {
        this.rows = rows;
    }

    public Vector o() {
        return rows;
    }

    public Date e() {
        return from;
    }

    public Date f() {
        return to;
    }

    public void setModuleName(final String module) {
        this.module = module;
    }
}
