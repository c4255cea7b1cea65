/*
 * Builds the log detail "clockname:clockid text:state " for a clock ID setting. The state is the
 * "forbit" text when clockidenable is exactly "0" and the "enable" text for any other value.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockIDEnable extends TENEClockWriteLogBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        String des = "";
        String clockname = rowparams.getParam("clockname").getValue();
        String clockidenable = rowparams.getParam("clockidenable").getValue();
        String temp = "";
        if (clockidenable.equals("0"))
        {
            temp = resourceUtil.getString("forbit");
        }
        else
        {
            temp = resourceUtil.getString("enable");
        }
        des += clockname + ":" + resourceUtil.getString("clockid") + ":" + temp
                + " ";
        return des;
    }
}
