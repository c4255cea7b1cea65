/*
 * Handles a request to change the minimum active link count of one or more PLA groups on a single
 * NE. handleRequestImpl validates the request and re-establishes the SBI link when the NE's log
 * status is not 1. It then builds one input row per requested group with createInputData, runs a
 * sub-function through TEE2Util.performSubFunc and passes the output to parseOutputData.
 * parseOutputData sets the overall result and copies into the response only those request items
 * whose rows report errors, matched by group ID through getAsnPTNPhyLinkAggrMod. Every path
 * returns 0, so the outcome is reported in rsp.result.
 */
package com.huawei.nglct.nemgr.rtn.e2e.pla;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.asn.e2e.pla.AsnPTNModifyPhyLinkAggrReq;
import com.huawei.trans.asn.e2e.pla.AsnPTNModifyPhyLinkAggrRsp;
import com.huawei.trans.asn.e2e.pla.AsnPTNPlaMod;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * PLA修改参数处理类
 */
public class TEE2EModifyPLAHandler extends TEWNEMgrHandler {

    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    @Override
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm) {
        AsnPTNModifyPhyLinkAggrReq req = (AsnPTNModifyPhyLinkAggrReq) fReq;
        AsnPTNModifyPhyLinkAggrRsp rsp = (AsnPTNModifyPhyLinkAggrRsp) fRsp;

        // An empty or incomplete request is answered as success (code 0) without contacting the
        // NE.
        if (null == req || req.plaModList.isEmpty() || null == req.neID) {
            TEE2Util.fillAsnSingleReturn(0, rsp.result);
            e2elogger.info("TEE2EModifyPLAHandler req is null!");
            return 0;
        }

        int neID = req.neID.intValue();
        // 如果SBI未连接，则重新建链
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // An NE missing from the list gets no reconnect attempt, and the sub-function still runs.
        if (null != ne && 1 != ne.getLogStatus()) {
            TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
        }
        Datainterface inputData = createInputData(req);
        // The output is null when no sub-function description is found; parseOutputData maps that
        // case to a fixed error code.
        Datainterface outputData = TEE2Util.performSubFunc(neID, 2179789, inputData);
        parseOutputData(neID, outputData, req, rsp);
        return 0;
    }

    /**
     * 创建请求子功能所需要的参数
     *
     * @param req 请求参数
     * @return
     */
    protected Datainterface createInputData(AsnPTNModifyPhyLinkAggrReq req) {
        // Every row repeats the NE ID and sets isLogFlag to "0". The group ID goes in as ggroupid,
        // which parseOutputData later reads back from error rows to match items.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = null;
        int neID = req.neID.intValue();
        AsnPTNPlaMod plaModObj = null;
        int len = req.plaModList.size();
        for (int i = 0; i < len; i++) {
            // 封装成请求子功能需要的参数
            plaModObj = (AsnPTNPlaMod) req.plaModList.get(i);
            rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(neID));
            rowparams.addParam("ggroupid", String.valueOf(plaModObj.plaID));
            rowparams.addParam("minUpLinkTH", String.valueOf(plaModObj.minActiveLinks));
            rowparams.addParam("isLogFlag", "0");
            bussiness.addRowParams(rowparams);
        }
        return inputData;
    }

    /**
     * 解析子功能输出，给从字段赋值
     * @param neID      网元ID
     * @param outputData
     * @param req
     * @param rsp
     */
    protected void parseOutputData(int neID, Datainterface outputData, AsnPTNModifyPhyLinkAggrReq req,
                                   AsnPTNModifyPhyLinkAggrRsp rsp) {
        if (null == outputData) {
            TEE2Util.fillAsnSingleReturn(1090593060, rsp.result);
            return;
        }

        // Integer.parseInt throws NumberFormatException if the code is not a decimal string. Codes
        // 0, 1 and 2 go on to per-row checking; any other code is copied straight into rsp.result
        // and no items are listed.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != errorCode && 1 != errorCode && 2 != errorCode) {
            TEE2Util.fillAsnSingleReturn(errorCode, rsp.result);
            return;
        }

        BussinessParams bussiness = outputData.getBussinessParams();
        if (null != bussiness) {
            int len = bussiness.getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowParams row = bussiness.getRowParams(i);
                // Rows without errors are skipped, and only the first row error of each failed row
                // is used.
                if (0 == row.getRowErrorsCount()) {
                    continue;
                }
                // 标识行操作错误
                int retCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                // getIntParamValue yields -1 for a missing or "-" value, so such rows match an
                // item only if the request holds plaID -1.
                int plaID = TEE2Util.getIntParamValue(row.getRowErrors(0).getParam("ggroupid"));
                AsnPTNPlaMod plaObj = getAsnPTNPhyLinkAggrMod(req, plaID);
                if (null != plaObj) {
                    TEE2Util.fillAsnSingleReturn(retCode, plaObj.result);
                    // The request item itself is added, so the response entry carries the row's
                    // code in its result field.
                    rsp.plaModList.add(plaObj);
                }
            }
        }
        // The overall result is success only when no item was listed; otherwise a fixed error code
        // is set while each listed item keeps its own code.
        if (rsp.plaModList.isEmpty()) {
            TEE2Util.fillAsnSingleReturn(0, rsp.result);
        } else {
            TEE2Util.fillAsnSingleReturn(1090650121, rsp.result);
        }
    }

    /**
     * 查找对应plaID的修改项
     * @param req 输入参数
     * @param plaID PLA组ID
     * @return
     */
    private AsnPTNPlaMod getAsnPTNPhyLinkAggrMod(AsnPTNModifyPhyLinkAggrReq req, int plaID) {
        // Linear search. With duplicate IDs the earliest item wins, and a miss returns null.
        AsnPTNPlaMod plaObj = null;
        int len = req.plaModList.size();
        for (int i = 0; i < len; i++) {
            plaObj = (AsnPTNPlaMod) req.plaModList.get(i);
            if (plaObj.plaID.intValue() == plaID) {
                // 找到对应plaID的修改项
                return plaObj;
            }
        }
        return null;
    }

}
