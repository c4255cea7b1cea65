/*
 * Applies CC, loopback and link trace timer settings to each maintenance point in a QAsnSetMPReq,
 * with one sub-function call per entry. handleRequestImpl prechecks each entry's NE and slot. For
 * entries that pass, it calls setOAMMPTONE, which builds the row with createPerformInputData and
 * sends it only if at least one timer was set. Failures from both steps are pooled into one
 * QAsnSingleReturn, using the same none, some or all rule as the CC status handler.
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

public class TEE2EOAMSetMPHandler extends TEWNEMgrHandler{
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    // parameters neid, slotid, mpid, isLogFlag
    private static final int FIX_PARAM_COUNT = 4;
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        E2ELOGGER.info("handleRequestImpl: handle QAsnSetMPReq begin.");
        QAsnSetMPReq req = (QAsnSetMPReq) qReq;
        QAsnSetMPRsp rsp = (QAsnSetMPRsp) qRsp;
        rsp.result = new QAsnSingleReturn();
        QFAsnMPInfo asnMPInfo = null;
        int result = 0;
        // Each entry adds at most one code, because of the continue after a failed precheck, so
        // the count of codes equals the count of failed entries.
        List<Integer> errorCodes = new ArrayList<Integer>();
        List<Integer> resultLogs = new ArrayList<Integer>();
        int len = req.mpinfoList.size();
        for (int i = 0; i < len; i++) {
            asnMPInfo = (QFAsnMPInfo) req.mpinfoList.get(i);
            QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(asnMPInfo.neID, asnMPInfo.slotID);
            if (errInfo != null) {
                errorCodes.add(errInfo.errCode);
                continue;
            }
            result = setOAMMPTONE(asnMPInfo);
            if (result != 0) {
                resultLogs.add(result);
                errorCodes.add(result);
            }
        }
        if (resultLogs.size() > 0) {
            E2ELOGGER.info("handleRequestImpl: handle QAsnSetMPReq fail.result.result--->" + resultLogs);
        }
        // Example: two entries with one failure give 1 != 2, so isSuccess is true with retCode
        // 1090600984. Two failures give isSuccess false with 1090646033. An empty list reports
        // plain success.
        if (errorCodes.isEmpty()){
            rsp.result.isSuccess = true;
        } else if (errorCodes.size() != req.mpinfoList.size()) {
            rsp.result.isSuccess = true;
            rsp.result.retCode = 1090600984;
        } else {
            rsp.result.isSuccess = false;
            rsp.result.retCode = 1090646033;
        }
        E2ELOGGER.info("handleRequestImpl: handle QAsnSetMPReq end.");
        return 0;
    }

    protected int setOAMMPTONE(QFAsnMPInfo asnMPInfo)
    {
        // createPerformInputData always adds neid, slotid, mpid and isLogFlag, which is why
        // FIX_PARAM_COUNT is 4.
        Datainterface inputData = createPerformInputData(asnMPInfo);
        //if no parameter is set, return failure
        if (inputData.getBussinessParams().getRowParams(0).getParamCount() <= FIX_PARAM_COUNT) {
            // Example: only lbTime set to 5 gives five params and passes the check. All three
            // timers null or -1 give four params and end here with the fixed code, without an NE
            // call.
            return 1091133469;
        }
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(asnMPInfo.neID, 2105656, inputData);
        // Integer.parseInt throws NumberFormatException if the error code string is not numeric.
        return Integer.parseInt(outputData.getErrorMessage().getErrorcode());
    }

    protected Datainterface createPerformInputData(QFAsnMPInfo asnMPInfo)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        // Exactly one row is added, which setOAMMPTONE relies on when it reads getRowParams(0).
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid", String.valueOf(asnMPInfo.neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(asnMPInfo.slotID));
        rowparams.addParam(param);
        param = new Param("mpid", TEEthServiceOAMUtil.convertMpIDE2E2Ne(asnMPInfo.mpID));
        rowparams.addParam(param);
        // Each timer is optional: null or -1 leaves its parameter out, and toString gives the
        // decimal text of the boxed value.
        if ((asnMPInfo.ccTime != null) && (asnMPInfo.ccTime.intValue() != -1)) {
            param = new Param("ccperiod", asnMPInfo.ccTime.toString());
            rowparams.addParam(param);
        }
        if ((asnMPInfo.lbTime != null) && (asnMPInfo.lbTime.intValue() != -1)) {
            param = new Param("lbtesttime", asnMPInfo.lbTime.toString());
            rowparams.addParam(param);
        }
        if ((asnMPInfo.ltTime != null) && (asnMPInfo.ltTime.intValue() != -1)) {
            param = new Param("lttesttime", asnMPInfo.ltTime.toString());
            rowparams.addParam(param);
        }
        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);
        return inputData;
    }

}
