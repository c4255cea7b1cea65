/*
 * Sends only the operation at index 2, so at least three operations must be queued. Afterwards
 * operationList is reduced to that single operation, and its fault code is returned.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class QueryDeviceBean extends TENEExplorerBean {
    private static final int INDEX_TWO = 2;
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        List<Operation> newOperationList = new ArrayList<>();
        newOperationList.add((Operation) operationList.get(INDEX_TWO));
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, newOperationList, getTimeOut());
        if (result != null) {
            retCode = result.retCode;
        }

        // This is read before the stamping below, so the returned value is the sent operation's
        // own fault code even when retCode is nonzero.
        String errorCode = newOperationList.get(0).getOutput(0).getFault(0).getCode();

        if (retCode != 0) {
            for (Object obj : operationList) {
                ((Operation) obj).getOutput(0).getFault(0).setCode(String.valueOf(retCode));
            }
        }
        retCode = Integer.parseInt(errorCode);
        // Replacing the list leaves only the sent operation for later result handling.
        operationList.clear();
        operationList.addAll(newOperationList);
        return retCode;
    }
}
