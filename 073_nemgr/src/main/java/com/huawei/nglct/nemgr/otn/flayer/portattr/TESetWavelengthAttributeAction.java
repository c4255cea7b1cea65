/*
 * Sets the band and wavelength attributes of ports on one board through the WDM set interface.
 * Request entries arrive as a flat list, and a wavelength entry is merged into the row of the
 * entry just before it. setPathViewValue builds rows with createInputData, runs them with a
 * sub-function through TEV8SetWDMInterface, and maps the returned row errors into the response.
 * Paths reported back in errors are reduced by 0x00010000 when they are above that value.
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
import com.huawei.trans.cpportmgr.util.TEWavelenConvertUtil;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.math.BigInteger;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 设置波长属性信息 */
public class TESetWavelengthAttributeAction {
    private int userid;
    
    private int neid;
    
    private int slotid;
    
    private Datainterface inputData;
    
    /** 默认的pathid */
    public static final int DEFAULT_PATHID = 1;
    
    private int attrport_bandType = 0x0004101F; // 波段属性
    
    /**
     * Entries with this attrID never start a row of their own; they only add a wavelength to the
     * row of the entry before them.
     */
    private int attrport_wvnum = 0x00042002;// 波长属性
    
    private final Logger logger =
            LoggerFactory.getLogger(TESetWavelengthAttributeAction.class);
    
    private String callerIp;
    
    /**
     * Keeps the user, NE and slot IDs and the caller address; the attribute values are read later
     * from the request given to setPathViewValue.
     */
    public TESetWavelengthAttributeAction(AsnSetPathViewValueReq req,
    		Task task) {
        userid = req.userID;
        neid = req.neID;
        slotid = req.slotID;
        callerIp = TECPMgrImpl.getInstance().getSenderIP(task);
    }
    
    /**
     * Returns success whatever the NE reports; failures appear only in rsp.result and rsp.errList.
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
     * A nonzero error code sets rsp.result from that code and its info text, and every row error
     * becomes an errList entry with port, path, code and reason. Non-numeric codes or port and
     * path strings throw NumberFormatException.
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
            // With no business params only the overall result is set.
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
                        if (null != rowErrors
                                .getParam("port"))
                            neErrInfo.portID = Integer.valueOf(rowErrors
                                    .getParam("port")
                                    .getValue());

                        if (null != rowErrors
                                .getParam("path")) {
                            int pathID = Integer
                                    .valueOf(rowErrors.getParam("path")
                                            .getValue());
                            // Paths above 0x00010000 have that offset removed: for example,
                            // 0x00010005 is returned as 5. A value of exactly 0x00010000, or
                            // anything lower, is returned unchanged.
                            if (pathID > 0x00010000) {
                                neErrInfo.pathID = pathID - 0x00010000;
                            } else {
                                neErrInfo.pathID = pathID;
                            }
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
        	// Reached when there is no error message or its code is "0"; it writes into the
        	// rsp.result the caller already set.
        	rsp.result.isSuccess = true;
        }
    }
    
    /**
     * Walks currentList and builds one row per non-wavelength entry. When the next entry is a
     * wavelength, its converted value is added to the same row. For example, [band on port 3,
     * wavelength on port 3] yields one row holding both values, while a list holding only a
     * wavelength entry yields no rows.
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
                // Wavelength entries are consumed by the lookahead below. One that comes first in
                // the list, or follows another wavelength entry, is dropped.
                if (pathViewCurValue.attrID == attrport_wvnum) {
                    continue;
                }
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
                // The path key is always DEFAULT_PATHID, while nepath is still derived from the
                // entry's own pathID.
                rowParams.addParam("path",
                        String.valueOf(DEFAULT_PATHID));
                int nepath =
                        TECPMgrImpl.getNePath(pathViewCurValue.pathID);
                rowParams.addParam("nepath",
                        String.valueOf(nepath));
                // The band entry's integer value is sent as the board WDM type.
                rowParams.addParam(
                        "W32BRD_ATTR_CFGWDMTYPE",
                        String.valueOf(pathViewCurValue.value.iValue));
                // a wavelength entry directly following the band entry belongs to the same row
                if (i + 1 < sizeReq) {
                    // The next iteration reloads this variable from index i + 1, so overwriting it
                    // here does not affect the loop. The wavelength entry's own port and path are
                    // not used; the row keeps those of the band entry.
                    pathViewCurValue =
                            (AsnPathViewCurValue) req.currentList.get(i + 1);
                    if (pathViewCurValue.attrID == attrport_wvnum) {
                        // The requested value goes through getRealWaveNo before it is sent, so the
                        // NE receives the converted wave number rather than the raw value.
                        int waveNo =
                                TEWavelenConvertUtil
                                        .getRealWaveNo(pathViewCurValue.value.iValue);
                        rowParams.addParam(
                                "W32PORT_ATTR_CFGWAVELENTYPE",
                                String.valueOf(waveNo));
                    }
                }
                // Only the row for the band entry is added; the merged wavelength entry gets no
                // separate row.
                rowParamList.add(rowParams);
            }
        }
        bussiness.setRowParams(rowParamList);
        inputData.setBussinessParams(bussiness);
    }
}
