/*
 * Indexes a device's LAG member interfaces by device, VR and interface name, then writes their
 * role and LAG id into cache info. Each handleData call replaces the device's index. genInfo reads
 * that index directly, so handleData must have run for the devID first.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.fservice.ifm.model.LagMemberIf;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: LagMemberIf数据处理类
 */
public class LagMemberIfHandle<T extends LagMemberIf> implements HandleData<T> {
    private Map<Integer, Map<String, LagMemberIf>> lagMemIfMap;

    public LagMemberIfHandle() {
        this.lagMemIfMap = new HashMap<>(HDUtil.DEFAULT_CAPACITY);
    }

    @Override
    public void handleData(Collection<T> objs, Integer devID) {
        Map<String, LagMemberIf> map = new HashMap<>(objs.size(), 1);
        for (LagMemberIf lagMemIf : objs) {
            // A later record with the same key overwrites the earlier one.
            map.put(HDUtil.combineKey(lagMemIf.getDevID(), lagMemIf.getVrID(), lagMemIf.getIfName()), lagMemIf);
        }
        lagMemIfMap.put(devID, map);
    }

    @Override
    public Class<T> genClass() {
        return (Class<T>) LagMemberIf.class;
    }

    @Override
    public void genInfo(Map<String, Object> newMap, String ifKey, Integer devID) {
        LagMemberIf lagMemIf = lagMemIfMap.get(devID).get(ifKey);
        if (lagMemIf != null) {
            // A null role or LAG id goes through convertNullToInteger before being stored.
            newMap.put("ifRole", HDUtil.convertNullToInteger(lagMemIf.getIfRole()));
            newMap.put("lagID", HDUtil.convertNullToInteger(lagMemIf.getLagID()));
        } else {
            // -1 marks an interface that has no member record in this device's data.
            newMap.put("ifRole", -1);
            newMap.put("lagID", -1);
        }
    }
}
