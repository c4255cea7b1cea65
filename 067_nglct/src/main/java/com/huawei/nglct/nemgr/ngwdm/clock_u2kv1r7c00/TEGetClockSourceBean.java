/*
 * Builds the clock source list for an NE. An internal source with a fixed hex ID is added first
 * unless clock2mFlag is "0". One source then follows for each value of outClockSourceMap, and
 * ClockUtil converts each hex ID into a TEClockSource.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_u2kv1r7c00;

import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.ClockUtil;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.TEClockSource;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.TEGetClockSourceSuperBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class TEGetClockSourceBean
    extends TEGetClockSourceSuperBean
{
    public TEGetClockSourceBean()
    {
        super();
    }


    public void addSource(ArrayList clockSourceList)
    {
        TEClockSource innersource;
        // Any flag value other than "0" adds the internal source, which is why it always comes
        // before the outer sources in the list.
        if (!clock2mFlag.equals("0"))
        {
            innersource = ClockUtil.hexclockID2TEClockSource(neid, "00F10001");
            clockSourceList.add(innersource);
        }
        TEClockSource outersource;
        // Only the map values are used and the keys are ignored, so outer sources are appended in
        // the map's iteration order.
        Iterator<Map.Entry<String, String>> iter = outClockSourceMap.entrySet().iterator();
        while (iter.hasNext())
        {
            String element = iter.next().getValue();
            outersource = ClockUtil.hexclockID2TEClockSource(neid, element);
            clockSourceList.add(outersource);
        }
    }
}
