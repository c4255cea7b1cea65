/*
 * Sets port-level or channel-level loopback for entries on one board slot. setPathViewValue turns
 * each requested current-value entry into one input row, runs TEV8SetWDMInterface with its set
 * command, and maps the output back into the response. The class does not extend the port
 * attribute base action and keeps its own ids and input. On a job-level error, rsp.result gets the
 * code and reason, and errList gets one entry per row error. In that entry, the loopback attribute
 * is identified by which parameter name the error row carries. Otherwise only the success flag is
 * set.
 */
package com.huawei.nglct.nemgr.otn.flayer.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValueList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueRsp;
import com.huawei.nglct.nemgr.otn.flayer.channel.TECPMgrImpl;
import com.huawei.nglct.nemgr.otn.service.wdminterface.TEV8SetWDMInterface;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.math.BigInteger;
import java.util.ArrayList;

public class TESetLoopbackAttributeAction  {

    private int userid;

    private int neid;

    private int slotid;

    private Datainterface inputData;

    /**
     * Matched against each request entry's attrID. A match sends its value under the parameter
     * name W32PORT_ATTR_LOOPBACK, and a row error with that name maps back to this id.
     */
    private int attrport_loopback = 270354;

    /**
     * The channel counterpart of attrport_loopback, paired with the parameter name
     * W32PORT_ATTR_PATHLOOPBACK.
     */
    private int attrport_channel_loopback = 271481;

    private String callerIp;

    /**
     * Only the user, NE and slot ids come from this request. The entries to set are read from the
     * request passed to setPathViewValue.
     */
    public TESetLoopbackAttributeAction(AsnSetPathViewValueReq request, Task task) {

        this.userid = request.userID;
        this.neid = request.neID;
        this.slotid = request.slotID;
        callerIp = TECPMgrImpl.getInstance().getSenderIP(task);
    }

    /**
     * The input must be built before the business call, because the call reads the inputData
     * field. The return value is always SUCESS, and the real outcome is in rsp.
     */
    public Result<?> setPathViewValue(AsnSetPathViewValueReq request, AsnSetPathViewValueRsp rsp) {

        createInputData(request);

        SubFunc subFunc = TECPMgrImpl.getInstance().createSubFunc(neid, 2107411);

        TEV8SetWDMInterface bean = new TEV8SetWDMInterface();

        Datainterface outputData = bean.performBussinessProcess(neid, subFunc, inputData, null,
                String.valueOf(userid), callerIp);

        this.fillErrorToRsp(outputData, rsp);

        return Result.SUCESS();
    }

    /**
     * Error handling is driven by the job-level code. Per-row errors are reported only when that
     * code is non-"0", which includes any row-only failures.
     */
    private void fillErrorToRsp(Datainterface outputData, AsnSetPathViewValueRsp rsp) {
        if (null != outputData.getErrorMessage()
                && !outputData.getErrorMessage().getErrorcode().equals("0")) {// Job level error messages.

            AsnSingleReturn ret = new AsnSingleReturn();
            // A job-level error sets isSuccess false, as do the per-row entries in errList.
            ret.isSuccess = false;
            ret.retCode = BigInteger.valueOf(Integer.valueOf(outputData.getErrorMessage().getErrorcode()));
            ret.reason = outputData.getErrorMessage().getErrorinfo().getBytes();
            rsp.result = ret;
            // Without business params, only the job-level result is reported and errList is left
            // unchanged.
            if (outputData.getBussinessParams() == null) {
                return;
            }
            ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
            AsnPathViewCurValueList errorList = new AsnPathViewCurValueList();
            for (RowParams rowParams : rowParamsList) {
                if (rowParams.getRowErrorsCount() <= 0) {
                    continue;
                }

                for (RowErrors rowErrors : rowParams.getRowErrors()) {

                    // This is a different AsnSingleReturn type from the imported one used for
                    // rsp.result. neErrInfo.ret is assigned this fully qualified type.
                    com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn rowRet = new com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn();
                    AsnPathViewCurValue neErrInfo = new AsnPathViewCurValue();

                    // The port value is parsed as it arrives, without the getPortNum conversion
                    // applied on input. If the param is absent, portID keeps its default.
                    if (null != rowErrors.getParam("port")) {
                        neErrInfo.portID = Integer.valueOf(rowErrors.getParam("port").getValue());
                    }


                    if (null != rowErrors.getParam("path")) {
                        neErrInfo.pathID = Integer.valueOf(rowErrors.getParam("path").getValue());
                    } else {
                        // A row error without a path is reported as path 0, which matches how
                        // port-level rows are sent without a path param.
                        neErrInfo.pathID = 0;
                    }

                    // Port loopback is checked first. A row naming neither parameter leaves attrID
                    // at its default.
                    if (null != rowErrors.getParam("W32PORT_ATTR_LOOPBACK")) {
                        neErrInfo.attrID = (attrport_loopback);
                    } else if (null != rowErrors.getParam("W32PORT_ATTR_PATHLOOPBACK")) {
                        neErrInfo.attrID = (attrport_channel_loopback);
                    }

                    rowRet.isSuccess = false;
                    rowRet.retCode = BigInteger.valueOf(Integer.valueOf(rowErrors.getErrorMessage().getErrorcode()));
                    rowRet.reason = rowErrors.getErrorMessage().getErrorinfo().getBytes();
                    neErrInfo.ret = rowRet;
                    errorList.add((neErrInfo));
                }
            }
            rsp.errList = errorList;
            return;
        }

        // Reached when the error message is null or its code is "0". rsp.errList is then not
        // assigned.
        rsp.result.isSuccess = true;
    }

    /**
     * Builds one row per requested entry. A null or empty currentList still sends a request, with
     * an empty row list.
     */
    protected void createInputData(AsnSetPathViewValueReq request) {

        inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();

        AsnPathViewCurValue pathViewCurValue = null;

        if (null != request.currentList && !request.currentList.isEmpty()) {
            int size = request.currentList.size();
            for (int i = 0; i < size; i++) {

                pathViewCurValue = (AsnPathViewCurValue) request.currentList.get(i);

                RowParams rowParams = new RowParams();
                rowParams.addParam("neid", String.valueOf(neid));
                rowParams.addParam("slotid", String.valueOf(slotid));
                // The port id is converted through TECommonUtils.getPortNum before it is sent.
                rowParams.addParam("port", String.valueOf(TECommonUtils.getPortNum(pathViewCurValue.portID)));

                rowParams.addParam("_grade_", "undefined");

                // pathID 0 marks a port-level entry: there is no path param and nepath is sent as
                // "undefined". A non-zero pathID sends both the path and the NE path derived from
                // it.
                if (pathViewCurValue.pathID != 0) {
                    rowParams.addParam("path", String.valueOf(pathViewCurValue.pathID));
                    int nepath = TECPMgrImpl.getNePath(pathViewCurValue.pathID);
                    rowParams.addParam("nepath", String.valueOf(nepath));
                } else {
                    rowParams.addParam("nepath", "undefined");
                }

                // An entry whose attrID matches neither loopback id is still sent as a row, but
                // without any loopback value.
                if (pathViewCurValue.attrID == attrport_loopback) {
                    rowParams.addParam("W32PORT_ATTR_LOOPBACK", String.valueOf(pathViewCurValue.value.iValue));
                } else if (pathViewCurValue.attrID == attrport_channel_loopback) {
                    rowParams.addParam("W32PORT_ATTR_PATHLOOPBACK", String.valueOf(pathViewCurValue.value.iValue));
                }

                rowParamList.add(rowParams);
            }

        }
        bussiness.setRowParams(rowParamList);

        inputData.setBussinessParams(bussiness);
    }

}
