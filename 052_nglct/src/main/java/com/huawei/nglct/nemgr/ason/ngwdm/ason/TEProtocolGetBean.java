/*
 * Returns a new list holding 40457 and 40640 as this protocol query bean's filter error codes.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEProtocolGetBean extends TENEExplorerBean {

    private static final int RESULT_NULL_1 = 40457;

    private static final int RESULT_NULL_2 = 40640;

    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(RESULT_NULL_1));
        errorCodeList.add(new Integer(RESULT_NULL_2));
        return errorCodeList;
    }

}
