/*
 * Applies hub/spoke settings to virtual-bridge logical ports. Each requested attribute becomes one
 * NSCMD_ETHN_SET_VBLP_HUBSPOKEN operation, all operations go to the network element in a single
 * sendCommand call, and the per-operation fault codes are written back onto the matching
 * attributes. handleRequestImpl checks the request and the Q interface first, getApplyOperaion
 * builds the operations for each bridge, and handlerOpertionList maps results back. It uses the
 * vbid and vbport input parts to find the bridge and attribute again. The response reuses the
 * request's bridge list, so results land on the request's own objects.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnSetVBLPAttrReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnSetVBLPAttrRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnVBLP;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnVBLPAttr;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnVBLPList;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TESetVBLPAttrHandler extends TEWNEMgrHandler {
    /**
     * Timeout passed to sendCommand for the whole batch of operations.
     */
    public static final int TIME_OUT = 20;

    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    @Override
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm) {
        AsnSetVBLPAttrReq req = (AsnSetVBLPAttrReq) fReq;
        AsnSetVBLPAttrRsp rsp = (AsnSetVBLPAttrRsp) fRsp;
        // An absent or empty list is reported as success with code 0, and no operations are built.
        if (null == req.vbLPList || req.vbLPList.isEmpty()) {
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(0L);
            e2elogger.info("AsnSetVBLPAttrReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }
        int neid = req.neID.intValue();
        int slotid = req.slotID.intValue();
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neid, slotid);

        // A non-null error from the interface check ends the request with that error code before
        // any operation is built.
        if (errInfo != null) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(errInfo.errCode);
            return 0;
        }

        List<Operation> operList = new ArrayList<Operation>();
        List<Operation> operListTmp = null;
        int len = req.vbLPList.size();
        for (int i = 0; i < len; i++) {
            AsnVBLP vblp = req.vbLPList.get(i);
            operListTmp = this.getApplyOperaion(neid, slotid, vblp);
            if ((null != operListTmp) && !operListTmp.isEmpty()) {
                operList.addAll(operListTmp);
            }
        }

        // Assigning the list shares the same object, so attribute results written later by
        // handlerOpertionList are visible through both req and rsp. The response starts as success
        // and is only downgraded afterwards.
        rsp.vbLPList = req.vbLPList;
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0L);

        if (!operList.isEmpty()) {
            // All operations are sent in one call. A non-zero overall retCode becomes the response
            // code, and the per-attribute results are left untouched.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
            if (result.retCode == 0) {
                this.handlerOpertionList(operList, rsp);
            } else {
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(result.retCode);
            }

        }
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * For each operation the bridge is found by its vbid input. If the operation has output, the
     * code of the first fault of the first output decides the result, and a null or empty code
     * leaves the attribute unchanged. Any non-zero code marks the whole response failed with
     * 1090650122, while other attributes keep their own codes.
     */
    public void handlerOpertionList(List<Operation> operList, AsnSetVBLPAttrRsp rsp) {
        Operation oper = null;
        int len = operList.size();
        int vbport = 0;
        int errorCode = 0;
        AsnVBLP vbLp = null;
        for (int i = 0; i < len; i++) {
            oper = operList.get(i);
            vbLp = getAsnVBLPFromList(rsp.vbLPList, this.getPartValue(oper.getInput().getPart("vbid")));

            if ((null != vbLp) && (oper.getOutputCount() > 0)) {
                vbport = this.getPartValue(oper.getInput().getPart("vbport"));
                if ((null != oper.getOutput(0).getFault(0).getCode())
                        && (!oper.getOutput(0).getFault(0).getCode().isEmpty())) {
                    errorCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                    if (errorCode != 0) {
                        rsp.result.isSuccess = false;
                        rsp.result.retCode = BigInteger.valueOf(1090650122L);
                    }
                    setAsnVBLPAttrError(vbLp, vbport, errorCode);
                }
            }
        }
    }

    /**
     * Returns the first bridge whose brgID equals vbid, or null when none matches; in that case
     * the caller skips the operation.
     */
    private AsnVBLP getAsnVBLPFromList(AsnVBLPList vbLPList, int vbid) {
        AsnVBLP asnvbTmp = null;
        AsnVBLP asnvb = null;
        int len = vbLPList.size();
        for (int i = 0; i < len; i++) {
            asnvbTmp = vbLPList.get(i);
            if (asnvbTmp.brgID.intValue() == vbid) {
                asnvb = asnvbTmp;
                break;
            }
        }
        return asnvb;
    }

    /**
     * Every attribute whose vbLPID equals vbport gets the code, with isSuccess true only for 0.
     * Duplicate entries for the same port all receive it.
     */
    private void setAsnVBLPAttrError(AsnVBLP vbLP, int vbport, int errorCode) {
        AsnVBLPAttr vblpattr = null;
        int len = vbLP.vbLPAttr.size();
        for (int i = 0; i < len; i++) {
            vblpattr = vbLP.vbLPAttr.get(i);
            if (vblpattr.vbLPID.intValue() == vbport) {
                if (0 == errorCode) {
                    vblpattr.result.isSuccess = true;
                } else {
                    vblpattr.result.isSuccess = false;
                }
                vblpattr.result.retCode = BigInteger.valueOf(errorCode);
            }
        }
    }

    /**
     * A single template operation gets slotid and vbid once. Then vbport and hubspoke are
     * overwritten for each attribute, and a clone is added to the list after each write. If the
     * factory returns null, the empty list makes the caller skip this bridge.
     */
    public List<Operation> getApplyOperaion(int neid, int slotid, AsnVBLP vblp) {
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_VBLP_HUBSPOKEN");
        AsnVBLPAttr vblpattr = null;
        List<Operation> operList = new ArrayList<Operation>();
        if (null != oper) {
            // 设置公共的input
            oper.getInput().setPartValue("slotid", String.valueOf(slotid));
            oper.getInput().setPartValue("vbid", vblp.brgID.toString());

            int len = vblp.vbLPAttr.size();
            for (int i = 0; i < len; i++) {
                vblpattr = vblp.vbLPAttr.get(i);
                oper.getInput().setPartValue("vbport", vblpattr.vbLPID.toString());
                oper.getInput().setPartValue("hubspoke", vblpattr.hubSpoken.toString());
                operList.add((Operation) oper.clone());
            }
        }
        return operList;
    }

    /**
     * Returns -1 when the part or its value is null or empty. Otherwise it uses Integer.parseInt,
     * which throws NumberFormatException on non-numeric text.
     */
    public int getPartValue(Part part) {
        int result = -1;
        if ((null != part) && (null != part.getValue()) && (!part.getValue().isEmpty())) {
            result = Integer.parseInt(part.getValue());
        }
        return result;
    }
}
