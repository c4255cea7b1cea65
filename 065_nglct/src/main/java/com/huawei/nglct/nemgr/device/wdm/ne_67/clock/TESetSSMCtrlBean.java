/*
 * Builds the log text for whether a clock may output SSM: the clock name, the localized label and
 * a forbid or allow word.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.datainterface.RowParams;

public class TESetSSMCtrlBean extends TENEClockWriteLogBean {
    
    public String getDetailStr(RowParams rowparams) {
        String des = "";
        String clockname = rowparams.getParam("clockname").getValue();
        String ssmoutstate = rowparams.getParam("ssmoutstate").getValue();
        String temp = "";
        // Only "0" maps to the forbid text; any other value is logged as allowed.
        if (ssmoutstate.equals("0")) {
            temp = resourceUtil.getString("forbit");
        }
        else {
            temp = resourceUtil.getString("allow");
        }
        des = des + clockname + ":" + resourceUtil.getString("isssmout") + ":" + temp + " ";
        return des;
    }
}
