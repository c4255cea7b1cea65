/*
 * Queries the unicast forwarding entries of one NE and slot, optionally narrowed to a virtual
 * bridge ID. handleRequestImpl first runs an interface check on the NE and slot. It then builds a
 * one-row Datainterface query with createQueryInputData, sends it through
 * TEEthServiceOAMUtil.performSubFunc with a fixed function code, and hands the reply to
 * parseOutputData. That method marks the response failed if the reply is missing, carries an error
 * code other than 0, 1 or 2, or has no business params. Otherwise it marks success and adds one
 * AsnUnicast per row without row errors. The handler returns 0 on every path, so callers must read
 * rsp.result for the outcome.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos.TEEthQosUtil;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnGetUnicastReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnGetUnicastRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnUnicast;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EGetUnicastInfoHandler extends TEWNEMgrHandler {

    protected final static Logger e2elogger = TELogFactory.getE2ELogger();
    @Override
    protected int handleRequestImpl(final FStruct fReq, final FStruct fRsp, final TaskMgr tm) {
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        AsnGetUnicastReq req = (AsnGetUnicastReq) fReq;
        AsnGetUnicastRsp rsp = (AsnGetUnicastRsp) fRsp;
        int neID = req.neid.intValue();
        int slotID = req.slotid.intValue();
        // A zero or negative bridge ID becomes 0. For example, -5 gives 0 and 7 stays 7.
        int vbID = (int) req.vbid.intValue() <= 0 ?  0: req.vbid.intValue();  
        
        // A non-null result means the NE or slot fails the check. Its error code is copied into
        // the response and no query is sent.
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neID, slotID);

        if (errInfo != null) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf((long)errInfo.errCode);
            e2elogger.info("handler AsnGetUnicastReq failed! retCode:" + rsp.result.retCode);
            return 0;
        }
        
        Datainterface inputData = createQueryInputData(neID, slotID, vbID);
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neID, 2105384, inputData);
        parseOutputData(neID, slotID, outputData, rsp);
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    protected void parseOutputData(final int neID, final int slotID, final Datainterface outputData, final AsnGetUnicastRsp rsp) {
        if (outputData == null) {
            rsp.result.isSuccess = false;
            // The same fixed code is used below when the business params are missing, so the two
            // failures cannot be told apart by retCode alone.
            rsp.result.retCode = BigInteger.valueOf(1090593060L);
            e2elogger.info("handler AsnGetUnicastReq failed! retCode:" + rsp.result.retCode);
            return;
        }
        
        // The reply's error code string must parse as an int, or parseInt throws. Codes 0, 1 and 2
        // all go on to row parsing, and any other code becomes the response code.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != errorCode && 1 != errorCode && 2 != errorCode) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf((long)errorCode);
            e2elogger.info("handler AsnGetUnicastReq failed! retCode:" + rsp.result.retCode);
            return;
        }
        
        BussinessParams bussiness = outputData.getBussinessParams();
        if (bussiness == null) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1090593060L);
            e2elogger.info("handler AsnGetUnicastReq failed! retCode:" + rsp.result.retCode);
            return;
        }
        
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0L);
        
        // Set on every successful reply, even when no rows end up in the route list.
        rsp.isVlanUnicast = true;
        RowParams row;
        List<String> uniCastLogs = new ArrayList<String>();
        int len = bussiness.getRowParamsCount();
        
        for(int i=0; i<len; ++i) {
            row = bussiness.getRowParams(i);
            // Rows that carry errors are skipped without logging. Only error-free rows become
            // entries.
            if (row.getRowErrorsCount() == 0) {
                AsnUnicast uniCast = new AsnUnicast();
                
                // The row's vbid column becomes the index user ID, and vbport becomes the out-port
                // interface ID. The out-port slot comes from the request, not from the row, and
                // the interface type and route status are always 0.
                uniCast.index.userid = BigInteger.valueOf(TEEthQosUtil.getIntParamValue(row.getParam("vbid")));
                uniCast.index.vlanid = BigInteger.valueOf(TEEthQosUtil.getIntParamValue(row.getParam("vlanid")));
                // The NE's MAC string is converted into the ASN MAC list by TEE2EVBUtil.
                uniCast.index.macAddr.addAll(TEE2EVBUtil.convertToMacAddrList(row.getParam("macaddress").getValue()));
                
                uniCast.outPort.slotID = BigInteger.valueOf(slotID);
                uniCast.outPort.ifType = BigInteger.valueOf(0);
                uniCast.outPort.ifID = BigInteger.valueOf(TEEthQosUtil.getIntParamValue(row.getParam("vbport")));
                uniCast.routeStatus = BigInteger.valueOf(0);
                rsp.routeList.add(uniCast);
                uniCastLogs.add(TEAsn1Util.getAsn1String(uniCast));
            }
        }
        
        // All added entries are logged together in one line, and nothing is logged when no row was
        // usable.
        if (uniCastLogs.size() > 0) {
            e2elogger.info("handler AsnGetUnicastReq success! add an record:" + uniCastLogs);
        }
    }

    /**
     * Builds a single row with the NE, slot and bridge ID, plus the fixed values vlanid -1,
     * macaddress of twelve f characters and isLogFlag 0. These fixed values are sent with every
     * query.
     */
    protected Datainterface createQueryInputData(final int neID, final int slotID, int vbID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        
        param = new Param("vbid", String.valueOf(vbID));
        rowparams.addParam(param);
        
        param = new Param("vlanid",  String.valueOf(-1));
        rowparams.addParam(param);
        
        param = new Param("macaddress",  "ffffffffffff");
        rowparams.addParam(param);
        
        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);
        
        return inputData;
    }
}
