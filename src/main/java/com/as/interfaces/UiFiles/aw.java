package com.as.interfaces.UiFiles;

import com.as.common.bm;

/** A report model: what the report view and the dispatcher call. */
public interface aw extends dg {

    void a(Boolean flag);

    void a(bm msg);

    void refreshTable();

    void getAddBtnAction();

    String getReportTitle();
}
