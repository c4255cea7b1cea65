/*
 * Applies a modify-DLAG command to the stored records once its error code is 0 or 1. IDs that the
 * device reported as failed are first collected from the output rows and skipped. Every other
 * input row updates the stored record for its dlagID and changes only the fields the row supplies.
 * A failed lookup ends the loop, while update results are not checked.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag.mooperation;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTDlagMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;

import java.util.ArrayList;
import java.util.List;

/**
 * modifydlag其他性能接口处理
 */
public class TEModifyDLAGMoOperation implements TEWNEMgrBusinessInterface {
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (!TEDLAGMoUtil.checkOutputSuccess(neID, inputData, outputData, "MODIFYDLAG")) {
            return;
        }
        // The list is empty unless the error code is 1, so on full success every input row is
        // applied.
        List<Integer> failIDs = getFailDlagID(outputData);
        BussinessParams bussiness = inputData.getBussinessParams();
        int len = bussiness.getRowParamsCount();
        for (int i = 0 ; i < len; i++) {
            RowParams rowparam = bussiness.getRowParams(i);
            int dlagID = Integer.parseInt(rowparam.getParam("dlagID").getValue());
            // Example: input rows for IDs 1, 2 and 3, with an output row error naming 2, give
            // failIDs [2], so only 1 and 3 are written.
            if (failIDs.contains(dlagID)) {
                continue;
            }
            TECommonResult<List<TEWebLCTDlagMOPO>> resultList = TEDLAGMoUtil.queryDLAGMOPOFromDB(neID, dlagID);
            if (resultList.getErrInfoRet().getResult() != 0) {
                break;
            }
            // A dlagID with no stored record is not created here; that row is skipped.
            if (resultList.getReturnObject() != null && !resultList.getReturnObject().isEmpty()) {
                TEWebLCTDlagMOPO mopo = resultList.getReturnObject().get(0);
                // Edits the stored copy in place, so fields the row omits keep their stored values
                // through the update.
                refreshMOFromRowParam(mopo, rowparam);
                TEDLAGMoUtil.updateDLAGMOPOTODB(neID, mopo);
            }
        }
    }

    /**
     * Each field is set only when its parameter exists and is non-empty, and numeric values must
     * parse as int; board and port fields are never changed here.
     */
    private void refreshMOFromRowParam(TEWebLCTDlagMOPO mopo, RowParams rowparam) {
        Param param = rowparam.getParam("aggregationName");
        if (param != null && param.getValue() != null && !param.getValue().equals("")) {
            mopo.setDlagname(param.getValue());
        }
        param = rowparam.getParam("revertiveMode");
        if (param != null && param.getValue() != null && !param.getValue().equals("")) {
            mopo.setRvtmode(Integer.parseInt(param.getValue()));
        }
        param = rowparam.getParam("sysPriority");
        if (param != null && param.getValue() != null && !param.getValue().equals("")) {
            mopo.setSyspri(Integer.parseInt(param.getValue()));
        }
        param = rowparam.getParam("mainPortPriority");
        if (param != null && param.getValue() != null && !param.getValue().equals("")) {
            mopo.setMastportpri(Integer.parseInt(param.getValue()));
        }
        param = rowparam.getParam("slavePortPriority");
        if (param != null && param.getValue() != null && !param.getValue().equals("")) {
            mopo.setSlaveportpri(Integer.parseInt(param.getValue()));
        }
    }

    /**
     * For each output row that has errors, reads dlagID from its first error entry; a missing or
     * empty value adds nothing to the list.
     */
    private List<Integer> getFailDlagID(Datainterface outputData) {
        List<Integer> failList = new ArrayList<>();
        String errorCode = outputData.getErrorMessage().getErrorcode();
        // Only code 1 carries per-row failures, so any other code yields an empty list.
        if (errorCode.equals(String.valueOf(1))) {
            int len = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowParams row = outputData.getBussinessParams().getRowParams(i);
                if (row.getRowErrorsCount() > 0) {
                    Param param = row.getRowErrors(0).getParam("dlagID");
                    if (param != null && param.getValue() != null && !param.getValue().isEmpty()) {
                        failList.add(Integer.parseInt(param.getValue()));
                    }
                }
            }
        }
        return failList;
    }
}
