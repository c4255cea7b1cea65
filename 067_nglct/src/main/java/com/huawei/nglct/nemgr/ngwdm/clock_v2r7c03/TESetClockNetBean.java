/*
 * Builds the log text for clock network settings from one row. The text has two independent parts,
 * each written only when its key is present. Clock-network data depends on clockid, and SSM mode
 * depends on ssmmode.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockNetBean extends TENEClockWriteLogBean
{
    public String getDetailStr(RowParams rowparams)
    {
        String des = "";

        // Only when clockid is present are clockname, clocknetno and clocknetid read. All three
        // must then exist, and the two numbers must parse.
        Param param = rowparams.getParam("clockid");

        if(null != param)
        {
            String clockname = rowparams.getParam("clockname").getValue();
            param = rowparams.getParam("clocknetno");
            int clocknetno = Integer.valueOf(param.getValue()).intValue();
            param = rowparams.getParam("clocknetid");
            int clocknetid = Integer.valueOf(param.getValue()).intValue();
            String clocksourceid = "";

            // A clocknetid of 0 is shown as the "nothing" label and any other id as its number, so
            // 3 gives "3".
            if(0 == clocknetid)
            {
                clocksourceid = resourceUtil.getString("nothing");
            }
            else
            {
                clocksourceid = clocknetid + "";
            }

            des = des + clockname + " ";

            des += resourceUtil.getString("textbelongnet") + ":" + clocknetno + "," + resourceUtil.getString("clockSource") + ":" + clocksourceid;
        }

        param = rowparams.getParam("ssmmode");

        if(null != param)
        {
            int ssmmode = Integer.valueOf(param.getValue()).intValue();
            String ssmmodeStr = "";

            // 0, 1 and 2 map to the stop, extended and standard protection labels. Any other value
            // gives the literal "Unknown ssm mode".
            switch(ssmmode)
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

            // The leading space is added even when the clock part is absent, so the text then
            // starts with a space.
            des += " " + resourceUtil.getString("textppstate") + ":" + ssmmodeStr;
        }

        return des;
    }
}
