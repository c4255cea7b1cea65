package com.huawei.nglct.nemgr.ip.ngwdm.qos_v2r6c01.portshaping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** 
 * 描述:Qos流量整形信息 单例 <br>
 * 功能:1.管理Qos测定信息数据
 */
public class TEQoSPortShapingData {
    /**
     * 定义属性shapingDataMap
     */
    private HashMap shapingDataMap = null;

    /**
     * 定义属性instance
     */
    private static TEQoSPortShapingData instance = null;

    /**
     * 采用单例模式的构造函数，禁止外部类直接实例化
     */
    private TEQoSPortShapingData() {
        // Two levels: a key of NE, slot and port maps to a map from queue ID to its shaping
        // instance.
        shapingDataMap = new HashMap();
    }

    /**
     * 单例模式的get
     * @return TEQoSPortShapingData
     */
    public synchronized static TEQoSPortShapingData getInstance() {
        if (instance == null) {
            instance = new TEQoSPortShapingData();
        }
        return instance;
    }

    /**
     * 根据端口和队列ID获取队列实例
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param port 端口
     * @param queueId 队列ID
     * @return TEQoSPortShapingInstance 队列实例
     */
    public TEQoSPortShapingInstance getQueue(int neID, String slotID, String port, String queueId) {
        TEQoSShapingKey aKey = new TEQoSShapingKey(String.valueOf(neID), slotID, port);
        Object tempMap = this.shapingDataMap.get(aKey);
        if (null != tempMap) {
            Object tempInstance = ((HashMap) tempMap).get(queueId);
            if (null != tempInstance) {
                return (TEQoSPortShapingInstance) tempInstance;
            }
        }
        // Null when either the port or the queue ID is unknown.
        return null;
    }

    /**
     * 根据端口ID获取队列ID的集合
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param port 端口
     * @return HashMap 队列ID的集合
     */
    public HashMap getQueueMapByPort(int neID, String slotID, String port) {

        TEQoSShapingKey aKey = new TEQoSShapingKey(String.valueOf(neID), slotID, port);
        Object tempMap = this.shapingDataMap.get(aKey);
        if (tempMap != null) {
            // Returns the stored map itself, so changes made by the caller change the cache.
            return (HashMap) tempMap;
        }
        return null;
    }

    /**
     * 根据端口ID获取排序后的队列列表
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param port 端口
     * @return List 队列列表
     */
    public List getSortQueueIDList(int neID, String slotID, String port) {
        // Queue IDs are strings, so the sort is lexical: "10" comes before "2".
        List returnList = new ArrayList();
        TEQoSShapingKey aKey = new TEQoSShapingKey(String.valueOf(neID), slotID, port);
        Object tempMap = this.shapingDataMap.get(aKey);
        if (tempMap != null) {
            Set keySet = ((HashMap) tempMap).keySet();
            Iterator iter = keySet.iterator();

            while (iter.hasNext()) {
                returnList.add(iter.next());
            }
            Collections.sort(returnList);
        }
        // An unknown port gives an empty list, never null.
        return returnList;
    }

    /**
     * 添加整型信息
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param port 端口
     * @param queueId 队列ID
     * @param queueInstance 队列实例
     */
    public void addQueue(int neID, String slotID, String port, String queueId, TEQoSPortShapingInstance queueInstance) {
        TEQoSShapingKey aKey = new TEQoSShapingKey(String.valueOf(neID), slotID, port);
        Object queueMap = this.shapingDataMap.get(aKey);
        if (null == queueMap) {
            queueMap = new HashMap();
            // The per-port map is created lazily on the first queue added for that port.
            this.shapingDataMap.put(aKey, queueMap);
        }
        ((HashMap) queueMap).put(queueId, queueInstance);

    }

    /**
     * 清楚整型数据
     */
    public void clear() {
        // Drops every NE, slot and port at once, not only the one being queried.
        this.shapingDataMap.clear();
    }
}
