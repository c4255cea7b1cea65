package com.huawei.nglct.nemgr.wdm.netimesyn;

import com.huawei.nglct.nelist.TENEResListMgr;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

public class TENESynFileMgr {
    
    /**
     * 
     * Set the information about network element time synchronization
     * 
     * @param neID
     * @param synMode
     * @param synStartTime
     * @param synCycle
     * @return
     */
    public static boolean setNeSynTimeInfo(int neID, String synMode, String synStartTime, String synCycle) {
        // An empty cycle is stored as "0", so later readers always find a number.
        if (synCycle.equalsIgnoreCase("") || synCycle == "") {
            synCycle = "0";
        }
        
        Hashtable ht = new Hashtable();
        ht.put("synStartTime", synStartTime);
        ht.put("synMode", synMode);
        ht.put("synCycle", synCycle);
        // Returns the result of writing the three keys into the NE list entry for neID; callers
        // treat false as a failed save.
        return TENEResListMgr.getInstance().setNEListInfoNEKeys(neID, ht);
    }
    
    /**
     * 
     * Get the information about the network element time synchronization from the buff
     * 
     * @return
     */
    public static TENESynTimeData getNeSynTimeInfo(int neID) {
        TENESynTimeData synTimeData = null;
        Vector vt = new Vector();
        vt.add("synStartTime");
        vt.add("synMode");
        vt.add("synCycle");
        // A null table means nothing is stored for this NE, and the caller gets null rather than
        // defaults.
        Hashtable ht = TENEResListMgr.getInstance().getNEListInfoNEKeys(neID, vt);
        if (ht == null) {
            return null;
        }
        synTimeData = new TENESynTimeData();
        synTimeData.setSynMode((String) ht.get("synMode"));
        synTimeData.setAutoSynCycle((String) ht.get("synCycle"));
        
        String synStartTime = (String) ht.get("synStartTime");
        if (( synStartTime == null) || synStartTime.equalsIgnoreCase("")) {
            // no start time stored: default to one day from now
            GregorianCalendar calObj = new GregorianCalendar();
            calObj.add(Calendar.DATE, 1);
            // The default is kept as a millisecond string, the same form the set path stores.
            synStartTime = String.valueOf((calObj.getTimeInMillis()));
        }
        
        synTimeData.setSynStartDate(synStartTime);
        return synTimeData;
    }
}
