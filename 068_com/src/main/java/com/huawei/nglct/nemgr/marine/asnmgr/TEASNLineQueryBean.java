/*
 * Runs an ASN line query as two NE operations, the first of which is a setting step. The SBI
 * connection for the NE is handled before anything is sent. The second operation is sent only when
 * the first one's transport return code and output fault code are both zero; otherwise
 * operationList keeps only the first operation. The time taken is logged, and this bean asks for
 * no operation log.
 */
package com.huawei.nglct.nemgr.marine.asnmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * [类主要功能描述]：线路查询 <br>
 */

public class TEASNLineQueryBean extends TENEExplorerBean {
    /**
     * [Description] Sends the first operation, and the second one only if the first succeeded.<br>
     * [Arguments] neid: NE index.<br>
     * [Return value] int - the error code.<br>
     * [Exceptions] None<br>
     */
    @Override
    public int sendMessage(int neid) {
        // Runs before the start time is taken, so its duration is not part of the logged cost.
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid);
        // Stays 0 if sendCommand returns null, leaving the decision to the fault code.
        int errorcode = 0;
        OperationResult tempResult;
        Date start = new Date(); // get the start point
        List firstOperationList = new ArrayList();
        List secendOperationList = new ArrayList();
        // Index 0 must exist here, and index 1 must exist once the first step succeeds.
        firstOperationList.add(operationList.get(0));
        tempResult = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, getTimeOut());
        if (null != tempResult) {
            errorcode = tempResult.retCode;
        }
        // 设置成功时，再查询，否则操作结束
        String tempErrorcode = ((Operation) firstOperationList.get(0)).getOutput(0).getFault(0).getCode();
        if (0 == errorcode && 0 == Integer.parseInt(tempErrorcode)) {
            secendOperationList.add(operationList.get(1));
            tempResult = TENECommMgr.getInstance().sendCommand(neid, secendOperationList, getTimeOut());
            errorcode = tempResult.retCode;
            // A failing retCode is written as text into the first fault of each sent operation,
            // e.g. 7 becomes "7".
            if (0 != errorcode) {
                int len = secendOperationList.size();
                for (int i = 0; i < len; i++) {
                    ((Operation) secendOperationList.get(i)).getOutput(0).getFault(0).setCode(errorcode + "");
                }
            }
        } else {
            // Only the first operation remains, so anything that reads the list later sees no
            // query result.
            operationList.clear();
            operationList.addAll(firstOperationList);
        }

        Date end = new Date(); // get the end point
        long eq = end.getTime() - start.getTime();
        TELogFactory.getNormalLogger().info("Call TEASNLineQueryBean.sendCommand! cost time->" + eq + "ms");
        return errorcode;
    }

    /**
     * Fixed at false for this bean, whatever sendMessage returned.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
