/*
 * Replaces the stored DLAG records for an element with the rows a successful query returned. It
 * clears all existing records, then creates one record per valid output row. If clearing fails,
 * nothing is written, and the first failed create stops the loop so later rows stay unsaved.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag.mooperation;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTDlagMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

/**
 * querydlag其他性能接口处理
 */
public class TEQueryDLAGMoOperation implements TEWNEMgrBusinessInterface {
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (!TEDLAGMoUtil.checkOutputSuccess(neID, inputData, outputData, "QUERYDLAG")) {
            return;
        }
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams rowparams = null;
        TEErrInfoReturn errResult = TEDLAGMoUtil.clearDLAGMOPOTODB(neID);
        if (errResult.getResult() == 0) {
            int len = bussiness.getRowParamsCount();
            for (int i = 0 ; i < len; i++) {
                rowparams = bussiness.getRowParams(i);
                TEWebLCTDlagMOPO mopo = TEDLAGMoUtil.parseDLAGMOPOFromOutputRow(rowparams);
                // Output rows with errors parse to null and are skipped instead of being stored.
                if (mopo != null) {
                    TEErrInfoReturn errTmp = TEDLAGMoUtil.createDLAGMOPOTODB(neID, mopo);
                    if (errTmp.getResult() != 0) {
                        errResult = errTmp;
                        break;
                    }
                }
            }
        }
    }
}
