/*
 * Builds the log text for the clock zero-quality setting, in the form label:quality;.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockZeroQuality extends TENEClockWriteLogBean {
    public String getDetailStr(RowParams rowparams) {
        StringBuilder des = new StringBuilder();
        String clockquality = rowparams.getParam("clockquality").getValue();

        des.append(resourceUtil.getString("clockzeroquality"));
        des.append(":");
        // The raw string is used without parsing, so "02" looks up s1quality02, not s1quality2.
        des.append(resourceUtil.getString("s1quality" + clockquality));
        des.append(";");
        return des.toString();
    }
    
}
