/*
 * Supplies the operation log text for a fiber resource threshold setting: the localized THRESHOLD
 * label, a colon and the threshold as an integer.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEASONSetFiberResBean extends TEASONWriteLog
{

    /**
     * The value is parsed, so "030" is logged as 30; a non-numeric value throws
     * NumberFormatException.
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil res =
            TEASONCommon.getResource(neid);
        int thresholdvalue =
            Integer.parseInt(rowparams.getParam("thresholdvalue").getValue());
        return res.getString("THRESHOLD") + ":" + thresholdvalue;
    }

}
