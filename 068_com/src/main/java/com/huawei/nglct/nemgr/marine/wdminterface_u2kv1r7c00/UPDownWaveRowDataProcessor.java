/*
 * Adjusts one output row in place: when the up/down WDM type is "3", the up/down wave value is
 * lowered by 20.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

public class UPDownWaveRowDataProcessor implements WdmInterfaceRowDataProcessorIF {

    @Override
    public    void specialProcessRowData(Datainterface outputData,int neid,int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        // Each nested check guards the next access, so a missing row, a missing type param or a
        // null type value leaves the row unchanged.
        if(null != rowParams) {
            if(null != rowParams.getParam("W32BRD_ATTR_UPDOWNWDMTYPE")) {
                if(null != rowParams.getParam("W32BRD_ATTR_UPDOWNWDMTYPE").getValue()) {
                    if(String.valueOf(3).equals(rowParams.getParam("W32BRD_ATTR_UPDOWNWDMTYPE").getValue())) {
                        String updownWave = rowParams.getParam("W32BRD_ATTR_UPDOWNWAVE").getValue();
                        // An empty or null wave value is left as it is. Otherwise it must parse as
                        // an int. For example, "35" becomes "15".
                        if(updownWave != null && !"".equals(updownWave)){
                            rowParams.getParam("W32BRD_ATTR_UPDOWNWAVE").setValue(""+(Integer.parseInt(updownWave)-20));
                        }
                    }
                }
            }
        }
    }
}
