package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;

import java.util.ArrayList;

/**
 * NG-WDM ASON WriteLogBean
 *
 */
public class TESncControlRouteList extends TECommonWriteLogBean {
    /**
     * 0x9E60 is 40544, the code given in the method comment below.
     */
    private static final int RESULT_NULL = 0x9E60;

    /**
     * 40544: The returned result is null
     *
     * @return filter error code list
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A fresh list is built on every call, so callers may change it without affecting later
        // calls.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(RESULT_NULL);
        return errorCodeList;
    }
}
