/*
 * Sends the whole operationList in one command and returns the first operation's fault code, with
 * any nonzero transport code first written into every operation's fault.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class ModifyHbLineDeviceBean extends TENEExplorerBean {
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, getTimeOut());
        // A null result leaves retCode at 0, so the device's own fault codes stand unchanged.
        if (result != null) {
            retCode = result.retCode;
        }
        if (retCode != 0) {
            for (Object obj : operationList) {
                ((Operation) obj).getOutput(0).getFault(0).setCode(String.valueOf(retCode));
            }
        }
        String errorCode = ((Operation) operationList.get(0)).getOutput(0).getFault(0).getCode();
        retCode = Integer.parseInt(errorCode);
        return retCode;
    }
}
