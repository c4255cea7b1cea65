/*
 * Builds the log text for clock switching parameters. It reads the first row of the inherited
 * inputData and ignores the row passed in.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockSwitchPara extends TENEClockWriteLogBean {
    
    public String getDetailStr(RowParams rowparams) {
        String des = "";
        RowParams rowParams = null;
        rowParams = inputData.getBussinessParams().getRowParams(0);
        int datastyle = Integer.parseInt(rowParams.getParam("clockstyle").getValue());
        // clockstyle 0 is automatic and adds its wait time; with waittime 5, the text adds
        // "resumetime:5;". Any other value is logged as non-automatic, with no wait time.
        if (datastyle == 0) {
            des = des + resourceUtil.getString("auto") + ",";
            des = des + resourceUtil.getString("resumetime") + ":"
                    + rowParams.getParam("waittime").getValue() + ";";
        }
        else {
            des = des + resourceUtil.getString("noauto") + ",";
        }
        Param holdOffTime = rowParams.getParam("HoldOffTime");
        // HoldOffTime is optional. It is added only when the param exists and its value is not
        // null.
        if (holdOffTime != null && holdOffTime.getValue() != null) {
            des = des + resourceUtil.getString("holdOffTime") + ":" + holdOffTime.getValue();
        }
        return des;
    }
}
