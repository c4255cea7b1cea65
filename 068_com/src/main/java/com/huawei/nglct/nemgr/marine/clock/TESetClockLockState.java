/*
 * Builds the log detail for a clock's lock state: the clock name followed by the "lock" text when
 * lockstate is 0, or the "nolock" text otherwise, plus a trailing comma.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockLockState extends TENEClockWriteLogBean
{
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        String des = "";
        String clockname = rowparams.getParam("clockname").getValue();
        Param para = rowparams.getParam("lockstate");
        // A missing or non-numeric lockstate throws here.
        int lockstate = Integer.valueOf(para.getValue());
        if (lockstate == 0)
        {
            des += clockname + resourceUtil.getString("lock") + ",";
        }
        else
        {
            des += clockname + resourceUtil.getString("nolock") + ",";
        }
        return des;
    }
}
