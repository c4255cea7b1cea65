/*
 * Builds "clockzeroquality text:quality text;". The quality key is "s1quality" plus the
 * clockquality string as given, unparsed, so "4" gives "s1quality4".
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockZeroQuality extends TENEClockWriteLogBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuilder des = new StringBuilder();
        String clockquality = rowparams.getParam("clockquality").getValue();
        des.append(resourceUtil.getString("clockzeroquality"));
        des.append(":");
        des.append(resourceUtil.getString("s1quality" + clockquality));
        des.append(";");
        return des.toString();
    }
}
