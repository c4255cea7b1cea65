/*
 * Produces the board report in saved form: the parent's query logic runs unchanged, then each
 * row's boardStatus text is rewritten for the saved output. No operation log is written.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.reportform;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

/**
 * TENESaveBoardReportBean class, to save board report
 * 
 */
public class TENESaveBoardReportBean extends TENEQueryBoardReportBean {
    /**
     * handleMessage
     * 
     * @param neid neid
     * @param tl1OperList tl1OperList
     * @param subfunc subfunc
     * @param filterErrorCodeList filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // Every row returned by the parent is expected to carry a boardStatus param. The value
        // "false" becomes "Not in Position", and any other value becomes "In Position".
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
        RowParams[] rowParamses = this.outputData.getBussinessParams().getRowParams();
        if (rowParamses != null) {
            RowParams rowParams = null;
            int m = rowParamses.length;
            for (int i = 0; i < m; i++) {
                rowParams = rowParamses[i];
                String boardStatus = rowParams.getParam("boardStatus").getValue();
                if ("false".equals(boardStatus)) {
                    rowParams.getParam("boardStatus").setValue("Not in Position");
                } else {
                    rowParams.getParam("boardStatus").setValue("In Position");
                }
            }
        }
    }

    @Override
    public boolean isNeedOperationlog() {
        // Overrides the parent's true, so saving writes no operation log.
        return false;
    }
}
