/*
 * Sends only the first queued operation and afterwards keeps it as the sole entry of
 * operationList. The value returned is that operation's fault code as filled in by the device.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class QueryGroupIdBean extends TENEExplorerBean {
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        List<Operation> newOperationList = new ArrayList<>();
        newOperationList.add((Operation) operationList.get(0));
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, newOperationList, getTimeOut());
        if (result != null) {
            retCode = result.retCode;
        }

        // This is captured before any transport error is stamped, so a nonzero retCode changes the
        // stored fault codes but not this return value.
        String errorCode = newOperationList.get(0).getOutput(0).getFault(0).getCode();

        if (retCode != 0) {
            for (Object obj : operationList) {
                ((Operation) obj).getOutput(0).getFault(0).setCode(String.valueOf(retCode));
            }
        }
        retCode = Integer.parseInt(errorCode);
        // Operations after the first are dropped, since they were never sent.
        operationList.clear();
        operationList.addAll(newOperationList);
        return retCode;
    }
}
