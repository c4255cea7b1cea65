/*
 * Answers a flow query the way the CoS handler answers a CoS query. Each requested flow index is
 * checked, queried through TEEthServiceOAMUtil.performSubFunc, and parsed into rsp.flowList, with
 * errors gathered in rsp.result.errList. It overrides handleRequestImpl and relies on
 * createQueryInputData, parseOutputData and e2elogger reached through its superclass
 * TEGetAllFlowHandler.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipqos.QAsnFlowIndex;
import com.huawei.network.qasn.m_q_ipqos.QAsnFlowIndexList;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetFlowReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetFlowRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;

import net.quarania.fstru.FStruct;

public class TEGetFlowHandler extends TEGetAllFlowHandler {

    @Override
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr aRequest) {
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        QAsnGetFlowReq req = (QAsnGetFlowReq) fReq;
        QAsnGetFlowRsp rsp = (QAsnGetFlowRsp) fRsp;
        QAsnFlowIndexList flowIndexLit = req.flowIndexList;
        // An empty flow list reports success without replacing errList or touching flowList.
        if (flowIndexLit.isEmpty()) {
            rsp.result.result = 0;
            e2elogger.info("QAsnGetFlowReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }
        rsp.result.errList = new QAsnErrInfoList();
        int len = flowIndexLit.size();
        for (int i = 0; i < len; i++) {
            QAsnFlowIndex flowIndex = (QAsnFlowIndex) flowIndexLit.get(i);
            int neID = flowIndex.neID;
            int slotid = flowIndex.slotID;
            QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neID, slotid);
            // An index whose NE or slot fails the check adds one error and is not queried.
            if (errInfo != null) {
                rsp.result.errList.add(errInfo);
                continue;
            }
            Datainterface inputData = createQueryInputData(neID, slotid, flowIndex.flowID);
            Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neID, 2105438, inputData);
            // parseOutputData can add several errors for one index, which affects the count
            // compared below.
            rsp.result.errList.addAll(parseOutputData(neID, slotid, outputData, rsp.flowList));
        }
        if (rsp.result.errList.isEmpty()) {
            rsp.result.result = 0;
        } else if (rsp.result.errList.size() >= req.flowIndexList.size()) {
            rsp.result.result = 1090650122;
        } else {
            rsp.result.result = 1090650121;
        }
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

}
