/*
 * Maps FlexE positions and physical port names to group ids per device, then writes the id into an
 * interface's cache info. handleData first records mode entries keyed by device and entity
 * position. It then uses port relations to copy an id onto a position that has none yet. genInfo
 * reads the device's map directly, so handleData must have run for that devID.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.fservice.ifm.model.FlexEPortRelation;
import com.huawei.vmf.adapter.fservice.inventory.model.FlexEMode;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: FlexE groupId数据处理类
 */
public class FlexeGroupIdHandle<T> implements HandleData<T> {
    /**
     * Per devID: group id by a key of device plus entity position or port name.
     */
    private Map<Integer, Map<String, Integer>> groupIdMap;

    public FlexeGroupIdHandle() {
        groupIdMap = new HashMap<>(HDUtil.DEFAULT_CAPACITY);
    }

    @Override
    public void handleData(List<Collection<T>> objs, Integer devID) {
        Map<String, Integer> map = new HashMap<>();
        String key;
        for (T obj : objs.get(0)) {
            FlexEMode flexEMode = (FlexEMode) obj;
            Integer groupID = flexEMode.getGroupID();
            // Null and -1 group ids are skipped, so their positions stay absent from the map.
            if (groupID != null && groupID != -1) {
                key = HDUtil.combineKey(flexEMode.getDevID(), flexEMode.getEntPosition());
                map.put(key, groupID);
            }
        }
        for (T obj : objs.get(1)) {
            FlexEPortRelation relation = (FlexEPortRelation) obj;
            String key1 = HDUtil.combineKey(relation.getDevID(), relation.getPosition());
            String key2 = HDUtil.combineKey(relation.getDevID(), relation.getFlexephyIfName());
            // Copies the id found under the relation's physical port name to the relation's
            // position, but only when that position has no id yet, so existing entries are never
            // overwritten. Example: if (dev, ifName) maps to 5 and (dev, position) is absent, the
            // position gets 5.
            if (relation.getFlexephyIfName() != null && map.containsKey(key2) && !map.containsKey(key1)) {
                map.put(key1, map.get(key2));
            }
        }
        groupIdMap.put(devID, map);
    }

    @Override
    public Class<T>[] genClasses() {
        return (Class<T>[]) new Class[]{FlexEMode.class, FlexEPortRelation.class};
    }

    @Override
    public void genInfo(Map<String, Object> newMap, String ifKey, Integer devID) {
        Integer groupId = groupIdMap.get(devID).get(ifKey);
        // A missing key gives null, which goes through filterDefaultValue before being stored.
        newMap.put("groupId", HDUtil.filterDefaultValue(groupId));
    }
}
