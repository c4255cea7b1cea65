/*
 * Builds the log text for turning a clock ID on or off: the clock name, the localized clock-ID
 * label and a localized state word.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockIDEnable extends TENEClockWriteLogBean {
    
    public String getDetailStr(RowParams rowparams) {
        String des = "";
        String clockname = rowparams.getParam("clockname").getValue();
        String clockidenable = rowparams.getParam("clockidenable").getValue();
        String temp = "";
        // Only "0" maps to the forbid text; any other value is logged as enabled.
        if (clockidenable.equals("0")) {
            temp = resourceUtil.getString("forbit");
        }
        else {
            temp = resourceUtil.getString("enable");
        }
        des = des + clockname + ":" + resourceUtil.getString("clockid") + ":" + temp + " ";
        return des;
    }
}
