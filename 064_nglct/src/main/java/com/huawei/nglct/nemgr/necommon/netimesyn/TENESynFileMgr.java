/*
 * Stores and reads an NE's time-sync settings (mode, start time and cycle) as named values kept
 * per NE through TENEResListMgr. setNeSynTimeInfo writes the values it is given, after normalising
 * empty ones. getNeSynTimeInfo reads the three keys into a TENESynTimeData. If nothing is stored
 * for the NE, it first writes defaults (mode "0", start time now in epoch milliseconds, cycle "0")
 * and returns those.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn;

import com.huawei.nglct.nelist.TENEResListMgr;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

public class TENESynFileMgr
{
    
    private static final String ZERO_NUM = "0";
    
    
    /**
     * 设置网元校时信息到文件
     * 
     * @param neID 网元ID
     * @return boolean
     */
    public static boolean setNeSynTimeInfo(int neID, String synMode, String synStartTime, String synCycle)
    {
        
        // 返回值定义
        boolean flag = false;
        
        // 网元同步模式信息
        
        Hashtable<String, String> ht = new Hashtable<String, String>();
        // Hashtable rejects null values, so a null synMode throws here.
        ht.put("synMode", synMode);
        
        // 网元同步开始日期
        if (!synStartTime.equalsIgnoreCase(""))
        {
            
            ht.put("synStartTime", synStartTime);
        }
        
        // An empty cycle is stored as "0"; a null cycle throws.
        if (synCycle.equalsIgnoreCase(""))
        {
            synCycle = "0";
        }
        
        ht.put("synCycle", synCycle);
        
        // The method's result is exactly the result of this write.
        flag = TENEResListMgr.getInstance().setNEListInfoNEKeys(neID, ht);
        
        return flag;
    }
    
    
    /**
     * 根据neId获取网元同步周期，同步模式，同步开始时间
     * 
     * @param neID 网元ID
     * @return TENESynTimeData 包含网元的同步周期，模式和网元同步开始时间
     */
    
    public static TENESynTimeData getNeSynTimeInfo(int neID)
    {
        
        Vector<String> vt = new Vector<String>();
        vt.add("synStartTime");
        vt.add("synMode");
        vt.add("synCycle");
        
        Hashtable<String, String> ht = null;
        TENESynTimeData synTimeData = new TENESynTimeData();
        ht = TENEResListMgr.getInstance().getNEListInfoNEKeys(neID, vt);
        // A null map is treated as "no settings stored yet".
        if (ht == null)
        {
            String currTime = String.valueOf(new Date().getTime());
            setNeSynTimeInfo(neID, ZERO_NUM, currTime, ZERO_NUM);
            
            synTimeData.setSynMode(ZERO_NUM);
            synTimeData.setSynStartDate(currTime);
            synTimeData.setAutoSynCycle(ZERO_NUM);
            
            Hashtable<String, String> htsrc = new Hashtable<String, String>();
            htsrc.put("synStartTime", currTime);
            htsrc.put("synMode", ZERO_NUM);
            htsrc.put("synCycle", ZERO_NUM);
            TENEResListMgr.getInstance().setNEListInfoNEKeys(neID, htsrc);
            
            return synTimeData;
        }
        // Hashtable.get returns null for a key that is missing, so mode and cycle may be null
        // here.
        synTimeData.setSynMode(ht.get("synMode"));
        
        String synStartTime = ht.get("synStartTime");
        
        String syncCycle = ht.get("synCycle");
        synTimeData.setAutoSynCycle(syncCycle);
        // A missing or empty start time is replaced by the current time plus one day, in epoch
        // milliseconds. This value is only returned; it is not written back.
        if ((null == synStartTime) || synStartTime.equalsIgnoreCase(""))
        {
            
            GregorianCalendar calObj = new GregorianCalendar();
            calObj.add(GregorianCalendar.DAY_OF_MONTH, 1);
            synStartTime = String.valueOf(calObj.getTimeInMillis());
        }
        synTimeData.setSynStartDate(synStartTime);
        
        return synTimeData;
    }
    
    
}
