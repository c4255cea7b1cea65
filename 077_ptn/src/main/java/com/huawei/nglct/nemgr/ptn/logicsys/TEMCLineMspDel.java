/*
 * For one submitted row, getOperResult finds the first error row with the same groupID and returns
 * its error code parsed as an int, or 0 if none matches. getFilterErrorCodeList returns a new
 * one-entry list holding NOT_EXIST_ERROR.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEMCLineMspDel extends TENEExplorerBean {

    private static final int NOT_EXIST_ERROR = 38688;

    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        RowErrors rowErrors = null;
        String groupID = rowparams.getParam("groupID").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            // Only groupID is compared, so if two error rows share a group ID the earlier one
            // decides the result.
            if (rowErrors.getParam("groupID").getValue().equals(groupID)) {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }

    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(NOT_EXIST_ERROR));
        
        return errorList;
    }

}
