/*
 * Runs the base explorer handling, then removes every reply row whose slotid is "-1". The filter
 * list holds only 40613.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TELMPTeLink extends TENEExplorerBean {
    
    private static final int RESULT_NULL = 40613;
    
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        RowParams rowparams = null;
        super.handleMessage(neid,operationList, subfunc,filterErrorCodeList);
        int i = 0;
        // The index advances only when a row is kept, because a removal shifts the next row into
        // position i. Null or empty rows are skipped unchanged.
        while(i < outputData.getBussinessParams().getRowParamsCount()) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if((null == rowparams)||(0 == rowparams.getParamCount())){
                i++;
            }else{
                if(rowparams.getParam("slotid").getValue().equals("-1")){
                    outputData.getBussinessParams().removeRowParams(i);
                    continue;
                }
                i++;    
            }
        }
    }
    
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(RESULT_NULL));
        return errorCodeList;
    }
}
