/*
 * Builds the log text for a configured clock quality: the clock name, the localized quality label,
 * and the text stored under s1quality followed by the number. For example, value 4 looks up
 * s1quality4.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockQuality extends TENEClockWriteLogBean {
    
    public String getDetailStr(RowParams rowparams) {
        String des = "";
        String clockname = rowparams.getParam("clockname").getValue();
        Param para = rowparams.getParam("configquality");
        // Parsing to int and back drops leading zeros, so "04" also looks up s1quality4.
        int configquality = Integer.parseInt(para.getValue());
        des= des + clockname + " " + resourceUtil.getString("clockquality") + ":"
                 + resourceUtil.getString("s1quality" + configquality) + " ";
        return des;
    }
}
