/*
 * Registers or resets performance events for one monitored object on an NE. sendAsnMsg reads the
 * user and the registration type from the first input row and builds the monitored objects with
 * TEInterPfmUfility. It then sends a request holding at most the first object and one flag.
 * createOutputData turns every per-object failure in the reply into a row error and reports the
 * overall result.
 */
package com.huawei.nglct.nemgr.necommon.performance.interpfm;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmMonObjID;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmMonObjIDList;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmRstBsRegReq;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmRstBsRegReqSeqOf;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmRstBsRegRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册或注销设备所接收到的性能事件接口
 */
public class TEInterPfmRegResetBean extends TEInterNEExplorerBean {
    private int userID = -1;

    /**
     * Starts at 1 but is always overwritten by parseInputData from the "regtypes" param before the
     * request is built.
     */
    private int regType = 1;

    private List<TEPfmMonObjID> pfmMonObjList = null;
    @Override
    public Datainterface sendAsnMsg() {
        parseInputData(inputData);
        pfmMonObjList = TEInterPfmUfility.buildPfmMonObj(inputData, neid);

        AsnPfmRstBsRegReq req = new AsnPfmRstBsRegReq();
        req.userID = userID;
        req.moList = new AsnPfmMonObjIDList();
        // Only the first built object is sent; when none are built, the request goes out with an
        // empty object list.
        if (0 < pfmMonObjList.size()) {
            TEPfmMonObjID monObj = pfmMonObjList.get(0);
            AsnPfmMonObjID asnMonObj = TEInterPfmUfility.convertMonObjToAsn(monObj);
            // Query type -1 and objFilter 0 are fixed for every request this bean sends.
            asnMonObj.qryType = -1;
            req.moList.add(asnMonObj);
        }
        req.regFlagList = new AsnPfmRstBsRegReqSeqOf();
        // Exactly one flag is sent, matching the at most one object in moList.
        req.regFlagList.add(regType);
        req.objFilter = 0;

        AsnPfmRstBsRegRsp rsp = new AsnPfmRstBsRegRsp();

        int result = super.sendCommand(neid, req, rsp, 2101312);

        Datainterface output = createOutputData(result, rsp);

        return output;
    }

    private Datainterface createOutputData(int result, AsnPfmRstBsRegRsp rsp) {
        Datainterface output = new Datainterface();
        BussinessParams bussinessParam = new BussinessParams();
        output.setBussinessParams(bussinessParam);
        ArrayList<RowErrors> errorList = new ArrayList<RowErrors>();
        if (result == 0) {
            RowErrors rowError;

            // Per-object results are read only when the command itself returned 0; otherwise only
            // the transport code's message is produced.
            int size = rsp.moList.size();
            for (int i = 0; i < size; i++) {
                AsnPfmMonObjID asnPfmObj = (AsnPfmMonObjID) rsp.moList.get(i);
                if (!asnPfmObj.result.isSuccess) {
                    rowError = createRowError(asnPfmObj);
                    errorList.add(rowError);
                }
            }
            if (!errorList.isEmpty()) {
                // 有执行失败的项，返回执行异常的结果
                result = 2;
                TEInterPfmUfility.addErrorListToOutput(output, errorList);
            }
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));

        return output;
    }

    
    private RowErrors createRowError(AsnPfmMonObjID asnPfmObj) {
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();

        int errorCode = asnPfmObj.result.retCode.intValue();
        errorMessage.setErrorcode(String.valueOf(errorCode));
        String errorReason;
        // Uses the device's reason bytes when present, and otherwise falls back to the text
        // resource for the return code.
        if (asnPfmObj.result.reason == null) {
            errorReason = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
        } else {
            errorReason = new String(asnPfmObj.result.reason);
        }
        errorMessage.setErrorinfo(errorReason);
        rowError.setErrorMessage(errorMessage);

        TEPfmMonObjID pfmmonobj = TEInterPfmUfility.constructTEPfmMonObjIDFromASN(
                asnPfmObj.monObjID);

        // The failing object is attached as a "monObj" param holding its toString form, so the
        // caller can tell which object failed.
        Param rowObj = new Param();
        rowObj.setName("monObj");
        rowObj.setValue(pfmmonobj.toString());
        rowError.addParam(rowObj);

        return rowError;
    }

    private void parseInputData(Datainterface inputData) {
        BussinessParams bsParams = inputData.getBussinessParams();
        RowParams pfmGetObjRowParams = bsParams.getRowParams(0);

        // Only row 0 is read; a missing param is handled however convertParamToBigInt handles it.
        userID = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam("nmUser")).intValue();

        regType = TEInterPfmUfility.convertParamToBigInt(pfmGetObjRowParams.getParam("regtypes")).intValue();

    }

}
