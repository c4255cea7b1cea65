/*
 * Sets the maximum MAC count for each VLAN of a virtual bridge. handleRequestImpl turns each
 * requested VLAN into a row, runs device function 2143015 through TEE2EVBUtil.performSubFunc and
 * hands the output to parseOutputData. The response lists only the failed VLANs, in seterrlist.
 * The overall code depends on how many of the requested VLANs failed.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos.TEEthQosUtil;
import com.huawei.trans.fasn.asn_ip.ems_ip_fdb.AsnSetVlanMaxMacReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_fdb.AsnSetVlanMaxMacRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_fdb.AsnVlanMacContent;
import com.huawei.trans.fasn.asn_ip.ems_ip_fdb.AsnfdbVlanErr;
import com.huawei.trans.fasn.asn_ip.ems_ip_fdb.AsnfdbVlanErrList;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TESetVlanMaxMacHandler extends TEWNEMgrHandler {
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    @Override
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm) {
        // The raw request is logged before the cast, so even an unexpected request type appears in
        // the log.
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        AsnSetVlanMaxMacReq req = (AsnSetVlanMaxMacReq) fReq;
        AsnSetVlanMaxMacRsp rsp = (AsnSetVlanMaxMacRsp) fRsp;
        if (null != req && !req.vlanMacList.isEmpty()) {
            int neID = req.neid.intValue();
            Datainterface inputData = this.createInputData(req);
            Datainterface outputData = TEE2EVBUtil.performSubFunc(neID, 2143015,
                    inputData);
            this.parseOutputData(neID, outputData, req, rsp);
        } else {
            // An absent or empty VLAN list is answered with code 0 without calling performSubFunc.
            TEE2EVBUtil.fillAsnSingleReturn(0, rsp.result);
            e2elogger.info("AsnSetVlanMaxMacHand req is null!");
        }
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * Builds one row per VLAN entry, and each row repeats the request's neid and slotid.
     * maccapacity is built with new String from maxMac rather than from a number, and isLogFlag is
     * always "0".
     */
    protected Datainterface createInputData(AsnSetVlanMaxMacReq req) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = null;
        String neID = String.valueOf(req.neid.intValue());
        String slotid = String.valueOf(req.slotid);
        int len = req.vlanMacList.size();
        for (int i = 0; i < len; i++) {
            AsnVlanMacContent macContent = req.vlanMacList.get(i);
            rowparams = new RowParams();
            rowparams.addParam("neid", neID);
            rowparams.addParam("slotid", slotid);
            rowparams.addParam("vbid", String.valueOf(macContent.vbID));
            rowparams.addParam("vlanid", String.valueOf(macContent.vlanID));
            rowparams.addParam("maccapacity", new String(macContent.maxMac));
            rowparams.addParam("isLogFlag", "0");
            bussiness.addRowParams(rowparams);
        }
        return inputData;
    }

    protected void parseOutputData(int neID, Datainterface outputData, AsnSetVlanMaxMacReq req,
            AsnSetVlanMaxMacRsp rsp) {
        // The error list is created before any early return, so the response always carries a
        // list. It stays empty when the output is null or the top-level code is rejected.
        rsp.seterrlist = new AsnfdbVlanErrList();
        AsnfdbVlanErr errInfo = null;

        // A null output gives code 1090593060. A top-level code other than 0, 1 or 2 is copied to
        // rsp.result, and no rows are read.
        if (null == outputData) {
            TEE2EVBUtil.fillAsnSingleReturn(1090593060, rsp.result);
            return;
        }

        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != errorCode && 1 != errorCode && 2 != errorCode) {
            TEE2EVBUtil.fillAsnSingleReturn(errorCode, rsp.result);
            return;
        }

        BussinessParams bussiness = outputData.getBussinessParams();

        if (bussiness != null) {
            int len = bussiness.getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowParams row = bussiness.getRowParams(i);
                // Only the first error of a row is read, so each failing row adds exactly one
                // entry with its vlanid and code.
                if ((row.getRowErrorsCount() != 0)) {
                    int retCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                    int vlanID = TEEthQosUtil.getIntParamValue(row.getRowErrors(0).getParam("vlanid"));
                    errInfo = getAsnfdbVlanErr(vlanID, retCode);
                    rsp.seterrlist.add(errInfo);
                }
            }

        }
        // 获取结果
        if (rsp.seterrlist.isEmpty()) {
            TEE2EVBUtil.fillAsnSingleReturn(0, rsp.result);
        } else {
            if (rsp.seterrlist.size() >= req.vlanMacList.size()) {
                TEE2EVBUtil.fillAsnSingleReturn(1090650122, rsp.result);
            } else {
                TEE2EVBUtil.fillAsnSingleReturn(1090650121, rsp.result);
            }
        }

    }

    /**
     * Builds one failed-VLAN entry whose setresult is filled from errCode.
     */
    private static AsnfdbVlanErr getAsnfdbVlanErr(int vlanID, int errCode) {
        AsnfdbVlanErr errInfo = new AsnfdbVlanErr();
        TEE2EVBUtil.fillAsnSingleReturn(errCode, errInfo.setresult);
        errInfo.vlanID = BigInteger.valueOf(vlanID);
        return errInfo;
    }

}
