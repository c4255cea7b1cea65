/*
 * Applies smooth-filter status settings to one or more network-element lines, handling one list
 * entry at a time. handleRequest checks the user's rights for each entry and turns each permitted
 * entry into a single-row Datainterface request. It sends that request through
 * TESLMSetFilterStatusBean, using the sub-function resolved for the element and command code. Only
 * failures are recorded in rsp.result: a rights failure adds the return filled in by the check,
 * and a device failure adds the element's error code with a neID/lineID tag. The method always
 * returns 0, so callers must read rsp.result to learn of failures.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetSmoothFilterStatusList;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetSmoothFilterStatusReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetSmoothFilterStatusRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSmoothFilterStatus;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMSetFilterStatusBean;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.math.BigInteger;

import org.slf4j.Logger;

public class TESLMTestSetSmoothFilterStatusHandler {

    /**
     * Overwritten at the start of each handleRequest call and passed as the operator on every
     * element request made during that call.
     */
    private String userID = null;

    private static final Logger log = TELogFactory.getNormalLogger();

    /**
     * 指令码
     */
    private static final int TECMDCODE_SLM_E2E_SET_SMOOTH_FILTER = 2179784;

    /**
     * Holds the list from the current request and is replaced on each call.
     */
    private AsnMarineSetSmoothFilterStatusList smoothFilterStatusList = null;

    public int handleRequest(final AsnMarineSetSmoothFilterStatusReq req, final AsnMarineSetSmoothFilterStatusRsp rsp, final TaskMgr tm,
                             final TETaskInfo info) {

        this.userID = String.valueOf(req.userID);

        this.smoothFilterStatusList = req.smoothFilterStatusList;

        log.info(TEAsn1Util.getAsn1String(req));
        // An empty list ends the call before any element is contacted, and the response is left
        // untouched and unlogged.
        if (this.smoothFilterStatusList.isEmpty()) {
            return 0;
        }

        final int size = this.smoothFilterStatusList.size();

        for (int i = 0; i < size; i++) {
            final AsnMarineSmoothFilterStatus curReq = (AsnMarineSmoothFilterStatus) this.smoothFilterStatusList.get(i);
            final AsnSingleReturn result = new AsnSingleReturn();
            // When checkRight refuses, it fills result, and that object is added to the response
            // as it is. The entry is skipped, but the remaining entries still run.
            if (!(TESecurityVerifyUtil.checkRight(curReq.neID, req.userID, info.getMsgHead().cmdCode, result))) {
                rsp.result.add(result);
            } else {

                final int neID = curReq.neID.intValue();
                final int lineRealID = (int) curReq.lineRealID.intValue();
                final int smoothFilterStatus = (int) curReq.smoothFilterStatus.intValue();

                // IS入参
                final Datainterface reqData = new Datainterface();
                final BussinessParams bus = new BussinessParams();
                reqData.setBussinessParams(bus);
                RowParams rp = new RowParams();

                Param param = new Param("neid", String.valueOf(neID));
                rp.addParam(param);
                param = new Param("lineID", String.valueOf(lineRealID));
                rp.addParam(param);
                param = new Param("filterStatus", String.valueOf(smoothFilterStatus));
                rp.addParam(param);
                bus.addRowParams(rp);

                // The sub-function is looked up per entry because each entry carries its own neID.
                final SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, TECMDCODE_SLM_E2E_SET_SMOOTH_FILTER);

                final TESLMSetFilterStatusBean bean = new TESLMSetFilterStatusBean();
                final Datainterface neRsp = bean.performBussinessProcess(neID, subFunc, reqData, null, this.userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));

                // The element's error code arrives as a string; a non-numeric value throws
                // NumberFormatException and abandons the remaining entries.
                final int retCode = Integer.valueOf(neRsp.getErrorMessage().getErrorcode()).intValue();
                if (0 != retCode) {
                    final AsnSingleReturn curErr = new AsnSingleReturn();
                    curErr.retCode = BigInteger.valueOf(retCode);
                    curErr.reason = ("neID" + neID + "lineID" + lineRealID).getBytes();
                    rsp.result.add(curErr);
                }

            }
        }
        log.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

}
