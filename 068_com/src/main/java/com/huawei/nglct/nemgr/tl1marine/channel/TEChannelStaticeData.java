/*
 * Holds one process-wide singleton map that caches TEAIDAndTypeList results for the channel mode
 * query. Each entry is keyed by the string "neid-slotid-boardType". Callers store and read entries
 * for one board type and can clear every board type of an NE slot at once.
 */
package com.huawei.nglct.nemgr.tl1marine.channel;

import com.huawei.nglct.tl1.TEAIDAndTypeList;

import java.util.HashMap;
import java.util.Iterator;

/**通道用到的静态数据

 */
public class TEChannelStaticeData
{

    /**
     * 通道模式查询的配置信息
     */
    private HashMap<String, TEAIDAndTypeList> hm ;

    /**
     * The instance is created eagerly at class load, so getInstance never returns null.
     */
    private static TEChannelStaticeData instance = new TEChannelStaticeData();

    private TEChannelStaticeData()
    {
        hm = new HashMap<String, TEAIDAndTypeList>();
    }

    public static TEChannelStaticeData getInstance()
    {
        return instance;
    }

    /**
     * 
     * @param neid neid
     * @param slotid slotid
     * @param boardType boardType
     * @return TEAIDAndTypeList
     */
    public TEAIDAndTypeList getTempTEAIDAndTypeList(int neid,int slotid,int boardType)
    {
        // For neid 3, slot 5 and board type 12 the key is "3-5-12". A missing triple returns null.
        return hm.get(neid+"-"+slotid+"-"+boardType);
    }
    
    /**
     * 
     * @param neid neid
     * @param slotid slotid
     * @param boardType boardType
     * @param tempTEAIDAndTypeList tempTEAIDAndTypeList
     */
    public void setTempTEAIDAndTypeList(int neid,int slotid,int boardType,TEAIDAndTypeList tempTEAIDAndTypeList)
    {
        // Storing the same triple again replaces the earlier list.
        hm.put(neid+"-"+slotid+"-"+boardType, tempTEAIDAndTypeList);
    }
    /**
     * 
     * @param neid neid
     * @param slotid slotid
     */
    public void delTempTEAIDAndTypeList(int neid,int slotid)
    {
        // Entries are removed through the iterator so that the map can shrink during the scan
        // without a ConcurrentModificationException.
        Iterator<?> it = hm.keySet().iterator();
        String key = null;
        String [] keyarray= null;
        int neID;
        int slotID;
        while(it.hasNext())
        {
            key = (String)it.next();
            // Only the first two key fields are compared, so "3-5-12" and "3-5-7" are both removed
            // for neid 3 and slot 5.
            keyarray = key.split("-");
            neID = Integer.parseInt(keyarray[0]);
            slotID = Integer.parseInt(keyarray[1]);
            if(neID == neid && slotID == slotid )
            {
                it.remove();
            }
            
        }
        
    }
}
