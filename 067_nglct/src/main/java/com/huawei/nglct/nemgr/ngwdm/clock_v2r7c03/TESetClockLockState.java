/*
 * Builds the log text for a clock's lock state. A lockstate of 0 maps to the lock label and any
 * other integer to nolock; a non-numeric value makes Integer.valueOf throw.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockLockState extends TENEClockWriteLogBean
{
    public String getDetailStr(RowParams rowparams)
    {
        return (Integer.valueOf(rowparams.getParam("lockstate").getValue()).intValue() == 0) ? rowparams.getParam("clockname").getValue() + " " + resourceUtil.getString("lockstatus") + ":" + resourceUtil.getString("lock") : rowparams.getParam("clockname").getValue() + " " + resourceUtil.getString("lockstatus") + ":" + resourceUtil.getString("nolock");
    }
}
