/*
 * Removes stored DLAG records after a delete command reports code 0 or 1. For each input row it
 * looks up the stored record by dlagID and deletes the first match. A failed lookup or a failed
 * delete ends the loop, so later rows are not processed.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag.mooperation;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTDlagMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

/**
 * deletedlag其他性能接口处理
 */
public class TEDeleteDLAGMoOperation implements TEWNEMgrBusinessInterface {
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        // Any other error code, or a missing output, leaves the store as it was.
        if (!TEDLAGMoUtil.checkOutputSuccess(neID, inputData, outputData, "DELETEDLAG")) {
            return;
        }
        BussinessParams bussiness = inputData.getBussinessParams();
        TEErrInfoReturn errResult = null;
        int len = bussiness.getRowParamsCount();
        for (int i = 0 ; i < len; i++) {
            RowParams rowparam = bussiness.getRowParams(i);
            int dlagID = Integer.parseInt(rowparam.getParam("dlagID").getValue());
            TECommonResult<List<TEWebLCTDlagMOPO>> resultList = TEDLAGMoUtil.queryDLAGMOPOFromDB(neID, dlagID);
            if (resultList.getErrInfoRet().getResult() != 0) {
                errResult = resultList.getErrInfoRet();
                break;
            }
            // An ID with no stored record is skipped without error, and only the first match for
            // an ID is deleted.
            if (resultList.getReturnObject() != null && !resultList.getReturnObject().isEmpty()) {
                errResult = TEDLAGMoUtil.deleteDLAGMOPO(neID, resultList.getReturnObject().get(0));
                if (errResult.getResult() != 0) {
                    break;
                }
            }
        }
    }
}
