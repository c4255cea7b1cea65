/*
 * Runs a loopback test between a source and a sink maintenance point on one network element and
 * fills a QAsnSetLBTestRsp with the outcome. handleRequestImpl first echoes the request's NE, slot
 * and MP IDs into the response and runs the interface precheck. It then sends the row built by
 * createLBTextInputData to performSubFunc. On a zero error code it reads the first returned row;
 * otherwise it takes the first error code from the output.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ipoam.QAsnEthermpID;
import com.huawei.network.qasn.m_q_ipoam.QAsnSetLBTestReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnSetLBTestRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EOAMSetLBTestHandler extends TEWNEMgrHandler{

    private static final String TEST_RESULT_SUCCESS = "0";
    
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {        
        E2ELOGGER.info("handleRequestImpl: handle QAsnSetLBTestReq begin.");
        QAsnSetLBTestReq req = (QAsnSetLBTestReq)qReq;
        QAsnSetLBTestRsp rsp = (QAsnSetLBTestRsp) qRsp;
        rsp.neID = req.neID;
        rsp.slotID = req.slotID;
        // Copying the MP IDs in first means the response carries them even when the precheck fails
        // or the NE returns no usable row.
        rsp.snkmpID = (QAsnEthermpID) req.snkmpID.clone();
        rsp.srcmpID = (QAsnEthermpID) req.srcmpID.clone();
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(req.neID, req.slotID);
        if (null != errInfo) {
            rsp.testresult.isSuccess = false;
            rsp.testresult.retCode = errInfo.errCode;
            // A failed precheck returns before any NE call; 0 is returned in every path, and the
            // outcome lives in rsp.testresult.
            return 0;
        }
        Datainterface inputData = createLBTextInputData(req);
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(req.neID, 2105659, inputData);
        int result =  Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (result == 0) {
            String testresult = "";
            // Only row 0 is read. With no rows, or with row errors, rsp.testresult is left as it
            // was and the echoed request MP IDs stay in place.
            if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                RowParams rowParams = outputData.getBussinessParams().getRowParams(0);
                if (rowParams.getRowErrorsCount() == 0) {
                    String srcmp = rowParams.getParam("srcmp").getValue();
                    String snkmp = rowParams.getParam("snkmp").getValue();
                    testresult = rowParams.getParam("testresult").getValue();
                    rsp.srcmpID = TEEthServiceOAMUtil.convertMpIDNeWithSplit2E2E(srcmp);
                    rsp.snkmpID = TEEthServiceOAMUtil.convertMpIDNeWithSplit2E2E(snkmp);
                    // True only when the NE's testresult text equals "0" exactly; any other text
                    // gives false.
                    rsp.testresult.isSuccess = testresult.equals(TEST_RESULT_SUCCESS);
                }
            }
        } else {
            rsp.testresult.isSuccess = false;
            rsp.testresult.retCode = TEEthServiceOAMUtil.getFirstErrorCodeFromOutput(outputData);
        }
        E2ELOGGER.info("handleRequestImpl: handle QAsnSetLBTestReq end. result->" + result);
        return 0;
    }
    
    /**
     * Builds one row in which byMac and outtime are fixed to "0". Both MP IDs go through
     * convertMpIDE2E2Ne, unlike the split form used when parsing the reply.
     */
    protected Datainterface createLBTextInputData(QAsnSetLBTestReq req)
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
        param = new Param("byMac","0");
        rowparams.addParam(param);
        param = new Param("srcmp",TEEthServiceOAMUtil.convertMpIDE2E2Ne(req.srcmpID));
        rowparams.addParam(param);
        param = new Param("snkmp",TEEthServiceOAMUtil.convertMpIDE2E2Ne(req.snkmpID));
        rowparams.addParam(param);
        param = new Param("outtime","0");
        rowparams.addParam(param);
        param = new Param("isLogFlag","0");
        rowparams.addParam(param);
        return inputData;
    }

}
