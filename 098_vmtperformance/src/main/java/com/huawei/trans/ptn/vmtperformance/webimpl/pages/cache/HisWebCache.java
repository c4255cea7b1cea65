/*
 * Holds history-performance query results in one static map, keyed by small integers and shared by
 * all instances. A caller reserves a key with getNewKey, fills it with addCache, reads slices with
 * getDatas, counts or sorts them, and finally removes the entry with delCache. Key reservation,
 * adding and deleting lock on the class object.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.pages.cache;

import com.huawei.trans.ptn.vmtperformance.webimpl.model.WebHistoryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 历史性能界面核心查询缓存
 *
 */
public class HisWebCache implements IWebCache<WebHistoryData> {

    /**
     * 缓冲池, key为缓冲编号, value为对应的对象
     */
    private static HashMap<Integer, List<WebHistoryData>> hisCache = new HashMap<Integer, List<WebHistoryData>>();

    @Override
    public Integer getNewKey() {
        synchronized (HisWebCache.class) {
            // Takes the lowest free key from 1 to 65534 and reserves it at once with an empty
            // list, so a concurrent caller cannot get the same key. Returns 0 when every key is in
            // use.
            for (int i = 1; i < 65535; i++) {
                if (!hisCache.containsKey(i)) {
                    hisCache.put(i, new ArrayList<WebHistoryData>());
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void addCache(Integer i, List<WebHistoryData> datas) {
        synchronized (HisWebCache.class) {
            if (hisCache.containsKey(i)) {
                // Data for an existing key is appended, so repeated calls accumulate. An unknown
                // key gets a new list holding the given elements.
                hisCache.get(i).addAll(datas);
            } else {
                List<WebHistoryData> tmps = new ArrayList<WebHistoryData>();
                tmps.addAll(datas);
                hisCache.put(i, tmps);
            }
        }
    }

    @Override
    public void sort(Integer i, Comparator<WebHistoryData> com) {
        if (hisCache.containsKey(i)) {
            Collections.sort(hisCache.get(i), com);
        }
    }

    @Override
    public Integer getCounts(Integer i) {
        if (hisCache.containsKey(i)) {
            return hisCache.get(i).size();
        }
        return 0;
    }

    @Override
    public List<WebHistoryData> getDatas(Integer i, int position, int len) {

        // Example: with 45 items, position 40 and len 20, 40 + 20 exceeds 45, so items 40 to 44
        // are returned. A position of 45 or more gives an empty list. The list returned is a
        // subList view backed by the cached list, not a copy.
        if ((!hisCache.containsKey(i)) || getCounts(i) <= position) {
            return new ArrayList<WebHistoryData>();
        }

        if (getCounts(i) > position + len) {
            return hisCache.get(i).subList(position, position + len);
        } else {
            return hisCache.get(i).subList(position, getCounts(i));
        }

    }

    @Override
    public void setConvMap(HashMap<Integer, List<WebHistoryData>> map) {
        // The field is static, so this replaces the pool seen by every instance.
        hisCache = map;
    }

    @Override
    public HashMap<Integer, List<WebHistoryData>> getConvMap() {
        return hisCache;
    }

    @Override
    public void delCache(Integer i) {
        synchronized (HisWebCache.class) {
            if (hisCache.containsKey(i)) {
                hisCache.remove(i);
            }
        }

    }

    @Override
    public List<WebHistoryData> getAllByKey(Integer key) {
        // Returns null for a key that is not present.
        return hisCache.get(key);

    }
}
