/*
 * Answers a request asking which ports of given network elements have DCN access enabled, for a
 * given port type per element. onReceiveAsnReq walks the request entries in order. For each entry,
 * queryDCNEnable connects to the element, finds a sub-function, and runs it through the business
 * process with an input row of element id and access type. genRspFromOutput then turns the
 * returned rows into one response entry. All entries share one response object, so its errCode
 * reflects the last entry handled, and any exception stops the loop and overwrites errCode with a
 * generic message for the current element.
 */
package com.huawei.nglct.nemgr.rtn.dcnvlan;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.webtrans.nce.dcnvlan.asnbean.AsnNePortDCNEnable;
import com.huawei.nglct.webtrans.nce.dcnvlan.asnbean.AsnNePortType;
import com.huawei.nglct.webtrans.nce.dcnvlan.asnbean.AsnPortDCNEnableStatus;
import com.huawei.nglct.webtrans.nce.dcnvlan.asnbean.AsnQueryDCNEnableReq;
import com.huawei.nglct.webtrans.nce.dcnvlan.asnbean.AsnQueryDCNEnableRsp;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询DCN使能开关
 */
public class TEQueryDCNEnableTask {

    private static final Logger logger = LoggerFactory.getLogger(TEQueryDCNEnableTask.class);

    /**
     * Compared with the business process's error message, together with SUCCESS_INFO, to decide
     * whether the query output counts as a failure.
     */
    private static final String SUCCESS_CODE = "0";

    private static final String SUCCESS_INFO = "Operation succeeded";

    public void onReceiveAsnReq(AsnQueryDCNEnableReq req, AsnQueryDCNEnableRsp rsp, Task task) {
        logger.info("TEQueryDCNEnableTask: start get dcn vlan, the req is :{}", req.nePortTypeList);
        // Declared outside the try so the catch can report the element being handled when the
        // exception was thrown; it stays 0 if no entry was reached.
        int neId = 0;
        try {
            // An empty list leaves rsp untouched, and entries already added before an exception
            // stay in rsp.
            for (int i = 0; i < req.nePortTypeList.size(); i++) {
                AsnNePortType nePortType = (AsnNePortType) req.nePortTypeList.get(i);
                neId = nePortType.neId;
                queryDCNEnable(nePortType, rsp);
            }
        } catch (Exception e) {
            logger.error("get dcn enable error", e);
            genRspErrorCode(rsp, neId);
        }
    }

    private void queryDCNEnable(AsnNePortType nePortType, AsnQueryDCNEnableRsp rsp) throws Exception {
        int neId = nePortType.neId;
        // A non-zero code marks rsp as failed but does not stop onReceiveAsnReq, so a later entry
        // that succeeds sets isSuccess back to true.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
        if (0 != retCode) {
            logger.error("Login in Ne Failed, neId = " + neId);
            rsp.errCode.isSuccess = false;
            return;
        }
        int sfid = 0x00202339;
        SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
        // Tries the element-specific sub-function first, then the generic one; if neither exists
        // the entry is skipped without changing rsp.
        if (null == subFunc) {
            subFunc = TECreateObjectFactory.getSubFunc(sfid);
            if (null == subFunc) {
                return;
            }
        }
        Datainterface memeryData = new Datainterface();
        Datainterface outputData =
            TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc,
                createDCNVlanInputData(neId, nePortType), memeryData, null, null, 1);

        genRspFromOutput(rsp, nePortType, outputData);
        logger.info("TEQueryDCNEnableTask: end get dcn vlan");
    }

    private void genRspErrorCode(AsnQueryDCNEnableRsp rsp, int neId) {
        rsp.errCode.isSuccess = false;
        // getBytes() with no argument encodes the message in the platform default charset.
        rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(neId, 0x4101F003).getErrorinfo().getBytes();
    }

    private Datainterface createDCNVlanInputData(int neId, AsnNePortType nePortType) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams row = new RowParams();
        // The single input row carries the element id and the requested port type under the key
        // "accesstype".
        row.addParam("neid", String.valueOf(neId));
        row.addParam("accesstype", String.valueOf(nePortType.portType));
        bussiness.addRowParams(row);
        inputData.setBussinessParams(bussiness);
        return inputData;
    }

    private void genRspFromOutput(AsnQueryDCNEnableRsp rsp, AsnNePortType nePortType, Datainterface outputData) {
        // With no output or no rows, nothing is added for this entry and errCode keeps whatever an
        // earlier entry set.
        if (null == outputData || null == outputData.getBussinessParams()
            || null == outputData.getBussinessParams().getRowParams()) {
            return;
        }
        // Output counts as failed only when both the code is not "0" and the info is not
        // SUCCESS_INFO; for example code "5" with info "Operation succeeded" passes as success.
        if (!outputData.getErrorMessage().getErrorcode().equals(SUCCESS_CODE)
            && !outputData.getErrorMessage().getErrorinfo().equals(SUCCESS_INFO)) {
            logger.info("TEQueryDCNEnableTask: gen Rsp wrong, the errorCode is {} , errorInfo is :{}", outputData
                .getErrorMessage().getErrorcode(), outputData.getErrorMessage().getErrorinfo());
            rsp.errCode.isSuccess = false;
            rsp.errCode.reason = outputData.getErrorMessage().getErrorinfo().getBytes();
            return;
        }

        // One response element per request entry, collecting the statuses of all ports the query
        // returned.
        AsnNePortDCNEnable nePortDCN = new AsnNePortDCNEnable();
        for (RowParams row : outputData.getBussinessParams().getRowParams()) {
            AsnPortDCNEnableStatus status = new AsnPortDCNEnableStatus();
            // A row is used only if all four values are present and non-empty, and partial rows
            // are dropped silently. Values are then parsed, so a non-numeric one throws
            // NumberFormatException up to the catch in onReceiveAsnReq. For example soltid "3",
            // subboardid "0", portid "2", accesssta "1" give board 3, subCard 0, port 2,
            // enableStatus 1.
            if (null != row.getParam("soltid") && !TEStringUtils.isEmpty(row.getParam("soltid").getValue())
                && null != row.getParam("subboardid") && !TEStringUtils.isEmpty(row.getParam("subboardid").getValue())
                && null != row.getParam("portid") && !TEStringUtils.isEmpty(row.getParam("portid").getValue())
                && null != row.getParam("accesssta") && !TEStringUtils.isEmpty(row.getParam("accesssta").getValue())) {
                status.board = Integer.parseInt(row.getParam("soltid").getValue());
                status.subCard = Integer.parseInt(row.getParam("subboardid").getValue());
                status.port = Integer.parseInt(row.getParam("portid").getValue());
                status.enableStatus = Integer.parseInt(row.getParam("accesssta").getValue());
                nePortDCN.portDCNEnableStatusList.add(status);
            }
        }
        // Element id and port type come from the request entry, not from the returned rows.
        nePortDCN.portType = nePortType.portType;
        nePortDCN.neId = nePortType.neId;

        // Added and marked successful even when no row qualified, giving an element with an empty
        // status list.
        rsp.nePortDCNEnableList.add(nePortDCN);
        rsp.errCode.isSuccess = true;
    }
}
