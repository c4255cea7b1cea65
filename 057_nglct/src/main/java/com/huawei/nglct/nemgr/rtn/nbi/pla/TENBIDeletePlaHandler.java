/*
 * Deletes a protection group on a network element from a delete-port request that arrives as
 * generic FStruct objects. execute checks the request, looks up the element given by the first
 * port index's neID and connects when its login status is not 1. createInputData then builds one
 * row, a fixed delete sub-function runs, and parseOutputData adds a port result for each row that
 * reports an error. After that run, the final result field depends only on whether
 * rsp.result.errList holds entries.
 */
package com.huawei.nglct.nemgr.rtn.nbi.pla;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_interface_op.QAsnDeletePortReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnDeletePortRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TENBIDeletePlaHandler {

    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    /**
     * 删除保护组
     * <p>
     * 
     * @param fReq 请求
     * @param fRsp 应答
     * @param task 任务基类
     */
    public void execute(FStruct fReq, FStruct fRsp, Task task) {
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));

        // If the caller passes other request or response types, these casts throw
        // ClassCastException.
        QAsnDeletePortReq req = (QAsnDeletePortReq)(Object)fReq;
        QAsnDeletePortRsp rsp = (QAsnDeletePortRsp)(Object)fRsp;

        // 获取参数
        if (req == null || req.portIndexList == null || req.portIndexList.size() <= 0) {
            // A null or empty index list ends the call with the fixed rejection code; afterwards
            // only the first index is used.
            TENBIPlaUtil.fillQAsnSingleReturn(1107427165, rsp.result);
            e2elogger.info("TENBIGetPlaByNeHandler req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return;
        }

        QAsnUniResID portIndex = (QAsnUniResID)req.portIndexList.get(0);
        // The element ID is read directly from portIndex.neID rather than parsed from the FDN.
        int neID = portIndex.neID;

        final TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            // NE_IS_NOT_EXIST
            TENBIPlaUtil.fillQAsnSingleReturn(1090596385, rsp.result);
            e2elogger.info("The neid " + neID + "is not exist!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return;
        }

        int colresult = 0;
        // 网元登录状态不为1时尝试建链，失败则返回结果
        if (1 != ne.getLogStatus()) {
            colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            if (0 != colresult) {
                TENBIPlaUtil.fillQAsnSingleReturn(colresult, rsp.result);
                e2elogger.info("The neid " + neID + "can not connect!");
                e2elogger.info(TEAsn1Util.getAsn1String(rsp));
                return;
            }
        }

        // Any exception while building the input, running the sub-function or reading its output
        // is logged and mapped to the same code used for a null output.
        try {
            Datainterface inputData = createInputData(req);

            Datainterface outputData = TENBIPlaUtil.performSubFunc(neID, 2179776, inputData);

            parseOutputData(neID, outputData, req, rsp);
        } catch (Exception e) {
            e2elogger.error("TENBIDeletePlaHandler", e);
            TENBIPlaUtil.fillQAsnSingleReturn(1090593060, rsp.result);
        }

        // This overwrites the result code filled in by parseOutputData or the catch block: a null
        // or empty errList gives 0, and any entry gives one fixed code. The early returns above
        // skip this step and keep their own codes.
        if (rsp.result.errList == null || rsp.result.errList.isEmpty()) {
            rsp.result.result = 0;
        }
        else {
            rsp.result.result = 1090650122;
        }

        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
    }

    /**
     * 组装子功能框架输入参数
     * <p>
     * 
     * @param req 请求
     * @return 返回结果
     */
    protected Datainterface createInputData(QAsnDeletePortReq req) {
        // Builds one row holding the element ID, the group ID parsed from the first index's FDN
        // and isLogFlag 0. A group ID of 0 or less returns null instead, and execute passes that
        // null to the sub-function call unchanged.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = null;

        QAsnUniResID portIndex = (QAsnUniResID)req.portIndexList.get(0);
        int neID = portIndex.neID;
        int ggroupid = TENBIPlaUtil.getPlaIDFromFdn(new String(portIndex.strFDN));

        if (ggroupid <= 0) {
            return null;
        }

        rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neID));
        rowparams.addParam("ggroupid", String.valueOf(ggroupid));
        rowparams.addParam("isLogFlag", "0");
        bussiness.addRowParams(rowparams);

        return inputData;
    }

    /**
     * 组装应答结构体
     * <p>
     * 
     * @param neID 网元id
     * @param outputData 应答
     * @param req 请求
     * @param rsp 应答
     */
    protected void parseOutputData(int neID, Datainterface outputData, QAsnDeletePortReq req, QAsnDeletePortRsp rsp) {
        // 输出结果判断
        if (outputData == null) {
            // A null output gets the same fixed code as an exception in execute.
            TENBIPlaUtil.fillQAsnSingleReturn(1090593060, rsp.result);
            return;
        }

        final int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Codes 0, 1 and 2 go on to the rows; any other top-level code is reported unchanged.
        if ((0 != errorCode) && (1 != errorCode) && (2 != errorCode)) {
            TENBIPlaUtil.fillQAsnSingleReturn(errorCode, rsp.result);
            return;
        }

        // 组装结构体
        BussinessParams bussiness = outputData.getBussinessParams();
        if (bussiness != null) {
            int len = bussiness.getRowParamsCount();
            // Every row with errors adds its own port result, built from that row's first error
            // code and ggroupid, and the response result is filled again for each one. On success,
            // no port result is added.
            for (int i = 0; i < len; i++) {
                RowParams row = bussiness.getRowParams(i);

                // 判断是否有错
                if (row.getRowErrorsCount() != 0) {
                    int retCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                    int plaID = TENBIPlaUtil.getIntParamValue(row.getRowErrors(0).getParam("ggroupid"));

                    QAsnPortResult portResult = new QAsnPortResult();
                    AsnUtil.setDefaultAsnValue(portResult);
                    portResult.portIndex.neID = neID;
                    portResult.portIndex.strFDN = TENBIPlaUtil.constructPlaFdnID(neID, plaID);
                    TENBIPlaUtil.fillQAsnSingleReturn(retCode, portResult.result);
                    TENBIPlaUtil.fillQAsnSingleReturn(retCode, rsp.result);
                    rsp.portResultList.add(portResult);
                }

            }
        }
    }
}
