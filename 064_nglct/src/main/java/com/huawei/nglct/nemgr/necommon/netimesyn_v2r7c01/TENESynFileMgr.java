/*
 * Stores and reads each NE's time synchronisation settings (mode, start time, cycle) as keyed
 * entries in the NE list XML at TELCTNEListMgrImpl.NELIST_PATH. The setter writes the three values
 * for one NE. The getter reads the same three keys back into a TENESynTimeData and supplies a
 * default start time when none is stored.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c01;

import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelistxml.TENEListXMLManager;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

public class TENESynFileMgr {

    public static boolean setNeSynTimeInfo(int neID, String synMode, String synStartTime, String synCycle)
    {
        Hashtable<String, String> ht = new Hashtable<String, String>();
        ht.put("synMode", synMode);
        // Both string arguments are dereferenced, so they must not be null; an empty start time is
        // not put in the table at all.
        if(!synStartTime.equalsIgnoreCase("")){
            ht.put("synStartTime", synStartTime);
        }
        if(synCycle.equalsIgnoreCase(""))
        	synCycle = "0";
        ht.put("synCycle", synCycle);
        return TENEListXMLManager.setNeListInfoNEKeys(TELCTNEListMgrImpl.NELIST_PATH, neID, ht);
    }

    public static TENESynTimeData getNeSynTimeInfo(int neID)
    {
        Vector<String> vt = new Vector<String>();
        vt.add("synStartTime");
        vt.add("synMode");
        vt.add("synCycle");
        Hashtable<String, String> ht = null;
        ht = TENEListXMLManager.getNeListInfoNEKeys(TELCTNEListMgrImpl.NELIST_PATH, neID, vt);
        if(ht==null){
            return null;
        }
        TENESynTimeData synTimeData = new TENESynTimeData();
        synTimeData.setSynMode(ht.get("synMode"));
        synTimeData.setAutoSynCycle(ht.get("synCycle"));
        String synStartTime = ht.get("synStartTime");
        // With no stored start time, the default is the current time plus one day, given as epoch
        // milliseconds in a string.
        if(synStartTime==null || synStartTime.equalsIgnoreCase("")){
            GregorianCalendar calObj = new GregorianCalendar();
            calObj.add(Calendar.DAY_OF_MONTH,1);
            synStartTime = String.valueOf(calObj.getTimeInMillis());
        }
        synTimeData.setSynStartDate(synStartTime);
        return synTimeData;
    }

}
