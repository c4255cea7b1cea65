/*
 * Sets the CC status of each maintenance point in a QAsnSetMPReq, with one sub-function call per
 * entry to its network element. handleRequestImpl prechecks each entry's NE and slot with
 * TEEthServiceOAMUtil.qInterfaceErrorCheck. For entries that pass, it calls setCCStatusTONE, which
 * builds one parameter row through createPerformInputData and hands it to performSubFunc. Failures
 * from both steps are pooled into one QAsnSingleReturn on the response.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ipoam.QAsnSetMPReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnSetMPRsp;
import com.huawei.network.qasn.m_q_ipoam.QFAsnMPInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EOAMSetCCStatusHandler extends TEWNEMgrHandler{

    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {        
        E2ELOGGER.info("handleRequestImpl: handle QAsnSetMPReq(CCStatus) begin.");
        QAsnSetMPReq req = (QAsnSetMPReq)qReq;
        QAsnSetMPRsp rsp = (QAsnSetMPRsp) qRsp;
        rsp.result = new QAsnSingleReturn();
        QFAsnMPInfo asnMPInfo = null;
        int result = 0;
        // Each entry adds at most one code, because a failed precheck continues past the NE call,
        // so the size of this list equals the number of failed entries.
        List<Integer> errorCodes = new ArrayList<Integer>();
        // Holds only codes returned by setCCStatusTONE, not precheck codes, and exists only to
        // feed the failure log line.
        List<Integer> resultLogs = new ArrayList<Integer>();
        int len = req.mpinfoList.size();
        for (int i = 0; i< len; i++) {
            asnMPInfo = (QFAsnMPInfo)req.mpinfoList.get(i);
            QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(asnMPInfo.neID, asnMPInfo.slotID);
            if (errInfo != null) {
                errorCodes.add(errInfo.errCode);
                continue;
            }
            result = setCCStatusTONE(asnMPInfo);
            if (result != 0) {
                resultLogs.add(result);
                errorCodes.add(result);
            }
        }
        if (resultLogs.size() > 0) {
            E2ELOGGER.info("handleRequestImpl: handle QAsnSetMPReq(CCStatus) fail.result--->" + resultLogs);
        }
        // Example: three entries with one failure leave one code, and 1 != 3, so isSuccess is true
        // with retCode 1090600984. Three failures give 3 == 3, so isSuccess is false with retCode
        // 1090646033. An empty request list leaves no codes and reports plain success.
        if (errorCodes.isEmpty()) {
            rsp.result.isSuccess = true;
        } else if (errorCodes.size() != req.mpinfoList.size()) {
            rsp.result.isSuccess = true;
            rsp.result.retCode = 1090600984;
        } else {
            rsp.result.isSuccess = false;
            rsp.result.retCode = 1090646033;
        }
        E2ELOGGER.info("handleRequestImpl: handle QAsnSetMPReq(CCStatus) end.");
        // Returns 0 in every path; the outcome travels only in rsp.result.
        return 0;
    }

    protected int setCCStatusTONE(QFAsnMPInfo asnMPInfo)
    {
        // if ccStatus is not valid,return failure
        if ((asnMPInfo.ccStatus != null) && (asnMPInfo.ccStatus.intValue() != -1)) {
            Datainterface inputData = createPerformInputData(asnMPInfo);
            Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(asnMPInfo.neID, 2105657, inputData);
            // Integer.parseInt throws NumberFormatException if the output's error code string is
            // not numeric; a parsed 0 is what handleRequestImpl treats as success.
            return Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        } else {
            // Both null and -1 land here without contacting the NE, and handleRequestImpl counts
            // this code as a failed entry.
            return 1091133469;
        }
    }
    
    /**
     * Builds a single row holding neid, slotid, the converted mpid, ccstatus and isLogFlag fixed
     * to "0", all as strings.
     */
    protected Datainterface createPerformInputData(QFAsnMPInfo asnMPInfo)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid",String.valueOf(asnMPInfo.neID));
        rowparams.addParam(param);
        param = new Param("slotid",String.valueOf(asnMPInfo.slotID));
        rowparams.addParam(param);
        param = new Param("mpid",TEEthServiceOAMUtil.convertMpIDE2E2Ne(asnMPInfo.mpID));
        rowparams.addParam(param);
        param = new Param("ccstatus",String.valueOf(asnMPInfo.ccStatus));
        rowparams.addParam(param);
        param = new Param("isLogFlag","0");
        rowparams.addParam(param);
        return inputData;
    }

}
