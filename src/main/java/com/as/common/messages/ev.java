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

    public ev(final String c, final long i, final Vector r) {
        command = c;
        id = i;
        rows = r;
    }

    public void a(final long i) {
        id = i;
    }

    public void a(final String c) {
        command = c;
    }

    public void a(final Vector r) {
        rows = r;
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

    public void setModuleName(final String m) {
        module = m;
    }
}
