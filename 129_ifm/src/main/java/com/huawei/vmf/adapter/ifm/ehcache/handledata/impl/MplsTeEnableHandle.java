/*
 * Caches each device's MPLS TE enable flags, keyed by device, VR and interface name, then copies
 * one flag into an interface's attribute map. handleData must run for a device before genInfo asks
 * for that device.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加teEnable属性
 *
 */
public class MplsTeEnableHandle<T extends MplsInterface> implements HandleData<T> {
    private final Map<Integer, Map<String, Integer>> mplsTeEnableMap = new HashMap<>(
        HDUtil.DEFAULT_CAPACITY);

    @Override
    public void handleData(Collection<T> data, Integer devID) {
        Map<String, Integer> map = new HashMap<>(data.size(), 1);
        for (MplsInterface mplsTE : data) {
            // Items that produce the same combined key overwrite each other, so the last one in
            // the collection wins.
            map.put(HDUtil.combineKey(mplsTE.getDevID(), mplsTE.getVrID(), mplsTE.getInterfaceName()),
                AsnUtil.intValue(mplsTE.getMplsTEEnable()));
        }
        // Replaces the whole cached map for this device, dropping entries from an earlier load.
        mplsTeEnableMap.put(devID, map);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<T> genClass(){
        return (Class<T>) MplsInterface.class;
    }
    @Override
    //  key是devId-vr-name,新增mplsTEEnable
    public void genInfo(Map<String, Object> newMap, String ifKey, Integer devID){
        newMap.put("mplsTEEnable",
                HDUtil.filterDefaultValue(this.mplsTeEnableMap.get(devID).get(ifKey)));
    }
}
