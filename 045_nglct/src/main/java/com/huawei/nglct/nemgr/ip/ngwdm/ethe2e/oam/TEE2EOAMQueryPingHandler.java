/*
 * Queries the ping settings of one MP. It checks the NE slot interface, then sends command 2106041
 * with the NE, slot and converted source MP ID. Frame length, timeout, MP ID and MP IP are read
 * from the first output row into the response. On failure the response gets -1 values, the
 * request's MP ID and the first error code found in the output.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherQueryPingReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnEtherQueryPingRsp;
import com.huawei.network.qasn.m_q_ipoam.QAsnEthermpID;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EOAMQueryPingHandler extends TEWNEMgrHandler
{
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        E2ELOGGER.info("handleRequestImpl: handle QAsnEtherQueryPingReq begin.");

        QAsnEtherQueryPingReq req = (QAsnEtherQueryPingReq)qReq;
        QAsnEtherQueryPingRsp rsp = (QAsnEtherQueryPingRsp)qRsp;

        // This handler writes into the result object the response already carries rather than
        // creating a new one.
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(req.neID, req.slotID);
        if (null != errInfo)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = errInfo.errCode;
            return 0;
        }

        Datainterface inputData = createPerformInputData(req);

        // 2106041: 查询Ping参数的命令字
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(req.neID,
                                                                      2106041,
                                                                      inputData);

        // 返回错误码
        int result = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Codes 0 and 1 both read the first row, but for code 1 the failure block below then
        // overwrites everything with -1 and the request's MP ID and sets isSuccess to false.
        if (0 == result || 1 == result)
        {
            BussinessParams outputBussi = outputData.getBussinessParams();
            if (outputBussi.getRowParamsCount() > 0)
            {
                int frameLen = Integer.parseInt(outputBussi.getRowParams(0).getParam("frameLength").getValue());
                int timeout = Integer.parseInt(outputBussi.getRowParams(0).getParam("timeout").getValue());
                String mpID = outputBussi.getRowParams(0).getParam("mpID").getValue();
                // Here the MP ID comes from the device output, converted back by
                // convertMpIDNe2E2E, rather than copied from the request.
                rsp.srcMPID = TEEthServiceOAMUtil.convertMpIDNe2E2E(mpID);
                rsp.frameLen = frameLen;
                rsp.timeOut = timeout;

                String mpIP = outputBussi.getRowParams(0).getParam("mpIP").getValue();
                if (null != mpIP && !mpIP.equals(""))
                {
                    // mpIP is read as hexadecimal and cast to int, keeping the low 32 bits.
                    // Example: "0000000A" gives 10, while "80000000" gives -2147483648. A null or
                    // empty mpIP gives -1.
                    rsp.srcMPIP = (int)Long.parseLong(mpIP, 16);
                }
                else
                {
                    rsp.srcMPIP = -1;
                }
                rsp.result.isSuccess = true;
            }
        }
        if (0 != result)
        { // 非成功时填充无效值
            rsp.frameLen = -1;
            rsp.timeOut = -1;
            // On failure the MP ID echoes the request because no usable output value exists.
            rsp.srcMPID = (QAsnEthermpID)req.srcMPID.clone();
            rsp.srcMPIP = -1;
            rsp.result.isSuccess = false;
            rsp.result.retCode = TEEthServiceOAMUtil.getFirstErrorCodeFromOutput(outputData);
        }

        E2ELOGGER.info("handleRequestImpl: handle QAsnEtherQueryPingReq end. result->" + result);
        return 0;
    }

    /**
     * Builds a single row holding neid, slotid, the source MP ID converted by convertMpIDE2E2Ne,
     * and isLogFlag.
     */
    protected Datainterface createPerformInputData(QAsnEtherQueryPingReq req)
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
