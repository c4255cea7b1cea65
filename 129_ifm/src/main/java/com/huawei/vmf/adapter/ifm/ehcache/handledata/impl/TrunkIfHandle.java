/*
 * Caches each trunk interface's maximum active member count per device, keyed by device, VR and
 * interface name, and copies the count into an interface's attribute map on request.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加TRUNK的最大成员数属性
 *
 */
public class TrunkIfHandle<T extends TrunkIf> implements HandleData<T> {
    private Map<Integer, Map<String, Integer>> trunkIfMap = new HashMap<>(HDUtil.DEFAULT_CAPACITY);

    @Override
    public void handleData(Collection<T> data, Integer devID) {
        Map<String, Integer> map = new HashMap<>(data.size(), 1);
        for (TrunkIf trunkIf : data) {
            // Duplicate keys keep the last item's value, and the whole device map is replaced on
            // each call.
            map.put(HDUtil.combineKey(trunkIf.getDevID(), trunkIf.getVrID(), trunkIf.getIfName()),
                trunkIf.getMaxActiveNum());
        }
        trunkIfMap.put(devID, map);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<T> genClass(){
        return (Class<T>) TrunkIf.class;
    }

    @Override
    //  key是devId-vr-name
    public void genInfo(Map<String, Object> newMap, String ifKey, Integer devID){
        // The device must already be loaded; a key with no trunk passes null to
        // filterDefaultValue.
        newMap.put("maxActiveLinkNum",
                HDUtil.filterDefaultValue(this.trunkIfMap.get(devID).get(ifKey)));
    }
}
