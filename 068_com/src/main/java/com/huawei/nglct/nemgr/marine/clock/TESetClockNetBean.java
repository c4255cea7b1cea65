/*
 * Builds the log detail for a clock net setting from two optional parts: a net part when the row
 * has clockid, and an SSM mode part when it has ssmmode. A row with neither yields an empty
 * string.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockNetBean extends TENEClockWriteLogBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        String des = "";
        Param param = rowparams.getParam("clockid");
        // The value of clockid is never read; it only gates this part. When it is present,
        // clockname, clocknetno and clocknetid must also be present, and the last two numeric.
        if (null != param)
        {
            String clockname = rowparams.getParam("clockname").getValue();
            param = rowparams.getParam("clocknetno");
            int clocknetno = Integer.valueOf(param.getValue());
            param = rowparams.getParam("clocknetid");
            int clocknetid = Integer.valueOf(param.getValue());
            String clocksourceid = "";
            // A clocknetid of 0 prints the "nothing" text; any other number prints as is, so 5
            // prints "5".
            if (0 == clocknetid)
            {
                clocksourceid = resourceUtil.getString("nothing");
            }
            else
            {
                clocksourceid = clocknetid + "";
            }
            des += clockname + " " + resourceUtil.getString("textbelongnet")
                    + ":" + clocknetno + ","
                    + resourceUtil.getString("clockSource") + ":"
                    + clocksourceid;

        }

        param = rowparams.getParam("ssmmode");
        if (null != param)
        {

            int ssmmode = Integer.valueOf(param.getValue());
            String ssmmodeStr = "";
            // Modes 0, 1 and 2 map to resource texts. Any other mode prints the fixed English text
            // "Unknown ssm mode".
            switch (ssmmode)
            {
                case 0:
                {
                    ssmmodeStr = resourceUtil.getString("textstopprotect");
                    break;
                }
                case 1:
                {
                    ssmmodeStr = resourceUtil.getString("textextprotect");
                    break;
                }
                case 2:
                {
                    ssmmodeStr = resourceUtil.getString("textstdprotect");
                    break;
                }
                default:
                {
                    ssmmodeStr = "Unknown ssm mode";
                    break;
                }
            }
            // The leading space separates this part from the net part, so when only ssmmode is
            // present the detail starts with a space.
            des += " " + resourceUtil.getString("textppstate") + ":"
                    + ssmmodeStr;
        }
        return des;
    }
}
