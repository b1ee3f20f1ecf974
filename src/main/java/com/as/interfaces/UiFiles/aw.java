/*
 * Report model contract extending dg with reply loading, refresh, Add and filter handling, and a
 * title.
 */
package com.as.interfaces.UiFiles;

import com.as.common.bm;

public interface aw extends dg {

    void a(Boolean flag);

    void a(bm msg);

    void refreshTable();

    void getAddBtnAction();

    String getReportTitle();
}
