/*
 * Reports the result of a line MSP setting by finding the first error row whose groupID equals the
 * request's groupID and returning that row's error code as an int, or 0 when no row matches.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEMCSetLineMsp extends TENEExplorerBean{
    /**
     * Get operation result
     * 
     * @param bussinessParams
     *            business needed param
     * @param errorParams
     *            error information of business
     * @return Integer value of the result
     */
    @Override
    public int getOperResult(RowParams bussinessParams, RowParams errorParams)
    {
        RowErrors rowErrors = null;
        String groupID = bussinessParams.getParam("groupID").getValue();
        int errorCount = errorParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors = errorParams.getRowErrors(index);
            if (rowErrors.getParam("groupID").getValue().equals(groupID))
            {
                // First match wins: with request groupID "5" and error rows for "3" then "5", the
                // second row's code is parsed and returned.
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }
}
