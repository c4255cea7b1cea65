/*
 * Sends exactly the first three queued operations as one batch and returns the first operation's
 * fault code. Fewer than three queued operations makes get throw IndexOutOfBoundsException.
 * Operations past index 2 are not sent but remain in the list.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class ModifyBaseInfoBean extends TENEExplorerBean {
    private static final int INDEX_ZERO = 0;
    private static final int INDEX_ONE = 1;
    private static final int INDEX_TWO = 2;
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        List<Operation> newOperationList = new ArrayList<>();
        newOperationList.add((Operation) operationList.get(INDEX_ZERO));
        newOperationList.add((Operation) operationList.get(INDEX_ONE));
        newOperationList.add((Operation) operationList.get(INDEX_TWO));
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, newOperationList, getTimeOut());
        if (result != null) {
            retCode = result.retCode;
        }
        // Every queued operation, including any unsent ones, has its fault code overwritten with
        // the transport error.
        if (retCode != 0) {
            for (Object obj : operationList) {
                ((Operation) obj).getOutput(INDEX_ZERO).getFault(INDEX_ZERO).setCode(String.valueOf(retCode));
            }
        }
        // The fault is read after that stamping, so a transport failure is what gets returned,
        // e.g. retCode 3 returns 3.
        String errorCode = ((Operation) operationList.get(INDEX_ZERO)).getOutput(INDEX_ZERO).getFault(INDEX_ZERO).getCode();
        retCode = Integer.parseInt(errorCode);
        return retCode;
    }
}
