/*
 * Builds the log detail "clockname clockquality text:quality text ". The quality text's resource
 * key is "s1quality" plus configquality parsed as an int, so "04" and "4" both give "s1quality4";
 * a non-numeric value throws.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockQuality extends TENEClockWriteLogBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        String des = "";
        String clockname = rowparams.getParam("clockname").getValue();
        Param para = rowparams.getParam("configquality");
        int configquality = Integer.valueOf(para.getValue());
        des += clockname + " " + resourceUtil.getString("clockquality") + ":"
                + resourceUtil.getString("s1quality" + configquality) + " ";
        return des;
    }
}
