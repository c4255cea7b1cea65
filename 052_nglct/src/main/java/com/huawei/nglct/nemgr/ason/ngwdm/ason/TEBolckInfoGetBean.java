/*
 * Supplies the error codes that the inherited explorer logic filters for this block-info query:
 * four plain filtered codes plus the not-supported code.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEBolckInfoGetBean extends TENEExplorerBean {

    /**
     * 需要过滤的错误码1
     */
    private static final int ERROR_CODE_1 = 38662;

    /**
     * 需要过滤的错误码2
     */
    private static final int ERROR_CODE_2 = 40457;

    /**
     * 需要过滤的错误码3
     */
    private static final int ERROR_CODE_3 = 40640;

    /**
     * 需要过滤的错误码4
     */
    private static final int ERROR_CODE_4 = 17423;

    /**
     * 不支持的错误码
     */
    private static final int RESULT_NOTSUPPORT = 37898;

    /**
     * 方法作用：设置需要过滤的错误码 调用/返回：集合
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // A fresh list is built on each call, so a caller may change it without affecting later
        // calls; the order follows the constants, with RESULT_NOTSUPPORT last.
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        errorCodeList.add(ERROR_CODE_1);
        errorCodeList.add(ERROR_CODE_2);
        errorCodeList.add(ERROR_CODE_3);
        errorCodeList.add(ERROR_CODE_4);
        errorCodeList.add(RESULT_NOTSUPPORT);
        return errorCodeList;
    }

}
