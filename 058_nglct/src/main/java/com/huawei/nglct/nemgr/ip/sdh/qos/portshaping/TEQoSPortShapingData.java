/*
 * Caches queue shaping settings in one shared instance, grouped by network element, slot and port,
 * and then by queue ID. The query bean clears the cache and refills it from device replies through
 * addQueue. It later answers memory queries through getQueueMapByPort and getSortQueueIDList. The
 * set bean edits cached entries in place through getQueue.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos.portshaping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEQoSPortShapingData
{
    /**
     * Outer map from TEQoSShapingKey to an inner HashMap whose keys are queue ID strings and whose
     * values are TEQoSPortShapingInstance objects.
     */
    private HashMap shapingDataMap = null;

    private static TEQoSPortShapingData instance = null;

    /**
     *
     * <p>
     * 功能描述：对象初始化.
     * <p>
     */
    private TEQoSPortShapingData()
    {
        // 保存所有端口的信息列表
        shapingDataMap = new HashMap();
    }

    /**
     *
     * <p>
     * 功能描述：获取实例.
     * <p>
     * @return TEQoSPortShapingData
     */
    public synchronized static TEQoSPortShapingData getInstance()
    {
        // Created lazily; because the method is synchronized, concurrent first calls build only
        // one instance.
        if (instance == null)
        {
            instance = new TEQoSPortShapingData();
        }
        return instance;
    }

    /**
     * 根据网元、槽位号、端口号和队列ID取出队列整形信息
     */
    public TEQoSPortShapingInstance getQueue(int neID, String slotID, String port, String queueId)
    {

        // The int element ID becomes a String so this key equals the ones built by addQueue for
        // the same element, slot and port.
        TEQoSShapingKey aKey = new TEQoSShapingKey(String.valueOf(neID), slotID, port);
        HashMap tempMap = (HashMap) shapingDataMap.get(aKey);
        if (null != tempMap)
        {
            TEQoSPortShapingInstance tempInstance = (TEQoSPortShapingInstance) tempMap.get(queueId);
            if (null != tempInstance)
            {
                return tempInstance;
            }
        }
        // Null means either the port or the queue has no cached entry.
        return null;
    }

    /**
     * 根据网元、槽位号、端口号取出队列整形信息
     */
    public HashMap getQueueMapByPort(int neID, String slotID, String port)
    {
        TEQoSShapingKey aKey = new TEQoSShapingKey(String.valueOf(neID), slotID, port);
        HashMap tempMap = (HashMap) shapingDataMap.get(aKey);
        if (tempMap != null)
        {
            // The stored inner map itself is returned, not a copy, so callers see and can change
            // the cached queues.
            return tempMap;
        }
        return null;
    }

    /**
     * 根据网元、槽位号、端口号取出队列整形信息的ID列表
     */
    public List getSortQueueIDList(int neID, String slotID, String port)
    {
        List returnList = new ArrayList();

        TEQoSShapingKey aKey = new TEQoSShapingKey(String.valueOf(neID), slotID, port);
        HashMap tempMap = (HashMap) shapingDataMap.get(aKey);
        if (tempMap != null)
        {
            Set keySet = tempMap.keySet();
            Iterator iter = keySet.iterator();
            while (iter.hasNext())
            {
                returnList.add(iter.next());
            }

            // Queue IDs are Strings, so they sort by character order: "0", "10", "2" stays in that
            // order rather than numeric order.
            Collections.sort(returnList);
        }

        // An unknown port gives an empty list, never null.
        return returnList;
    }

    /**
     * 加入新的队列信息
     */
    public void addQueue(int neID, String slotID, String port, String queueId, TEQoSPortShapingInstance queueInstance)
    {
        TEQoSShapingKey aKey = new TEQoSShapingKey(String.valueOf(neID), slotID, port);
        HashMap queueMap = (HashMap) shapingDataMap.get(aKey);
        // The inner map is created the first time a port is seen; a repeated queue ID then
        // replaces the earlier instance.
        if (null == queueMap)
        {
            queueMap = new HashMap();
            shapingDataMap.put(aKey, queueMap);
        }
        queueMap.put(queueId, queueInstance);
    }

    /**
     * 功能描述：清空数据
     */
    public void clear()
    {
        // Drops the cached queues of every element, slot and port, not just one port.
        shapingDataMap.clear();
    }
}
