/*
 * Builds the log text for a clock's lock state: the clock name, the localized lock-status label
 * and a locked or unlocked word.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockLockState extends TENEClockWriteLogBean {
    
    public String getDetailStr(RowParams rowparams) {
        String des = "";
        String clockname = rowparams.getParam("clockname").getValue();
        Param para = rowparams.getParam("lockstate");
        int lockstate = Integer.parseInt(para.getValue());
        // Value 0 means locked and every other number means unlocked. A value that is not a number
        // makes parseInt throw NumberFormatException.
        if (lockstate == 0) {
            des = clockname + " " + resourceUtil.getString("lockstatus") + ":"
                    + resourceUtil.getString("lock");
        }
        else {
            des = clockname + " " + resourceUtil.getString("lockstatus") + ":"
                    + resourceUtil.getString("nolock");
        }
        return des;
    }
}
