/*
 * Sends a prepared ERPS modify message list to one network element via TECommuNEMgr, with the
 * inherited timeout, and returns the element's return code. Non-zero codes are logged before the
 * inherited doAfterSendMessage runs.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps.bean;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.ptn.erps.TEERPSModifyBean;
import com.huawei.uflight.qxprotocol.OperationResult;

import java.util.ArrayList;

public class TEE2EERPSModifyBean extends TEERPSModifyBean {
    @Override
    public int sendMessage(int neId, SubFunc subFunc, ArrayList msgCellList) {

        int ret = 0;
        OperationResult operationResult = TECommuNEMgr.getInstance().sendCommand(neId, msgCellList,
                getTimeOut(), subFunc);
        // A null result leaves ret at 0, so callers cannot tell a missing reply from success.
        if (null != operationResult) {
            ret = operationResult.retCode;
            if (operationResult.retCode != 0) {
                TELogFactory
                        .getNormalLogger()
                        .info("end to call TEE2EERPSModifyBean.sendCommand! OperationResult: retCode->"
                                + operationResult.retCode);
            }
        }

        // Always reached, so the follow-up step sees failed sends as well as successful ones.
        doAfterSendMessage(ret, neId, subfunc, msgCellList);
        return ret;
    }
}
