/*
 * Keeps one process-wide cache of history performance rows, keyed by network element id, user name
 * and slot. A near-end query result is stored as is. A later far-end result for the same key is
 * merged into it by start time, so each entry carries the near-end srcRow and the far-end snkRow.
 * The merge reads the stored near-end list, so for a given key the near-end add must come first.
 * All access is synchronized on the single instance.
 */
package com.huawei.nglct.nemgr.rtn.performance;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** 
 * 描数数据缓存 
 *   
 */
public class TERTNHistroyPFMInfoCache {
    //缓存描数数据的缓存变更
    private Map<TERTNCurrentPFMKey, List<TERTNHistoryRowStruc>> map;
    
    /**
     * Created once in the static block below, so getInstance never returns null.
     */
    private static TERTNHistroyPFMInfoCache cacheInstance;

    private TERTNHistroyPFMInfoCache() {
        this.map = new HashMap<TERTNCurrentPFMKey, List<TERTNHistoryRowStruc>>();
    }
    
    static {
        cacheInstance = new TERTNHistroyPFMInfoCache();
    }
    
    public static TERTNHistroyPFMInfoCache getInstance() {
        return cacheInstance;
    }
    
    /**
     * 向cache中添加描述数据信息
     * 会将远端和近端数据整合在一起
     * @param neid 网元id
     * @param userName 用户登录名
     * @param soltid 槽位id
     * @param list 查询得到的数据
     * @param isFarFlag 是否为远端数据
     */
    public synchronized void addCache(int neid, String userName, int soltid, 
            List<TERTNHistoryRowStruc> list, boolean isFarFlag) {
        TERTNCurrentPFMKey key = new TERTNCurrentPFMKey(neid, userName, soltid);
        //近端数据直接存
        if (!isFarFlag) {
            // A near-end result replaces whatever was stored, including an earlier merged list.
            map.put(key, list);
        } else {
            //key:startTime, value:row
            Map<String, TERTNHistoryRow> nearTimeMap = new HashMap<String, TERTNHistoryRow>();
            //key:startTime, value:row
            Map<String, TERTNHistoryRow> farTimeMap = new HashMap<String, TERTNHistoryRow>();
            
            // Needs a prior near-end addCache for this key; otherwise map.get yields null and
            // size() fails.
            List<TERTNHistoryRowStruc> nearRowStrucList = map.get(key);
            List<TERTNHistoryRowStruc> cacheList = new ArrayList<TERTNHistoryRowStruc>(nearRowStrucList.size() + list.size());
            
            int len = nearRowStrucList.size();
            for (int i = 0; i < len; i++) {
                // If two near rows share a start time, the srcRow of the later one wins in this
                // lookup.
                nearTimeMap.put(nearRowStrucList.get(i).getStartTime(), nearRowStrucList.get(i).getSrcRow());
            }
            
            //将远端数据存入farTimeMap中
            int len1 = list.size();
            for (int i = 0; i < len1; i++) {
                farTimeMap.put(list.get(i).getStartTime(), list.get(i).getSnkRow());
            }
            
            Iterator<TERTNHistoryRowStruc> nearIt = nearRowStrucList.iterator();
            Iterator<TERTNHistoryRowStruc> farIt = list.iterator();
            
            Set<String> farTimeSet = farTimeMap.keySet();
            //查询以近端描数为基准,如果查询到了远端数据，则设置snkRow的值，如果没有，则设置为空行
            while (nearIt.hasNext()) {
                TERTNHistoryRowStruc temp = nearIt.next();
                // Example: near times {T1,T2} and far times {T2,T3}: T1 gets an empty snkRow and
                // T2 gets the far T2 snkRow. The loop below then appends T3 with an empty srcRow,
                // giving T1,T2,T3. Near objects are updated in place, so the elements of the
                // stored list change too.
                if (!farTimeSet.contains(temp.getStartTime())) {
                    TERTNHistoryRow histroyRow = new TERTNHistoryRow();
                    temp.setSnkRow(histroyRow);
                } else {
                    temp.setSnkRow(farTimeMap.get(temp.getStartTime()));
                }
                cacheList.add(temp);
            }
            
            Set<String> nearTimeSet = nearTimeMap.keySet();           
            //查询以远端描数为基准
            while (farIt.hasNext()) {
                TERTNHistoryRowStruc temp = farIt.next();
                // Far entries take the near-end srcRow when times match; only far entries without a
                // matching near time are added, since shared times are already in cacheList.
                if (!nearTimeSet.contains(temp.getStartTime())) {
                    TERTNHistoryRow histroyRow = new TERTNHistoryRow();
                    temp.setSrcRow(histroyRow);
                    cacheList.add(temp);
                } else {
                    temp.setSrcRow(nearTimeMap.get(temp.getStartTime()));
                }
            }
           
            // The result keeps near-end order followed by unmatched far entries; it is not
            // re-sorted.
            map.put(key, cacheList);
        }
    }
    /**
     * 根据用户名、网元id、槽位id获取缓存的描述数据
     * @param neid 网元id
     * @param userName 用户登录名
     * @param soltid 槽位id
     * @return 对应槽位的描述数据
     */
    public synchronized List<TERTNHistoryRowStruc> getHistoryPFMInfo(int neid, String userName, int soltid) {
        TERTNCurrentPFMKey key = new TERTNCurrentPFMKey(neid, userName, soltid);
        // Returns the stored list itself, or null when nothing was cached for the key.
        return map.get(key);
    }
    
    /**
     * 清除当前用户缓存的描述数据
     * @param neid 网元id
     */
    public synchronized void clearHisPFMCache(int neid) {
        // Only the current user of the network element is matched, so other users' entries for the
        // same element remain.
        TENE tene = TENEListMgr.getInstance().getNE(neid);
        String userName = tene.getCurUser();
        Set<TERTNCurrentPFMKey> set = map.keySet();
        Iterator<TERTNCurrentPFMKey> keyIt = set.iterator();
        while (keyIt.hasNext()) {
            TERTNCurrentPFMKey temp = keyIt.next();
            // Every matching key is removed through the iterator, so all slots for the same user
            // are cleared.
            if (temp.getNeid() == neid && (temp.getUserName().equals(userName))) {
                keyIt.remove();
            }
        }
    }
}
