/*
 * Supplies the log detail for a security-log entry, which is only the username param of the first
 * row.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * Third party security log
 * 
 */
public class TENESecLogInfoBean extends TECommonWriteLogBean {

    public boolean isSingletonLog() {
        return true;
    }

    public String getSinleDetailInfo(final RowParams[] rParamsArr) {
        return rParamsArr[0].getParam("username").getValue();
    }

}
