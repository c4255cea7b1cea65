/*
 * Marks the bridge priority query for a single log entry and adds code 44036 to the sub-function's
 * filtered error codes.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;

import java.util.ArrayList;

/**
 * 获取网桥优先级Bean
 */
public class TEGetBridgePriBean extends TECommonWriteLogBean {

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Without a sub-function no codes are filtered, not even 44036.
        if (null == subfunc) {
            return new ArrayList();
        }
        ArrayList errCodeList = subfunc.getFilterErrCodeList();
        errCodeList.add(44036);
        return errCodeList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isSingletonLog() {
        return true;
    }
}
