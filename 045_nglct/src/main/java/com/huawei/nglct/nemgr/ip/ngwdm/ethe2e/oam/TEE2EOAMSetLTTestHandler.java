/*
 * Runs a link trace test between two maintenance points on one network element and turns the
 * returned rows into entries of a QAsnSetLTTestRsp. handleRequestImpl copies NE and slot into the
 * response and runs the interface precheck. It then sends the row from createLTTextInputData to
 * performSubFunc and, on a zero error code, converts each error-free row into a QAsnLTTestInfo.
 * The request is read as a QAsnSetLBTestReq, so it uses the same source, sink, NE and slot fields
 * as the loopback handler.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ipoam.QAsnLTTestInfo;
import com.huawei.network.qasn.m_q_ipoam.QAsnSetLBTestReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnSetLTTestRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EOAMSetLTTestHandler extends TEWNEMgrHandler{
    
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    private static final String TEST_RESULT_SUCCESS = "0";
    
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {        
        E2ELOGGER.info("handleRequestImpl: handle QAsnSetLTTestReq begin.");
        QAsnSetLBTestReq req = (QAsnSetLBTestReq)qReq;
        QAsnSetLTTestRsp rsp = (QAsnSetLTTestRsp)qRsp;
        rsp.neID = req.neID;
        rsp.slotID = req.slotID;

        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(req.neID, req.slotID);
        if (null != errInfo) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = errInfo.errCode;
            // A precheck failure returns before any NE call, with lttestinfoList left as it was.
            return 0;
        }
        Datainterface inputData = createLTTextInputData(req);
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(req.neID, 2105660, inputData);
        int result = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (result == 0) {
            QAsnLTTestInfo lttestinfo = null;
            RowParams rowParams = null;
            String testresult = "";
            // Rows are walked in the order the NE returned them, so the list follows that order. A
            // row with errors is skipped without adding an entry or changing the overall result.
            int length = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < length; i++) 
            {
                rowParams = outputData.getBussinessParams().getRowParams(i);
                if (rowParams.getRowErrorsCount() == 0) {
                    String srcmp =  rowParams.getParam("srcmp").getValue();
                    String snkmp = rowParams.getParam("snkmp").getValue();
                    String responsemp = rowParams.getParam("responsemp").getValue();               
                    // responsemptype and hopcount go through Integer.parseInt, so a non-numeric
                    // value throws NumberFormatException and ends the handler.
                    int responsemptype =  Integer.parseInt(rowParams.getParam("responsemptype").getValue());
                    int hopcount =  Integer.parseInt(rowParams.getParam("hopcount").getValue());
                    testresult = rowParams.getParam("testresult").getValue();
                    lttestinfo = new QAsnLTTestInfo();
                    lttestinfo.srcmpID = TEEthServiceOAMUtil.convertMpIDNeWithSplit2E2E(srcmp);
                    lttestinfo.snkmpID = TEEthServiceOAMUtil.convertMpIDNeWithSplit2E2E(snkmp);
                    lttestinfo.rspmpID = TEEthServiceOAMUtil.convertMpIDNeWithSplit2E2E(responsemp);
                    lttestinfo.rspmpType = responsemptype;
                    lttestinfo.hopNum = hopcount;
                    // Per-row success is true only when that row's testresult equals "0"; the
                    // overall result is set separately below.
                    lttestinfo.testresult.isSuccess = testresult.equals(TEST_RESULT_SUCCESS);                   
                    rsp.lttestinfoList.add(lttestinfo);			
                }
            }
            // The overall result is success whenever the call returned 0, even if every row had
            // errors or none came back and the list stays empty.
            rsp.result.isSuccess = true;
        } else {
            rsp.result.isSuccess = false;
            rsp.result.retCode = TEEthServiceOAMUtil.getFirstErrorCodeFromOutput(outputData);
        }
        E2ELOGGER.info("handleRequestImpl: handle QAsnSetLTTestReq end. result->" + result);
        return 0;
    }
    
    protected Datainterface createLTTextInputData(QAsnSetLBTestReq req)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        // Builds one row with NE, slot, the converted source and sink MP IDs, mode, outtime and
        // isLogFlag.
        Param param = new Param("neid",String.valueOf(req.neID));
        rowparams.addParam(param);
        param = new Param("slotid",String.valueOf(req.slotID));
        rowparams.addParam(param);
        param = new Param("srcmp",TEEthServiceOAMUtil.convertMpIDE2E2Ne(req.srcmpID));
        rowparams.addParam(param);
        param = new Param("snkmp",TEEthServiceOAMUtil.convertMpIDE2E2Ne(req.snkmpID));
        rowparams.addParam(param);
        // mode is sent as the literal text "NULL", not as a Java null.
        param = new Param("mode","NULL");
        rowparams.addParam(param);
        // out time default value is 0
        param = new Param("outtime","0");
        rowparams.addParam(param);
        param = new Param("isLogFlag","0");
        rowparams.addParam(param);
        return inputData;
    }

}
