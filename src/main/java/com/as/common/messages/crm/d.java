/*
 * Serializable sale query record exchanged with the server. City, state, country and referrer hold
 * indexes into the matching master lists, and n sets them directly from combo box selections.
 * action carries the latest follow-up, while person and account are ids. The accessors mirror the
 * fields one to one, and a() delegates to getSis_id().
 */
package com.as.common.messages.crm;

import com.as.common.bm;

import java.util.Date;

public final class d extends bm {

    public long id;
    public int state;
    public int country;
    public int referrer;
    public Date date;
    public Date time;
    public String name;
    public String mobile;
    public String notes;
    public String address;
    public String email;
    /**
     * Master-list index; 0 is the list's first entry, which cm.a never resolves to a name.
     */
    public int city;
    public double latitude;
    public double longitude;
    public int cycle;
    /**
     * n.a(row, modify) and x.a(row) read this without a null check, so rows passed to them need an
     * action.
     */
    public e action;
    public long person;
    public long account;
    public String startedBy;

    public long getSis_id() {
        return id;
    }

    public long a() {
        return getSis_id();
    }

    public int c() {
        return state;
    }

    public int d() {
        return country;
    }

    public int e() {
        return referrer;
    }

    public Date f() {
        return date;
    }

    public Date g() {
        return time;
    }

    public String h() {
        return name;
    }

    public String i() {
        return mobile;
    }

    public String j() {
        return notes;
    }

    public String k() {
        return address;
    }

    public String l() {
        return email;
    }

    public int hH_() {
        return city;
    }

    public double m() {
        return latitude;
    }

    public double n() {
        return longitude;
    }

    public int o() {
        return cycle;
    }

    public e p() {
        return action;
    }

    public long q() {
        return person;
    }

    public long r() {
        return account;
    }

    public String s() {
        return startedBy;
    }
}
