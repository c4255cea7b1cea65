/*
 * Holds one shared cache of queue shaping values, keyed first by NE, slot and port and then by
 * queue id. Each method builds a new TEQoSShapingKey from its three values, so lookups depend on
 * that key matching by value. Only getInstance is synchronized; reads and writes of the map are
 * not.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos.portshaping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEQoSPortShapingData {
    /**
     * Maps a TEQoSShapingKey to a HashMap from queue id to TEQoSPortShapingInstance.
     */
    private HashMap shapingDataMap = null;
    private static TEQoSPortShapingData instance = null;

    /**
     * 构造函数
     */
    private TEQoSPortShapingData()
    {
	super();
	shapingDataMap = new HashMap();
    }
    
    public static synchronized TEQoSPortShapingData getInstance()
    {
        if (instance == null)
        {
            instance = new TEQoSPortShapingData();
        }
        return instance;
    }
    
    public TEQoSPortShapingInstance getQueue(int neID, String slotID, String port, String queueId)
    {
        TEQoSShapingKey aKey = new TEQoSShapingKey(String.valueOf(neID), slotID, port);
        Object tempMap = shapingDataMap.get(aKey);
    
        // Returns null when either the port or the queue is unknown.
        if (null != tempMap)
        {
            Object tempInstance = ((HashMap)tempMap).get(queueId);
            if (null != tempInstance)
            {
                return (TEQoSPortShapingInstance) tempInstance;
            }
        }

        return null;
    }
    
    /**
     * 
     * 获取某个端口的所有的队列的shapping信息
     * 
     * @param neID
     * @param slotID
     * @param port
     * @return
     */
    public HashMap getQueueMapByPort(int neID, String slotID, String port)
    {
        TEQoSShapingKey aKey = new TEQoSShapingKey(String.valueOf(neID), slotID, port);
        Object tempMap = shapingDataMap.get(aKey);
    
        // The stored map itself is returned, so changes callers make to its instances stay in the
        // cache. Null means no queue was ever added for the port.
        if (tempMap != null)
        {
            return (HashMap) tempMap;
        }

        return null;
    }
    
    public List getSortQueueIDList(int neID, String slotID, String port)
    {
        List returnList = new ArrayList();
    
        TEQoSShapingKey aKey = new TEQoSShapingKey(String.valueOf(neID), slotID, port);
        Object tempMap = shapingDataMap.get(aKey);
    
        if (tempMap != null)
        {
            Set keySet =((HashMap)tempMap).keySet();
            Iterator iter = keySet.iterator();
            while (iter.hasNext())
            {
                returnList.add(iter.next());
            }
    
            // Queue ids are Strings, so they sort as text: "10" comes before "2". An unknown port
            // gives an empty list.
            Collections.sort(returnList);
        }

        return returnList;
    }
    
    public void addQueue(int neID, String slotID, String port, String queueId, TEQoSPortShapingInstance queueInstance)
    {
        TEQoSShapingKey aKey = new TEQoSShapingKey(String.valueOf(neID), slotID, port);
        Object queueMap = shapingDataMap.get(aKey);
        // The per-port map is created on the first queue added for a port; a repeated queue id
        // replaces the earlier instance.
        if (null == queueMap)
        {
            queueMap = new HashMap();
            shapingDataMap.put(aKey, queueMap);
        }
    
        ((HashMap)queueMap).put(queueId, queueInstance);
    }
    
    public void clear()
    {
        shapingDataMap.clear();
    }

}
