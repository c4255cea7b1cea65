/*
 * Runs after an add-DLAG command to keep the local store in step with the device. It builds a
 * record from the first input row and writes it for the element, updating the stored record when
 * one with that dlagID already exists and creating one otherwise.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag.mooperation;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTDlagMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;

import java.util.List;

/**
 * adddlag其他性能接口处理
 */
public class TEAddDLAGMoOperation implements TEWNEMgrBusinessInterface {
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        // Stops unless the command's error code is 0 or 1; any other code, or a missing output or
        // error message, leaves the store untouched.
        if (!TEDLAGMoUtil.checkOutputSuccess(neID, inputData, outputData, "AddDLAG")) {
            return;
        }
        RowParams rowparam = inputData.getBussinessParams().getRowParams(0);
        int dlagID = Integer.parseInt(rowparam.getParam("dlagID").getValue());
        TEWebLCTDlagMOPO dealMO = TEDLAGMoUtil.parseDLAGMOPOFromInputRow(rowparam);
        TECommonResult<List<TEWebLCTDlagMOPO>> result = TEDLAGMoUtil.queryDLAGMOPOFromDB(neID, dlagID);
        // If the lookup fails, nothing is written. A non-empty result means the dlagID is already
        // stored, so the record is overwritten rather than added a second time.
        if (result.getErrInfoRet().getResult() == 0) {
            if (result.getReturnObject() != null && !result.getReturnObject().isEmpty()) {
                TEDLAGMoUtil.updateDLAGMOPOTODB(neID, dealMO);
            } else {
                TEDLAGMoUtil.createDLAGMOPOTODB(neID, dealMO);
            }
        }
    }
}
