/*
 * Returns a new list holding 40613 and 40611 as this bean's filter error codes.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TELMPFilterErr extends TENEExplorerBean {

    private static final int RESULT_NULL_1 = 40613;
    private static final int RESULT_NULL_2 = 40611;

    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(RESULT_NULL_1));
        errorCodeList.add(new Integer(RESULT_NULL_2));
        return errorCodeList;
    }

}
