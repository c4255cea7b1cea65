/*
 * Builds the log text for a clock switch command: the clock name, then the localized switch state.
 * Both parameters are optional. A missing name leaves the name empty, and a missing switchstate is
 * treated as -1.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockSwitchInfo extends TENEClockWriteLogBean {
    
    public String getDetailStr(RowParams rowparams) {
        String des = "";
        String clockname = "";
        Param clocknamePara = rowparams.getParam("clockname");
        if (clocknamePara != null) {
            clockname = clocknamePara.getValue();
        }
        Param para = rowparams.getParam("switchstate");
        // -1 marks an absent value. It falls to the default branch, so it prints as "-1".
        int lockstate = -1;
        if (para != null) {
            lockstate = Integer.parseInt(para.getValue());
        }
        
        String switchstateStr = "";
        switch (lockstate) {
            case 0:
                switchstateStr = resourceUtil.getString("clearswitch");
                break;
            case 1:
                switchstateStr = resourceUtil.getString("manualswitch");
                break;
            case 2:
                switchstateStr = resourceUtil.getString("forceswitch");
                break;
            // States without a mapping are shown as their number, so 5 prints "5".
            default:
                switchstateStr = lockstate + "";
        }
        
        des = des + clockname + " " + resourceUtil.getString("switchstate") + ":"
                + switchstateStr;
        return des;
    }
}
