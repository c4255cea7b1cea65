/*
 * Queries the performance test settings of one MP. It checks the NE slot interface, then sends
 * command 2106044 with the NE, slot and converted source MP ID. Frame length and timeout are
 * copied from the first output row into the response. On failure the response gets -1 values and
 * the first error code found in the output.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherQueryPFMtestReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherQueryPFMtestRsp;
import com.huawei.network.qasn.m_q_ipoam.QAsnEthermpID;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EOAMQueryPFMHandler extends TEWNEMgrHandler
{
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    /*
     * 查询以太OAM性能测试参数
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        E2ELOGGER.info("handleRequestImpl: handle QAsnEtherQueryPFMtestReq begin.");

        QAsnEtherQueryPFMtestReq req = (QAsnEtherQueryPFMtestReq)qReq;
        QAsnEtherQueryPFMtestRsp rsp = (QAsnEtherQueryPFMtestRsp)(Object)qRsp;
        // A fresh result replaces any previous one before the first return.
        rsp.result = new QAsnSingleReturn();

        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(req.neID, req.slotID);
        if (null != errInfo)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = errInfo.errCode;
            // On an interface error no command is sent, and frameLen, timeOut and srcMPID are left
            // unchanged.
            return 0;
        }

        Datainterface inputData = createPerformInputData(req);

        // 2106044: 查询性能测试结果的命令字
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(req.neID,
                                                                      2106044,
                                                                      inputData);

        // 返回错误码
        int result = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Codes 0 and 1 both read the first row, but code 1 then also enters the failure block
        // below, which overwrites those values with -1 and clears isSuccess. With code 0 and no
        // rows, isSuccess stays as the fresh result holds it.
        if (0 == result || 1 == result)
        {
            BussinessParams outputBussi = outputData.getBussinessParams();
            if (outputBussi.getRowParamsCount() > 0)
            {
                int frameLen = Integer.parseInt(outputBussi.getRowParams(0).getParam("frameLength").getValue());
                int timeout = Integer.parseInt(outputBussi.getRowParams(0).getParam("timeout").getValue());
                // The response's srcMPID is a clone of the request's, not a value read from the
                // output.
                rsp.srcMPID = (QAsnEthermpID)req.srcMPID.clone();
                rsp.frameLen = frameLen;
                rsp.timeOut = timeout;
                rsp.result.isSuccess = true;
            }
        }
        
        if (0 != result)
        { // 非成功时填充无效值
            rsp.frameLen = -1;
            rsp.timeOut = -1;
            rsp.srcMPID = (QAsnEthermpID)req.srcMPID.clone();
            rsp.result.isSuccess = false;
            rsp.result.retCode = TEEthServiceOAMUtil.getFirstErrorCodeFromOutput(outputData);
        }

        E2ELOGGER.info("handleRequestImpl: handle QAsnEtherQueryPFMtestReq end. result->" + result);
        return 0;
    }

    /**
     * Builds a single row holding neid, slotid, the source MP ID converted by convertMpIDE2E2Ne,
     * and isLogFlag.
     */
    protected Datainterface createPerformInputData(QAsnEtherQueryPFMtestReq req)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);

        Param param = new Param("neid", String.valueOf(req.neID));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(req.slotID));
        rowparams.addParam(param);
        param = new Param("mpID", TEEthServiceOAMUtil.convertMpIDE2E2Ne(req.srcMPID));
        rowparams.addParam(param);
        param = new Param("isLogFlag", "0");// 0:不保存结果
        rowparams.addParam(param);
        return inputData;
    }
}
