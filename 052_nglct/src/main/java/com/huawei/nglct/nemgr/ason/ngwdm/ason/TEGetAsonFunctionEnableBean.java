/*
 * Converts a query reply into output data, then drops each row that has no row errors and whose
 * status is "-1".
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

public class TEGetAsonFunctionEnableBean extends TECommonWriteLogBean {
    
    private static final String INVALID_STRING = "-1";

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        RowParams[] rows = this.outputData.getBussinessParams().getRowParams();
        // Walks rows from last to first so a removal does not shift indexes still to be visited.
        for (int row = rows.length - 1; row >= 0; row--) {
            if((0 == rows[row].getRowErrorsCount())&&(null != rows[row].getParam("status"))){
                String enableValue = rows[row].getParam("status").getValue();
                // Status is trimmed before comparing, so " -1 " is dropped too; rows without a
                // status parameter are kept.
                if (enableValue.trim().equals(INVALID_STRING)) {
                    this.outputData.getBussinessParams().removeRowParams(row);
                }
            }
        }
    }

}
