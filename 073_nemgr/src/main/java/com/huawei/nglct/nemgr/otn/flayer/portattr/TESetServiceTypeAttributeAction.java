/*
 * Sets the service type of port paths on one board through a WDM set interface and reports per-row
 * failures back in the response. The constructor keeps the user, NE and slot IDs and the caller
 * address. setPathViewValue fills inputData through createInputData, hands it with a sub-function
 * to TEV8SetWDMInterface, then maps the result's errors into rsp. Each requested entry becomes one
 * row that carries both the path as received and the NE path derived from it.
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
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * 设置路径视图业务接口
 */
public class TESetServiceTypeAttributeAction {
    private int userid;
    
    private int neid;
    
    private int slotid;
    
    /**
     * Set by createInputData just before the business process reads it in setPathViewValue.
     */
    private Datainterface inputData;
    
    private String callerIp;
    
    /**
     * Keeps only the routing IDs from this request; the values to set are read from the request
     * given to setPathViewValue.
     */
    public TESetServiceTypeAttributeAction(AsnSetPathViewValueReq req,
            Task task) {
        userid = req.userID;
        neid = req.neID;
        slotid = req.slotID;
        callerIp = TECPMgrImpl.getInstance().getSenderIP(task);
    }
    
    /**
     * Returns success in every case. The NE outcome reaches the caller only through rsp.result and
     * rsp.errList.
     */
    public Result<?> setPathViewValue(AsnSetPathViewValueReq req,
    		AsnSetPathViewValueRsp rsp) {
        createInputData(req);
        SubFunc subFunc =
                TECPMgrImpl.getInstance().createSubFunc(neid, 0x202813);
        TEV8SetWDMInterface setIntf = new TEV8SetWDMInterface();
        Datainterface dataintf = setIntf.performBussinessProcess(neid, subFunc,
                inputData, null, String.valueOf(userid), callerIp);
        fillErrorToRsp(dataintf, rsp);
        return Result.SUCESS();
    }
    
    /**
     * A nonzero error code sets rsp.result, then adds one errList entry per row error with its
     * port, path and code. Per-row entries here carry no reason bytes. A null error message or
     * code "0" only marks the existing rsp.result successful.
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
            // Without business params there are no rows to report, so errList is left untouched.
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
                        // The port parameter holds the getPortNum value written in
                        // createInputData.
                        if (null != rowErrors
                                .getParam("port"))
                            neErrInfo.portID = Integer.valueOf(rowErrors
                                    .getParam("port")
                                    .getValue());
                        // The path parameter holds the request's pathID, stored unchanged by
                        // createInputData.
                        if (null != rowErrors
                                .getParam("path"))
                            neErrInfo.pathID = Integer.valueOf(rowErrors
                                    .getParam("path")
                                    .getValue());
                        // This check runs whether or not a path parameter was found; if none was,
                        // it tests the pathID the new object already holds. Paths that isNMOCHPath
                        // accepts are converted to NE OCH form before being returned.
                        if (TESimpleModelUtil.isNMOCHPath(neErrInfo.pathID)) {
                            neErrInfo.pathID = TESimpleModelUtil
                                    .convertToNEOCHPath(neErrInfo.pathID);
                        }
                        ret.isSuccess = false;
                        ret.retCode = BigInteger
                                .valueOf(Integer.valueOf(rowErrors.getErrorMessage().getErrorcode()));
                        neErrInfo.ret = ret;
                        reqList.add(neErrInfo);
                    }
                }
            }
            rsp.errList = reqList;
        } else {
        	rsp.result.isSuccess = true;
        }
    }
    
    /**
     * Each currentList entry becomes one row: NE, slot, the port number, "_grade_" set to the
     * literal "undefined", the raw pathID as path, the NE path derived from it, and the entry's
     * integer value as the service type. A null or empty list yields an empty row list.
     */
    protected void createInputData(AsnSetPathViewValueReq req) {
        inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();
        if (req.currentList != null && !req.currentList.isEmpty()) {
            AsnPathViewCurValue pathViewCurValue = null;
            int sizeReq = req.currentList.size();
            for (int i = 0; i < sizeReq; i++) {
                pathViewCurValue = (AsnPathViewCurValue) req.currentList.get(i);
                RowParams rowParams = new RowParams();
                rowParams.addParam("neid",
                        String.valueOf(neid));
                rowParams.addParam("slotid",
                        String.valueOf(slotid));
                rowParams.addParam("port",
                        String.valueOf(TECommonUtils
                                .getPortNum(pathViewCurValue.portID)));
                rowParams.addParam("_grade_",
                        "undefined");
                rowParams.addParam("path",
                        String.valueOf(pathViewCurValue.pathID));
                // The NE path is computed from the same pathID, so both forms of the path travel
                // in the row.
                int nepath =
                        TECPMgrImpl.getNePath(pathViewCurValue.pathID);
                rowParams.addParam("nepath",
                        String.valueOf(nepath));
                rowParams.addParam(
                        "W32PORT_ATTR_ST_SERVICETYPE",
                        String.valueOf(pathViewCurValue.value.iValue));
                rowParamList.add(rowParams);
            }
        }
        bussiness.setRowParams(rowParamList);
        inputData.setBussinessParams(bussiness);
    }
}
