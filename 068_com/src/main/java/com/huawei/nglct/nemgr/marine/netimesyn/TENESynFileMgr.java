/*
 * Stores and reads an element's time-sync settings as three keys on that element's entry in the
 * element-list XML file at NELIST_PATH. The keys synStartTime, synMode and synCycle are shared by
 * writes and reads.
 */
package com.huawei.nglct.nemgr.marine.netimesyn;

import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelistxml.TENEListXMLManager;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Description: XML文件工具类，定义了一系列在xml文件中读取信息的方法。
 */

public class TENESynFileMgr
{

    // /////////////////////////////////////////////NE SynTime关键字////////////////////////////////////

    /**
     * synStartTime synMode synCycle
     * @param neID 保存的网元ID
     */
    public static boolean setNeSynTimeInfo(int neID, String synMode, String synStartTime, String synCycle)
    {
        // An empty cycle is stored as "0". A null synCycle throws here, and Hashtable also rejects
        // null mode or start time.
        if(synCycle.equalsIgnoreCase("") || "".equals(synCycle) )
        {
            synCycle ="0";
        }
        Hashtable ht = new Hashtable();
        ht.put("synStartTime", synStartTime);
        ht.put("synMode", synMode);
        ht.put("synCycle", synCycle);
        
        // Returns the XML manager's result for writing the three keys.
        return TENEListXMLManager
            .setNeListInfoNEKeys(TELCTNEListMgrImpl.NELIST_PATH, neID, ht);        
    }

    /**
     * Returns null when the XML manager finds nothing. A missing or empty start time becomes the
     * current time plus one day, as decimal milliseconds. Mode and cycle are passed on as read,
     * possibly null.
     */
    public static TENESynTimeData getNeSynTimeInfo(int neID)
    {
        Vector vt = new Vector();
        vt.add("synStartTime");
        vt.add("synMode");
        vt.add("synCycle");
        
        Hashtable ht = null;
        ht = TENEListXMLManager.getNeListInfoNEKeys(TELCTNEListMgrImpl.NELIST_PATH, neID, vt);        
        if(ht == null)
        {
            return null;
        }
        TENESynTimeData synTimeData = new TENESynTimeData();
        synTimeData.setSynMode((String)ht.get("synMode"));
        synTimeData.setAutoSynCycle((String)ht.get("synCycle"));
        String synStartTime = (String)ht.get("synStartTime");
        if(synStartTime == null || synStartTime.equalsIgnoreCase("") ) 
        {
            GregorianCalendar calObj = new GregorianCalendar();
            calObj.add(Calendar.DAY_OF_MONTH, 1);
            synStartTime = String.valueOf(calObj.getTimeInMillis());
        }
        synTimeData.setSynStartDate(synStartTime);
          
        return synTimeData;
    }
}
