/*
 * Sets the MAC capacity of virtual-bridge ports on one network element and slot. Each requested
 * entry becomes a row, device function 2105525 runs through TEE2EVBUtil.performSubFunc, and the
 * returned rows are mapped back into the response. handleRequestImpl drives the sequence:
 * createInputData builds the rows, then parseOutputData fills rsp.macConList and the overall
 * rsp.result. Both steps use the same request, so it is read before and after the device call.
 * Port values cross the device boundary shifted by 28672 in both directions.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos.TEEthQosUtil;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnMacContent;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnSetMacContentReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnSetMacContentRsp;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TESetPlaMacConHandler extends TEWNEMgrHandler {
    /**
     * Shared static logger that receives the full request and response dumps.
     */
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    /**
     * Always returns 0; success or failure is carried only in rsp.result and in the per-entry
     * results.
     */
    @Override
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm) {
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        AsnSetMacContentReq req = (AsnSetMacContentReq) fReq;
        AsnSetMacContentRsp rsp = (AsnSetMacContentRsp) fRsp;
        if (null != req && !req.macConList.isEmpty()) {
            int neID = req.neID.intValue();
            Datainterface inputData = this.createInputData(req);
            Datainterface outputData = TEE2EVBUtil.performSubFunc(neID, 2105525, inputData);
            this.parseOutputData(neID, outputData, req, rsp);
        } else {
            // A null request or an empty list is answered by setting retCode 0 alone, without
            // building rows or calling performSubFunc.
            rsp.result.retCode = BigInteger.valueOf(0);
            e2elogger.info("AsnSetMacContentReq req is null!");
        }
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * Builds one row per requested entry, and every row repeats the request's neid and slotid;
     * isLogFlag is always "0". Example: an entry with brgID 5, port 3 and macCont 1024 becomes
     * vbid "5", vbport "28675", maccapacity "1024".
     */
    protected Datainterface createInputData(AsnSetMacContentReq req) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = null;
        int neID = req.neID.intValue();
        int slotID = req.slotID.intValue();
        int len = req.macConList.size();
        for (int i = 0; i < len; i++) {
            AsnMacContent macContent = req.macConList.get(i);
            rowparams = new RowParams();
            int vbID = macContent.brgID.intValue();
            rowparams.addParam("neid", String.valueOf(neID));
            rowparams.addParam("slotid", String.valueOf(slotID));
            rowparams.addParam("vbid", String.valueOf(vbID));
            rowparams.addParam("vbport", String.valueOf(macContent.port.intValue() + 28672));
            rowparams.addParam("maccapacity", String.valueOf(macContent.macCont));
            rowparams.addParam("isLogFlag", "0");
            bussiness.addRowParams(rowparams);
        }
        return inputData;
    }

    /**
     * A null output gives code 1090593060, and a top-level error code other than 0, 1 or 2 is
     * copied into rsp.result with nothing else filled. Otherwise each returned row adds to
     * rsp.macConList, and row errors are counted to choose the overall code.
     */
    protected void parseOutputData(int neID, Datainterface outputData, AsnSetMacContentReq req,
            AsnSetMacContentRsp rsp) {
        AsnMacContent macContent = null;
        int errorRowSize = 0;
        if (null == outputData) {
            TEE2EVBUtil.fillAsnSingleReturn(1090593060, rsp.result);
            return;
        }

        // Integer.parseInt throws NumberFormatException if the error code text is not a number.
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
                macContent = new AsnMacContent();
                int vbID = 0;
                int retCode = 0;
                // -1 stays in place when a parameter is absent, empty or "-"; see
                // getLongParamValue.
                long vbport = -1l;
                long macCont = -1l;
                // A row with errors takes its values from its error entries rather than from the
                // row itself. Every error entry is counted in errorRowSize, so one row with two
                // errors counts twice.
                if ((row.getRowErrorsCount() != 0)) {
                    int errLen = row.getRowErrorsCount();
                    for (int j = 0; j < errLen; j++) {
                        errorRowSize++;
                        retCode = Integer.parseInt(row.getRowErrors(j).getErrorMessage().getErrorcode());
                        vbID = TEEthQosUtil.getIntParamValue(row.getRowErrors(j).getParam("vbid"));
                        vbport = getLongParamValue(row.getRowErrors(j).getParam("vbport"));
                        macCont = getLongParamValue(row.getRowErrors(j).getParam("maccapacity"));
                        macContent.brgID = BigInteger.valueOf(vbID);
                        macContent.port = BigInteger.valueOf(vbport - 28672L);
                        macContent.macCont = BigInteger.valueOf(macCont);
                        TEE2EVBUtil.fillAsnSingleReturn(retCode, macContent.result);
                        rsp.macConList.add(macContent);
                    }
                } else {
                    // A row without errors is reported with retCode 0 and its own vbid, vbport and
                    // maccapacity.
                    retCode = 0;
                    vbID = TEEthQosUtil.getIntParamValue(row.getParam("vbid"));
                    vbport = getLongParamValue(row.getParam("vbport"));
                    macCont = getLongParamValue(row.getParam("maccapacity"));
                    macContent.brgID = BigInteger.valueOf(vbID);
                    // Successful rows give back the port with the 28672 offset removed from the value
                    // read from the row. For example, 28675 is reported as 3.
                    macContent.port = BigInteger.valueOf(vbport - 28672L);
                    macContent.macCont = BigInteger.valueOf(macCont);
                    TEE2EVBUtil.fillAsnSingleReturn(retCode, macContent.result);
                    rsp.macConList.add(macContent);
                }
            }

        }
        // 获取结果
        if (errorRowSize >= req.macConList.size()) {
            TEE2EVBUtil.fillAsnSingleReturn(1090650122, rsp.result);
        } else {
            if (errorRowSize > 0 && errorRowSize < req.macConList.size()) {
                TEE2EVBUtil.fillAsnSingleReturn(1090650121, rsp.result);
            } else {
                TEE2EVBUtil.fillAsnSingleReturn(0, rsp.result);
            }

        }
    }

    /**
     * Returns -1 for a null param, a null or empty value, or the placeholder "-". Any other value
     * goes through Long.parseLong, which throws NumberFormatException on non-numeric text.
     * Example: "28675" gives 28675 and "-" gives -1.
     */
    public static long getLongParamValue(Param param) {
        long result = -1;
        if (null != param && null != param.getValue() && !param.getValue().isEmpty()
                && !param.getValue().equals("-")) {
            result = Long.parseLong(param.getValue());
        }
        return result;

    }
}
