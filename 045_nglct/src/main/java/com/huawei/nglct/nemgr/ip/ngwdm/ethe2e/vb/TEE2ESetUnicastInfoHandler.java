/*
 * Writes a list of unicast forwarding entries to one NE and slot. handleRequestImpl returns early
 * with retCode 0 when the list is null or empty. It then runs the same interface check as the
 * query handler, turns each AsnUnicast into one Datainterface row in createInputData, and sends
 * the rows through TEEthServiceOAMUtil.performSubFunc with a fixed function code. parseOutputData
 * fills the result: replies with error code 0, 1 or 2 are marked successful. For codes 1 and 2,
 * getErrorCode takes the response code from the first row error and logs every row error it finds.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.f_interface.asnipvb.AsnSetUnicastReq;
import com.huawei.nglct.nemgr.f_interface.asnipvb.AsnSetUnicastRsp;
import com.huawei.nglct.nemgr.f_interface.asnipvb.AsnUnicast;
import com.huawei.nglct.nemgr.f_interface.asnipvb.AsnUnicastList;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2ESetUnicastInfoHandler extends TEWNEMgrHandler {

    protected final static Logger e2elogger = TELogFactory.getE2ELogger();
    @Override
    protected int handleRequestImpl(final FStruct fReq, final FStruct fRsp, final TaskMgr tm) {
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        AsnSetUnicastReq req = (AsnSetUnicastReq) fReq;
        AsnSetUnicastRsp rsp = (AsnSetUnicastRsp) fRsp;
        
        // Nothing is sent in this case. retCode is 0, and isSuccess is left as the response
        // already had it.
        if (req.routeList == null || req.routeList.isEmpty()) {
            rsp.result.retCode = BigInteger.valueOf(0L);
            e2elogger.info("AsnSetUnicastReq Unicast List is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(req.routeList));
            return 0;
        }
        
        int neid = req.neid.intValue();
        int slotid  = req.slotid.intValue();
        
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neid, slotid);

        // The error code from the check is returned as retCode, and no rows are built or sent.
        if (errInfo != null) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf((long)errInfo.errCode);
            e2elogger.info("handler AsnSetUnicastReq failed! retCode:" + rsp.result.retCode);
            return 0;
        }

        Datainterface inputData = createInputData(neid, slotid, req);
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neid, 2105382, inputData);
        parseOutputData(neid, slotid, outputData, rsp);
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    protected void parseOutputData(final int neID, final int slotID, final Datainterface outputData, final AsnSetUnicastRsp rsp) {
        if (outputData == null) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1090593060L);
            e2elogger.info("handler AsnSetUnicastReq failed! retCode:" + rsp.result.retCode);
            return;
        }
        
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Any reply code outside 0, 1 and 2 fails the whole request and becomes the retCode
        // unchanged.
        if (0 != errorCode && 2 != errorCode && 1 != errorCode) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf((long)errorCode);
            e2elogger.info("handler AsnSetUnicastReq failed! retCode:" + rsp.result.retCode);
            return;
        }
        // Codes 1 and 2 still count as success, but individual rows may carry errors, so retCode
        // is taken from those rows instead of being 0.
        rsp.result.isSuccess = true;
        if (0 == errorCode) {
            rsp.result.retCode = BigInteger.valueOf(0L);
        }
        else {
            rsp.result.retCode = getErrorCode(outputData);
        }
    }
    
    /**
     * Collects every row error code in row order and returns the first. For example, rows with
     * errors [5] and [7, 9] give 5. If no row has errors, it returns 1. Each code string must
     * parse as a long.
     */
    private BigInteger getErrorCode(final Datainterface outputData) {
        BussinessParams buss = outputData.getBussinessParams();
        RowParams rowParams;
        RowErrors rowErrors;
        List<BigInteger> errCodes = new ArrayList<BigInteger>();

        int len = buss.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowParams = buss.getRowParams(i);
            if (rowParams.getRowErrorsCount() > 0) {
                int jLen = rowParams.getRowErrorsCount();
                for (int j = 0; j < jLen; j++) {
                    rowErrors = rowParams.getRowErrors(j);
                    // Every row error is logged as it is collected, not only the one that is
                    // returned.
                    errCodes.add(BigInteger.valueOf(Long.valueOf(rowErrors.getErrorMessage().getErrorcode())));
                    logRowError(rowErrors);
                }
            }
        }
        
        if (!errCodes.isEmpty()) {
            return errCodes.get(0);
        }
        return BigInteger.valueOf(1L);
    }

    /**
     * Builds one log line per row error from its error code and the slotid, vbid, vlanid,
     * macaddress and vbport params. Any param that is absent is written as an empty string.
     */
    private void logRowError(final RowErrors rowErrors) {
        StringBuilder errStr = new StringBuilder();
        errStr.append("handler AsnSetUnicastReq detail(");
        errStr.append("errCode:" + rowErrors.getErrorMessage().getErrorcode() + ",");
        
        errStr.append("errParams[" + rowErrors.getErrorMessage().getErrorcode());
        errStr.append("slotid=" + (rowErrors.getParam("slotid") == null ? "" : rowErrors.getParam("slotid").getValue()));
        errStr.append("vbid=" + (rowErrors.getParam("vbid") == null ? "" : rowErrors.getParam("vbid").getValue()));
        errStr.append("vlanid=" + (rowErrors.getParam("vlanid") == null ? "" : rowErrors.getParam("vlanid").getValue()));
        errStr.append("macaddress=" + (rowErrors.getParam("macaddress") == null ? "" : rowErrors.getParam("macaddress").getValue()));
        errStr.append("vbport=" + (rowErrors.getParam("vbport") == null ? "" : rowErrors.getParam("vbport").getValue()));
        errStr.append("])");
      e2elogger.info(errStr.toString());
    }

    /**
     * Builds one row per requested entry, in request order. The NE and slot come from the request
     * header rather than from the entry. The entry's userid is sent as vbid and outPort.ifID as
     * vbport, which is the same mapping the query handler reads back. The MAC list is converted
     * into the NE string form by TEE2EVBUtil.
     */
    protected Datainterface createInputData(final int neid, final int slotid, final AsnSetUnicastReq req) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();

        inputData.setBussinessParams(bussiness);

        AsnUnicastList uniCasts = req.routeList;
        int len = uniCasts.size();
        AsnUnicast uniCast;
        RowParams rowparams;
        for (int i = 0; i < len; i++) {
            uniCast = (AsnUnicast) uniCasts.get(i);
            rowparams = new RowParams();

            // *创建表格中定义的入参
            rowparams.addParam("neid", String.valueOf(neid));
            rowparams.addParam("slotid", String.valueOf(slotid));
            rowparams.addParam("vbid", uniCast.index.userid.toString());
            rowparams.addParam("vlanid", uniCast.index.vlanid.toString());
            rowparams.addParam("macaddress", TEE2EVBUtil.convertToNeMacAddrStr(uniCast.index.macAddr));
            rowparams.addParam("vbport", uniCast.outPort.ifID.toString());
            rowparams.addParam("isLogFlag", "0");
            bussiness.addRowParams(rowparams);
        }

        return inputData;
    }

}
