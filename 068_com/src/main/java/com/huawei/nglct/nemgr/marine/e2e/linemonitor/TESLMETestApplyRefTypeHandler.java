/*
 * Handles a request to set the SLM refresh type on one or more lines, taking the entries of the
 * request list in order. Each entry first passes a rights check for its NE. A refused entry puts
 * its AsnSingleReturn into the response and adds its return code to a running error sum. A
 * permitted entry becomes a one-row Datainterface sent through TESLMSetRefreshTypeBean;
 * constructApplyRefTypeResult records the NE's error code in the response, and the code is also
 * added to the sum. The userID field is overwritten on each call.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetRefreshType;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetRefreshTypeReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetRefreshTypeRsp;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMSetRefreshTypeBean;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.math.BigInteger;

public class TESLMETestApplyRefTypeHandler {
    private String userID = null;

    /**
     * Passed to TESLMTestUtil.getSubFunc to select the sub-function that each NE request is sent
     * through.
     */
    private final static int TECMDCODE_SLM_REFRESH_TYPE_SET = 0x2700DC;

    public TESLMETestApplyRefTypeHandler() {
        super();
    }

    public int handleRequest(AsnMarineSetRefreshTypeReq req, AsnMarineSetRefreshTypeRsp rsp, TaskMgr tm, TETaskInfo info) {
        int errCode = 0;
        this.userID = String.valueOf(req.userID);
        int size = req.refreshTypeList.size();

        for (int i = 0; i < size; i++) {
            AsnMarineSetRefreshType curAsnRefType = (AsnMarineSetRefreshType) req.refreshTypeList.get(i);

            AsnSingleReturn result = new AsnSingleReturn();

            // The rights check uses the cmdCode from the incoming message head, not
            // TECMDCODE_SLM_REFRESH_TYPE_SET.
            if (!TESecurityVerifyUtil.checkRight(curAsnRefType.neID, req.userID, info.getMsgHead().cmdCode, result)) {
                // User doesn't have the right to do this operation.
                rsp.result.add(result);
                // Refused entries still count toward the error sum, so one denial can make the
                // whole call return 1.
                errCode += result.getRetCode();
            } else {
                Datainterface reqData = constructAppRefTypeReq(curAsnRefType);

                SubFunc subFunc = TESLMTestUtil.getSubFunc(curAsnRefType.neID.intValue(), TECMDCODE_SLM_REFRESH_TYPE_SET);

                TESLMSetRefreshTypeBean bean = new TESLMSetRefreshTypeBean();

                Datainterface neRsp =
                        bean.performBussinessProcess(curAsnRefType.neID.intValue(), subFunc, reqData, null, this.userID,
                                TopoUtility.ipToString(info.getMsgHead().senderProcIP));
                constructApplyRefTypeResult(neRsp, rsp);

                // Integer.parseInt throws NumberFormatException out of handleRequest if the NE
                // returns a non-numeric error code.
                errCode += Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
            }
        }

        // Example: NE codes 0, 0 and 5 sum to 5, so 1 is returned; all zeros return 0; a sum such
        // as -1 is returned unchanged.
        if (errCode > 0) {
            return 1;
        } else {
            return errCode;
        }
    }

    /**
     * Produces a single row with neid, lineID and refreshType, each the decimal string of the
     * BigInteger's intValue.
     */
    private Datainterface constructAppRefTypeReq(AsnMarineSetRefreshType req) {
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);

        RowParams rp = new RowParams();

        Param param = new Param("neid", String.valueOf(req.neID.intValue()));
        rp.addParam(param);

        param = new Param("lineID", String.valueOf(req.lineID.intValue()));
        rp.addParam(param);

        param = new Param("refreshType", String.valueOf(req.refreshType.intValue()));
        rp.addParam(param);

        bus.addRowParams(rp);

        return data;
    }


    /**
     * Only a nonzero NE code appends an entry, carrying that code as retCode, to rsp.result; on
     * code 0 the object is filled but not appended.
     */
    private void constructApplyRefTypeResult(Datainterface neRsp, AsnMarineSetRefreshTypeRsp rsp) {
        AsnSingleReturn curResult = new AsnSingleReturn();

        int errorCode = Integer.parseInt(neRsp.getErrorMessage().getErrorcode());

        if (0 == errorCode) {
            curResult.isSuccess = true;
        } else {
            curResult.isSuccess = false;
            curResult.retCode = BigInteger.valueOf(errorCode);
            rsp.result.add(curResult);
        }
    }

}
