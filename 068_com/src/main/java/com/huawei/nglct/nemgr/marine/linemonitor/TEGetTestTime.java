package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * Marine: get the time of tested
 * 
 */
public class TEGetTestTime extends TENEExplorerBean {
    /**
     * 这个操作休要输出日志
     * 
     * @see com.huawei.nglct.explorer.explcommgr.TEAbstractOperationLog#isNeedOperationlog()
     */
    @Override
    public boolean isNeedOperationlog() {
        // Time queries produce no operation-log entries.
        return false;
    }
}
