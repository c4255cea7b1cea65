/*
 * Stores and reads one NE's time-sync settings (start time, mode, cycle) as keyed entries through
 * the TENEResListMgr singleton. setNeSynTimeInfo writes all three keys, and getNeSynTimeInfo reads
 * them back into a TENESynTimeData.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn;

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
        // Both tests check for an empty cycle, which is stored as "0"; synCycle must not be null
        // here.
        if (synCycle.equalsIgnoreCase("")
        || "".equals(synCycle))
        {
            synCycle = "0";
        }

        Hashtable ht = new Hashtable();
        ht.put("synStartTime", synStartTime);
        ht.put("synMode", synMode);
        ht.put("synCycle", synCycle);

        // The manager's boolean result is returned unchanged, and callers treat it as write
        // success.
        return TENEResListMgr.getInstance().setNEListInfoNEKeys(
            neID, ht);

    }

    public static TENESynTimeData getNeSynTimeInfo(int neID)
    {
        Vector vt = new Vector();
        vt.add("synStartTime");
        vt.add("synMode");
        vt.add("synCycle");
        Hashtable ht = TENEResListMgr.getInstance()
            .getNEListInfoNEKeys(neID, vt);

        // A null map means the keys could not be read, and callers treat a null result as an
        // error.
        if (ht == null)
        {
            return null;
        }

        TENESynTimeData synTimeData = new TENESynTimeData();
        synTimeData.setSynMode((String) ht.get("synMode"));
        synTimeData.setAutoSynCycle((String) ht.get("synCycle"));

        String synStartTime = (String) ht.get("synStartTime");

        if ((synStartTime == null) || synStartTime.equalsIgnoreCase(""))
        {
            // With no stored start, it defaults to the same clock time tomorrow, stored as epoch
            // milliseconds in text.
            GregorianCalendar calObj = new GregorianCalendar();
            calObj.add(Calendar.DAY_OF_MONTH, 1);
            synStartTime = String.valueOf(calObj.getTimeInMillis());
        }

        synTimeData.setSynStartDate(synStartTime);

        return synTimeData;
    }
}
