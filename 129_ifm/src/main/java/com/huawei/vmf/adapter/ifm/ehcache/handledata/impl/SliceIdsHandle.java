/*
 * Gathers the network slice instance IDs bound to each interface of a device and later writes them
 * into the interface's attribute map as one comma-separated list. handleData fills the per-device
 * cache that genInfo reads.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 存储切片列表
 *
 */
public class SliceIdsHandle<T extends NetSlice> implements HandleData<T> {
    private Map<Integer, Map<String, StringBuilder>> sliceIdsMap = new HashMap<>(HDUtil.DEFAULT_CAPACITY);

    @Override
    public void handleData(Collection<T> data, Integer devID) {
        Map<String, StringBuilder> map = new HashMap<>(data.size(), 1);
        for (NetSlice netSlice : data) {
            String ifKey = HDUtil.combineKey(netSlice.getDevID(), netSlice.getVrID(), netSlice.getIfName());
            map.computeIfAbsent(ifKey, k -> new StringBuilder(10));
            // Each ID is followed by a comma, so IDs 3 and 7 build "3,7,".
            map.get(ifKey).append(netSlice.getSliceInstanceId()).append(',');
        }
        sliceIdsMap.put(devID, map);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<T> genClass() {
        return (Class<T>) NetSlice.class;
    }

    @Override
    //  key是devId-vr-name,新增sliceIdList
    public void genInfo(Map<String, Object> newMap, String ifKey, Integer devID) {
        // A builder exists only after at least one append, so it always ends with a comma, and the
        // copy below drops it, giving "3,7". The stored value is a StringBuilder, not a String.
        StringBuilder sliceIds = this.sliceIdsMap.get(devID).get(ifKey);
        if (sliceIds != null) {
            // deleteCharAt works on a copy, so the cached builder keeps its content and a second
            // genInfo for the same key gives the same result.
            newMap.put("sliceIdList", new StringBuilder(sliceIds).deleteCharAt(sliceIds.length() - 1));
        } else {
            newMap.put("sliceIdList", null);
        }
    }
}
