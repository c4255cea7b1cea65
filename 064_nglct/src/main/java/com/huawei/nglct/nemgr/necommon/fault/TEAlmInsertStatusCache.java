/*
 * Keeps one process-wide map from alarm insert object IDs to status strings, created eagerly and
 * reached through getInstance. Reads, writes and per-slot removal synchronize on the single
 * instance, but getAlmInsertStatusCahce returns the live map, so callers that use it bypass that
 * lock.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import java.util.HashMap;
import java.util.Iterator;

public class TEAlmInsertStatusCache {

    private HashMap<TEAlarmInsertObjID, String> almInsertStatusCahce = new HashMap<TEAlarmInsertObjID, String>();

    private static TEAlmInsertStatusCache instance = new TEAlmInsertStatusCache();

    private TEAlmInsertStatusCache() {
    }

    /**
     * 获取告警插入态缓存态
     * @return
     */
    public synchronized String getCahce(TEAlarmInsertObjID key) {
        if (almInsertStatusCahce.get(key) == null) {
            return null;
        }
        else {
            return almInsertStatusCahce.get(key);
        }
    }
    
    /**
     * 添加告警插入态缓存态
     */
    public synchronized void addCahce(TEAlarmInsertObjID key,String status){
        almInsertStatusCahce.put(key, status);
    }

    /**
     * 清除单个槽位的告警插入态缓存
     */
    public synchronized void removeCahce(int slotID){
        // Removing through the iterator avoids ConcurrentModificationException; every entry with a
        // matching slot is removed, and a slot with no entries is not an error.
        Iterator<TEAlarmInsertObjID> keys = almInsertStatusCahce.keySet().iterator();
        TEAlarmInsertObjID tmp = null;
        while(keys.hasNext()){
            tmp = keys.next();
            if(tmp.m_usSlotID==slotID){
                keys.remove();
            }
        }
    }

    /**
     * 获取单例实例
     * 
     * @return 单例实例
     */
    public static TEAlmInsertStatusCache getInstance() {
        return instance;
    }

    /**
     * 获取告警插入态缓存
     * 
     * @return 告警插入态缓存
     */
    public HashMap<TEAlarmInsertObjID, String> getAlmInsertStatusCahce() {
        return almInsertStatusCahce;
    }

}
