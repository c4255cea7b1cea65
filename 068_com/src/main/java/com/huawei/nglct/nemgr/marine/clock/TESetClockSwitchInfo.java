/*
 * Builds the log detail "clockid switchstate text:state". Switch states 0, 1 and 2 map to the
 * clear, manual and force switch texts.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockSwitchInfo extends TENEClockWriteLogBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        String des = "";
        String clockid = "";
        // clockid is optional; without it the detail starts with a space before the switch state
        // label.
        if (rowparams.getParam("clockid") != null)
        {
            clockid = rowparams.getParam("clockid").getValue();
        }
        Param para = rowparams.getParam("switchstate");
        // switchstate must be present and numeric, otherwise this line throws.
        int lockstate = Integer.valueOf(para.getValue());
        String switchstateStr = "";
        switch (lockstate)
        {
            case 0:
            {
                switchstateStr = resourceUtil.getString("clearswitch");
                break;
            }
            case 1:
            {
                switchstateStr = resourceUtil.getString("manualswitch");
                break;
            }
            case 2:
            {
                switchstateStr = resourceUtil.getString("forceswitch");
                break;
            }
            default:
            {
                // Unrecognized states print the raw number, so 7 prints "7".
                switchstateStr = lockstate + "";
                break;
            }
        }
        des += clockid + " " + resourceUtil.getString("switchstate") + ":"
                + switchstateStr;

        return des;
    }

}
