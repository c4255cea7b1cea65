/*
 * Sends only the first queued operation to find a line's plan. On a transport failure it writes
 * the transport code into every queued operation's fault and returns that first operation's own
 * fault code, which is read before being overwritten. Turning the reply into output is left to the
 * inherited bean.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("PMD")
public class QueryPlanIdByLineIdBean extends TENEExplorerBean{

    @Override
    public int sendMessage(int neID) {
        int retCode = 0;
        List<Operation> newOperationList = new ArrayList<>();
        // The first operation is the same object in both lists, so the loop below also stamps its
        // fault.
        newOperationList.add((Operation) operationList.get(0));
        // 发送目标取自继承的 neid 字段
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                newOperationList, getTimeOut());
        if (result != null) {
            retCode = result.retCode;
        }
        // 取qx命令返回的错误码
        String errorCode = newOperationList.get(0).getOutput(0).getFault(0).getCode();
        if (retCode != 0) {
            for (Object obj : operationList) {
                ((Operation) obj).getOutput(0).getFault(0).setCode(String.valueOf(retCode));
            }
        }
        // 返回覆盖前取到的命令错误码
        retCode = Integer.parseInt(errorCode);
        return retCode;
    }

}
