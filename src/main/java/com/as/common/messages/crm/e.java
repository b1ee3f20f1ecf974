/*
 * Serializable follow-up action on a sale query: its date and time, the assignee index, the cycle
 * step and a remark.
 */
package com.as.common.messages.crm;

import com.as.common.bm;

import java.util.Date;

public final class e extends bm {

    public Date date;
    public Date time;
    public int assignee;
    /**
     * x sets positive master cycle ids here, or -1 and -2 for closed won and closed lost.
     */
    public int cycle;
    public String remark;

    public Date c() {
        return date;
    }

    public Date e() {
        return time;
    }

    public int g() {
        return assignee;
    }

    public int h() {
        return cycle;
    }

    public String i() {
        return remark;
    }
}
