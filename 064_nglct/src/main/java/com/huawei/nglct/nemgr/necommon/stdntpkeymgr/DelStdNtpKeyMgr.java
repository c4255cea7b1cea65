/*
 * Handles deleting a standard NTP key; its only override passes every argument straight to the
 * inherited business process, so all behavior comes from the parent.
 */
package com.huawei.nglct.nemgr.necommon.stdntpkeymgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class DelStdNtpKeyMgr extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
}
