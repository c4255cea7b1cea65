/*
 * Builds the log text for a clock-network setting from two independent parts. The first gives the
 * clock's network and source and is built when clockid is present. The second gives the SSM
 * protection mode and is built when ssmmode is present. If both are absent, the result is an empty
 * string.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockNetBean extends TENEClockWriteLogBean {
    
    public String getDetailStr(RowParams rowparams) {
        String des = "";
        Param param = rowparams.getParam("clockid");
        // Only the presence of clockid is checked; its value is never read. clockname, clocknetno
        // and clocknetid are then read without a null check.
        if (null != param) {
            String clockname = rowparams.getParam("clockname").getValue();
            param = rowparams.getParam("clocknetno");
            int clocknetno = Integer.parseInt(param.getValue());
            param =  rowparams.getParam("clocknetid");
            int  clocknetid = Integer.parseInt(param.getValue());
            String clocksourceid = "";
            // Source ID 0 is shown as the localized "nothing" text, while 3 is shown as "3".
            if (0 == clocknetid) {
                clocksourceid = resourceUtil.getString("nothing");
            }
            else {
                clocksourceid = clocknetid + "";
            }
            des = des + clockname + " " + resourceUtil.getString("textbelongnet") + ":" + clocknetno + "," +
                  resourceUtil.getString("clockSource") + ":" + clocksourceid;
        }
        param = rowparams.getParam("ssmmode");
        if (null != param) {
            int ssmmode = Integer.parseInt(param.getValue());
            String ssmmodeStr = "";
            switch (ssmmode) {
                case 0:
                    ssmmodeStr= resourceUtil.getString("textstopprotect");
                    break;
                case 1:
                    ssmmodeStr= resourceUtil.getString("textextprotect");
                    break;
                case 2:
                    ssmmodeStr= resourceUtil.getString("textstdprotect");
                    break;
                default:
                    // Modes without a mapping use a fixed English string instead of a resource
                    // lookup.
                    ssmmodeStr=  "Unknown ssm mode";
            }
            // The leading space separates this from the network part. If that part is absent, the
            // text starts with a space.
            des += " " + resourceUtil.getString("textppstate") + ":" + ssmmodeStr;
        }
        return des;
    }
}
