/*
 * Starts a performance test between a source and a sink maintenance point on one network element
 * and writes the outcome straight into a QAsnSingleReturn. handleRequestImpl runs the interface
 * precheck, builds one parameter row with createPerformInputData and passes it to performSubFunc.
 * A zero error code maps to success; otherwise the first error code is taken from the output. It
 * returns 0 in every path.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherStartPFMtestReq;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EOAMStartPFMHandler extends TEWNEMgrHandler {
    
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    @Override
    protected int handleRequestImpl(FStruct pReq, FStruct pRsp, TaskMgr tm)
    {
        E2ELOGGER.info("handleRequestImpl: handle QAsnEtherStartPFMtestReq begin.");
        QAsnEtherStartPFMtestReq req = (QAsnEtherStartPFMtestReq)pReq;
        QAsnSingleReturn rsp = (QAsnSingleReturn)pRsp;
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(req.neID, req.slotID);
        if (null != errInfo) {
            rsp.isSuccess = false;
            rsp.retCode = errInfo.errCode;
            // A failed precheck sets the reply and returns before any NE call.
            return 0;
        }
        Datainterface inputData = createPerformInputData(req);
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(req.neID, 2106045, inputData);
        // Integer.parseInt throws NumberFormatException if the error code string is not numeric.
        int result =  Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (result == 0) {
            // retCode is left untouched on success.
            rsp.isSuccess = true;
        } else {
            rsp.isSuccess = false;
            rsp.retCode = TEEthServiceOAMUtil.getFirstErrorCodeFromOutput(outputData);
        }
        E2ELOGGER.info("handleRequestImpl: handle QAsnEtherStartPFMtestReq end. result->" + result);
        return 0;
    }
    
    
    /**
     * Maps request fields to NE parameter names: frameLen to frameLength, timeOut to timeout and
     * attempt to detecttimes.
     */
    protected Datainterface createPerformInputData(QAsnEtherStartPFMtestReq req)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid",String.valueOf(req.neID));
        rowparams.addParam(param);
        param = new Param("slotid",String.valueOf(req.slotID));
        rowparams.addParam(param);
        param = new Param("frameLength",String.valueOf(req.frameLen));
        rowparams.addParam(param);
        param = new Param("timeout",String.valueOf(req.timeOut));
        rowparams.addParam(param);
        param = new Param("detecttimes",String.valueOf(req.attempt));
        rowparams.addParam(param);
        // Both MP IDs use convertMpIDE2E2NeWithSplit, not the convertMpIDE2E2Ne form that the
        // other handlers here use.
        param = new Param("srcmpid",TEEthServiceOAMUtil.convertMpIDE2E2NeWithSplit(req.srcMPID));
        rowparams.addParam(param);
        param = new Param("snkmpid",TEEthServiceOAMUtil.convertMpIDE2E2NeWithSplit(req.snkMPID));
        rowparams.addParam(param);
        // String.valueOf(true) sends the text "true", so this flag is set on every request.
        param = new Param("performanceChangeFlag",String.valueOf(true));
        rowparams.addParam(param);
        param = new Param("isLogFlag","0");
        rowparams.addParam(param);
        return inputData;
    }

}
