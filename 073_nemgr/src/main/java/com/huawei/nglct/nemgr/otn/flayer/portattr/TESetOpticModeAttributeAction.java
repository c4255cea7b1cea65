/*
 * Applies a requested optic mode to ports on one board. The request's current values become one
 * row per port, a work-mode manager runs the set against the NE, and any row errors are copied
 * back into the response. The constructor captures the user, NE and slot IDs and the caller
 * address. setPathViewValue must run createInputData before the business process, because that
 * process reads the inputData field it fills. After the errors are copied, a get request for the
 * optic-mode item is sent to the same NE and slot.
 */
package com.huawei.nglct.nemgr.otn.flayer.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValueList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueRsp;
import com.huawei.nglct.nemgr.otn.flayer.channel.TECPMgrImpl;
import com.huawei.nglct.nemgr.otn.ifcfg.workmode.TEWorkModeSetMgr;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.cpportmgr.impl.TETransactionUtil;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.math.BigInteger;
import java.util.ArrayList;

public class TESetOpticModeAttributeAction {

    /**
     * Source proc ID used with the NE's own proc ID to build the TEProcID that queryOpticMode
     * sends through.
     */
    private static final char TE_NEMGR_V8TRANS_PROC_ID = 0x0FBB;

    private int userid;

    private int neid;

    private int slotid;

    /**
     * Null until createInputData runs; rebuilt on every call, so each setPathViewValue sends only
     * the rows of its own request.
     */
    private Datainterface inputData;

    /**
     * Sender address taken from the task and passed with the user ID to the business process.
     */
    private String callerIp;

    /**
     * Item ID put in the get request built by queryOpticMode.
     */
    private static final int OPTIC_MODE_ITEM = 0x0000_0004;

    /**
     * Only the user, NE and slot IDs are kept from this request; the per-port values are read from
     * the request later given to setPathViewValue.
     */
    public TESetOpticModeAttributeAction(AsnSetPathViewValueReq req, Task task) {
        userid = req.userID;
        neid = req.neID;
        slotid = req.slotID;
        callerIp = TECPMgrImpl.getInstance().getSenderIP(task);
    }

    /**
     * Returns success whatever the NE reports, so callers must check rsp.result and rsp.errList
     * for failures.
     */
    public Result<?> setPathViewValue(AsnSetPathViewValueReq req,
            AsnSetPathViewValueRsp rsp) {
        createInputData(req);
        SubFunc subFunc =
                TECPMgrImpl.getInstance().createSubFunc(neid, 0x0021274E);
        Datainterface dataintf =
                new TEWorkModeSetMgr().performBussinessProcess(neid, subFunc,
                        inputData, null, String.valueOf(userid), callerIp);
        // Errors are copied before the follow-up query, which builds its own request and response
        // and does not write to rsp.
        fillErrorToRsp(dataintf, rsp);
        queryOpticMode();
        return Result.SUCESS();
    }

    /**
     * Each entry in currentList becomes one row with NE, slot, the port number from getPortNum and
     * the entry's integer value as portworkmodel. A null or empty list still sets business params,
     * holding an empty row list.
     */
    protected void createInputData(AsnSetPathViewValueReq req) {
        inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();
        if (req.currentList != null && !req.currentList.isEmpty()) {
            AsnPathViewCurValue pathViewCurValue = null;
            int sizeReq = req.currentList.size();
            for (int i = 0; i < sizeReq; i++) {
                // Elements are cast, so any element that is not an AsnPathViewCurValue throws
                // ClassCastException.
                pathViewCurValue = (AsnPathViewCurValue) req.currentList.get(i);
                RowParams rowParams = new RowParams();
                rowParams.addParam("neid",
                        String.valueOf(neid));
                rowParams.addParam("slotid",
                        String.valueOf(slotid));
                rowParams.addParam("port",
                        String.valueOf(TECommonUtils
                                .getPortNum(pathViewCurValue.portID)));
                rowParams.addParam("portworkmodel",
                        String.valueOf(pathViewCurValue.value.iValue));
                rowParamList.add(rowParams);
            }
        }
        bussiness.setRowParams(rowParamList);
        inputData.setBussinessParams(bussiness);
    }

    /**
     * An error code other than "0" sets rsp.result from that code and its info text, then turns
     * every row error into one errList entry. The code strings go through Integer.valueOf, so a
     * non-numeric code throws NumberFormatException.
     */
    private void fillErrorToRsp(Datainterface dataintf,
            AsnSetPathViewValueRsp rsp) {
        com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn retError = null;
        AsnSingleReturn ret = null;
        if (null != dataintf.getErrorMessage()
                && !dataintf.getErrorMessage().getErrorcode().equals("0")) {
            retError = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();
            retError.isSuccess = true;
            retError.retCode = BigInteger
                    .valueOf(Integer.valueOf(dataintf.getErrorMessage().getErrorcode()));
            retError.reason = dataintf.getErrorMessage().getErrorinfo().getBytes();

            rsp.result = retError;
            // With no business params, only the overall result is set and errList is left as it
            // was.
            if (null == dataintf.getBussinessParams()) {
                return;
            }

            ArrayList<RowParams> rowParamsList =
                    dataintf.getBussinessParams().getRowParamList();
            AsnPathViewCurValueList reqList = new AsnPathViewCurValueList();
            for (RowParams rowParams : rowParamsList) {
                if (rowParams.getRowErrorsCount() > 0) {
                    for (RowErrors rowErrors : rowParams.getRowErrors()) {
                        ret = new AsnSingleReturn();
                        AsnPathViewCurValue neErrInfo =
                                new AsnPathViewCurValue();
                        // The port value comes back as the number written by getPortNum in
                        // createInputData, not the portID from the request. Without a port
                        // parameter, portID keeps the new object's default.
                        if (null != rowErrors
                                .getParam("port")) {
                            neErrInfo.portID = Integer.valueOf(rowErrors
                                    .getParam("port")
                                    .getValue());
                        }
                        ret.isSuccess = false;
                        ret.retCode = BigInteger
                                .valueOf(Integer.valueOf(rowErrors.getErrorMessage().getErrorcode()));
                        ret.reason =
                                rowErrors.getErrorMessage().getErrorinfo().getBytes();
                        neErrInfo.ret = ret;
                        reqList.add(neErrInfo);
                    }
                }
            }
            rsp.errList = reqList;
        } else {
            // A null error message and code "0" both count as success. This branch writes into the
            // existing rsp.result, so the caller must have set it.
            rsp.result.isSuccess = true;
        }
    }

    /** Queries the optic mode from the NE after it has been set. */
    private void queryOpticMode() {
        // Addresses the get request with the same user, NE and slot as the set that has just run.
        AsnGetPathViewValueReq req = new AsnGetPathViewValueReq();
        req.itemID = OPTIC_MODE_ITEM;
        req.neID = neid;
        req.slotID = slotid;
        req.userID = userid;

        AsnGetPathViewValueRsp rsp = new AsnGetPathViewValueRsp();
        // The destination proc ID is looked up for this NE and narrowed to char.
        TEProcID teProcID = new TEProcID(TE_NEMGR_V8TRANS_PROC_ID,
                (char) TETransactionUtil.getInstance().getNeProcID(neid));
        TEASN1CommMgr.sendCommand(teProcID, req, rsp, 0x0021_41DF);
    }
}
