/*
 * Stores and reads an NE's time-sync settings (mode, start time and cycle) as keyed entries in the
 * NE resource list, filling in defaults on both paths.
 */
package com.huawei.nglct.nemgr.ngwdm.netimesyn;

import com.huawei.nglct.nelist.TENEResListMgr;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

public class TENESynFileMgr
{
    public static boolean setNeSynTimeInfo(int neID, String synMode, String synStartTime,
            String synCycle)
    {
        // Both string arguments must be non-null because equalsIgnoreCase is called on them; an
        // empty start time is left out of the map, and an empty cycle is stored as "0".
        Hashtable ht = new Hashtable();
        ht.put("synMode", synMode);
        if(!synStartTime.equalsIgnoreCase(""))
        {
            ht.put("synStartTime", synStartTime);
        }
        if(synCycle.equalsIgnoreCase(""))
        {
            synCycle = "0";
        }
        ht.put("synCycle", synCycle);
        return TENEResListMgr.getInstance().setNEListInfoNEKeys(neID, ht);
    }

    public static TENESynTimeData getNeSynTimeInfo(int neID)
    {
        Vector vt = new Vector();
        vt.add("synStartTime");
        vt.add("synMode");
        vt.add("synCycle");
        Hashtable ht = TENEResListMgr.getInstance().getNEListInfoNEKeys(neID, vt);
        // A null map from the resource list ends the lookup; callers in this package treat a null
        // result as error 3843.
        if(ht == null)
        {
            return null;
        }
        TENESynTimeData synTimeData = new TENESynTimeData();
        synTimeData.setSynMode((String)ht.get("synMode"));
        synTimeData.setAutoSynCycle((String)ht.get("synCycle"));
        String synStartTime = (String)ht.get("synStartTime");
        // With no stored start time, the default is one day from now, as epoch milliseconds in a
        // string, which TENESynTimeTaskInstance later parses with Long.parseLong.
        if(synStartTime == null || synStartTime.equalsIgnoreCase(""))
        {
            Calendar calObj = (Calendar)(new GregorianCalendar());
            calObj.add(Calendar.DAY_OF_MONTH, 1);
            synStartTime = String.valueOf(calObj.getTimeInMillis());
        }
        synTimeData.setSynStartDate(synStartTime);
        return synTimeData;
    }
}
