/*
 * Sends a prepared ERPS create message list to one network element through TECommuNEMgr, with the
 * timeout from the inherited getTimeOut, and returns that element's return code. The inherited
 * doAfterSendMessage then runs with that code and the same list.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps.bean;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.ptn.erps.TEERPSCreateBean;
import com.huawei.uflight.qxprotocol.OperationResult;

import java.util.ArrayList;

public class TEE2EERPSCreateBean extends TEERPSCreateBean {

    @Override
    public int sendMessage(int neId, SubFunc subFunc, ArrayList msgCellList) {

        int ret = 0;
        OperationResult operationResult = TECommuNEMgr.getInstance().sendCommand(neId, msgCellList,
                getTimeOut(), subFunc);
        // With no OperationResult, ret stays 0, the same value a successful send returns.
        if (null != operationResult) {
            ret = operationResult.retCode;
            if (operationResult.retCode != 0) {
                TELogFactory
                        .getNormalLogger()
                        .info("end to call TEE2EERPSCreateBean.sendCommand! OperationResult: retCode->"
                                + operationResult.retCode);
            }
        }

       // Runs whatever the result, including a logged failure or no reply.
       doAfterSendMessage(ret, neId, subfunc, msgCellList);

        return ret;
    }

}
