/*
 * Indexes a device's EthSubIf records so that a later lookup can add a slice id list to an
 * interface's cache info. Each handleData call builds a new index for devID and replaces that
 * device's earlier one. handleData must have run for a devID before genInfo is called with it,
 * because genInfo reads that device's inner map directly.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: EthSubIf数据处理类
 */
public class EthSubIfHandle<T extends EthSubIf> implements HandleData<T> {
    /**
     * Per devID: sub-interfaces keyed by device, VR and interface name.
     */
    private final Map<Integer, Map<String, EthSubIf>> ethSubIfs;

    public EthSubIfHandle() {
        ethSubIfs = new HashMap<>(HDUtil.DEFAULT_CAPACITY);
    }

    @Override
    public Class<T> genClass() {
        return (Class<T>) EthSubIf.class;
    }

    @Override
    public void handleData(Collection<T> objs, Integer devID) {
        Map<String, EthSubIf> map = new HashMap<>(objs.size(), 1);
        for (EthSubIf ethSubIf : objs) {
            String ifKey = HDUtil.combineKey(ethSubIf.getDevID(), ethSubIf.getVrID(), ethSubIf.getIfName());
            // putIfAbsent keeps the first record for a key, so later records with the same device,
            // VR and name are dropped.
            map.putIfAbsent(ifKey, ethSubIf);
        }
        ethSubIfs.put(devID, map);
    }

    @Override
    public void genInfo(Map<String, Object> newMap, String ifKey, Integer devID) {
        EthSubIf ethSubIf = ethSubIfs.get(devID).get(ifKey);
        if (ethSubIf != null) {
            // An existing sliceIdList value in newMap is left as is.
            newMap.putIfAbsent("sliceIdList", HDUtil.filterDefaultValue(ethSubIf.getSliceInstanceId()));
        }
    }
}
