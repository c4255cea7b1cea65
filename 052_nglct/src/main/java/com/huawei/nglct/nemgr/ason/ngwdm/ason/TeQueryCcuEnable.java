package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * Query CCU enable bean
 */
public class TeQueryCcuEnable extends TENEExplorerBean {
    /**
     * get error code list
     *
     * @return errorCodeList
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // 37898 is the same unregistered-command code that TETSDNFuncTreeProcess treats as
        // unsupported. It is filtered here so that it is not reported as an error.
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.add(37898);
        return errorList;
    }
}
