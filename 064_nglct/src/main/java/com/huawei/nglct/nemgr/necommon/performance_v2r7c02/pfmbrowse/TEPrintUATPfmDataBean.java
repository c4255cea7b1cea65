/*
 * UAT performance bean whose sort is always ascending on column 1, set without reading anything
 * from the input data.
 */
package com.huawei.nglct.nemgr.necommon.performance_v2r7c02.pfmbrowse;

import com.huawei.nglct.common.datainterface.Datainterface;

public class TEPrintUATPfmDataBean extends TEGetUATPfmDataSuperBean {
    @Override
    protected void getSortParam(Datainterface inputData) {
        sortby = "asc";
        sortCol = 1;
    }
}
