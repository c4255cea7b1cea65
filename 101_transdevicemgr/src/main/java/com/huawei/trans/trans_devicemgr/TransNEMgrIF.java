/*
 * Adapts the module to the NEMgrIF contract: it reports the ID of the default process as the
 * daemon process ID, answers false to isAutoLoadPnp, and forwards NE login to the common Qx
 * operation service.
 */
package com.huawei.trans.trans_devicemgr;

import com.huawei.communicate.core.Configuration;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.devicemgr.devinf.NEMgrIF;

public class TransNEMgrIF extends NEMgrIF{

    @Override
    public int getDaemonProcID() {
        return Configuration.getInstance()
                .getDefaultProcessInfo().getProcID();
    }

    @Override
    public boolean isAutoLoadPnp() {
        return false;
    }

    @Override
    public Result<Object> loginNe(int neID) {
        return TEServiceCenter.getNEQxCommonOperationService().loginNe(neID);
    }
}
