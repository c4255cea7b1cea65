/*
 * Builds per-device lookup tables from three FlexE record lists and uses them to add client and
 * group fields to an interface's cache info. handleData expects objs in the order that genClasses
 * gives: groups, then clients, then physical-port info. Each list is keyed and stored under devID,
 * replacing that device's earlier table. genInfo first looks up ifKey as a client port name and
 * falls back to a physical port name. It then resolves the group index through the group table to
 * add the group number.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.fservice.flexe.model.FlexeClient;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexeGroup;
import com.huawei.vmf.adapter.fservice.flexe.model.GroupFlexePhyInfo;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: Flexe数据处理类
 */
public class FlexEHandle<T> implements HandleData<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger(FlexEHandle.class);
    /**
     * Per devID: groups keyed by device, VR and group index.
     */
    private final Map<Integer, Map<String, FlexeGroup>> groupMap;
    /**
     * Per devID: clients keyed by device and FlexE port name only, without VR.
     */
    private final Map<Integer, Map<String, FlexeClient>> clientMap;
    /**
     * Per devID: physical-port info keyed by device and FlexE physical port name.
     */
    private final Map<Integer, Map<String, GroupFlexePhyInfo>> flexePhyMap;

    public FlexEHandle() {
        this.groupMap = new HashMap<>(HDUtil.DEFAULT_CAPACITY);
        this.clientMap = new HashMap<>(HDUtil.DEFAULT_CAPACITY);
        this.flexePhyMap = new HashMap<>(HDUtil.DEFAULT_CAPACITY);
    }

    @Override
    public void handleData(List<Collection<T>> objs, Integer devID) {
        // Index 0 holds FlexeGroup records; a later record with the same key overwrites an earlier
        // one, as in the two lists below.
        Map<String, FlexeGroup> map = new HashMap<>(objs.get(0).size(), 1);
        for (T obj : objs.get(0)) {
            FlexeGroup group = (FlexeGroup) obj;
            map.put(HDUtil.combineKey(group.getDevID(), group.getVrID(), group.getGroupIndex()), group);
        }
        groupMap.put(devID, map);

        Map<String, FlexeClient> mapA = new HashMap<>(objs.get(1).size(), 1);
        for (T obj : objs.get(1)) {
            FlexeClient client = (FlexeClient) obj;
            mapA.put(HDUtil.combineKey(client.getDevID(), client.getFlexEPortName()), client);
        }
        clientMap.put(devID, mapA);

        Map<String, GroupFlexePhyInfo> mapB = new HashMap<>(objs.get(2).size(), 1);
        for (T obj : objs.get(2)) {
            GroupFlexePhyInfo info = (GroupFlexePhyInfo) obj;
            mapB.put(HDUtil.combineKey(info.getDevID(), info.getFlexePhyPortName()), info);
        }
        flexePhyMap.put(devID, mapB);
    }

    @Override
    public Class<T>[] genClasses() {
        // The order here sets the positions that handleData reads: 0 groups, 1 clients, 2
        // physical-port info.
        return (Class<T>[]) new Class[]{FlexeGroup.class, FlexeClient.class, GroupFlexePhyInfo.class};
    }

    @Override
    public void genInfo(Map<String, Object> newMap, String ifKey, Integer devID) {
        // Returns without changing newMap when this device has no client or physical-port table,
        // which is the case before handleData has run for it.
        if (clientMap.get(devID) == null || flexePhyMap.get(devID) == null) {
            LOGGER.info("[FlexEHandle] clientMap or flexePhyMap get value is null, devID:{}", devID);
            return;
        }
        FlexeClient client = clientMap.get(devID).get(ifKey);
        GroupFlexePhyInfo info = flexePhyMap.get(devID).get(ifKey);
        Long groupIndex = null;
        String key = null;
        // A client match takes precedence: its FlexE group id becomes the group index, stored as
        // clientGroupIndex, and the group key uses the client's device and VR.
        if (client != null) {
            newMap.put("clientId", client.getClientId());
            groupIndex = client.getFlexEGroupId();
            newMap.put("clientGroupIndex", groupIndex);
            key = HDUtil.combineKey(client.getDevID(), client.getVrID(), groupIndex);
        } else if (info != null) {
            groupIndex = info.getGroupIndex();
            newMap.put("groupIndex", groupIndex);
            key = HDUtil.combineKey(info.getDevID(), info.getVrID(), groupIndex);
        }
        // If neither record matches, no field is added. Example: a port found only in the
        // physical-port table with group index 3 yields groupIndex=3. It also yields groupId when
        // a group keyed by its device, VR and 3 exists.
        if (groupIndex != null) {
            FlexeGroup group = groupMap.get(devID).get(key);
            if (group != null) {
                newMap.put("groupId", group.getGroupNum());
            }
        }
    }
}
