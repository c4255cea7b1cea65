/*
 * Indexes a device's physical and logical FlexE interfaces and writes a groupID field into an
 * interface's cache info. handleData reads objs in genClasses order, physical first and then
 * logical, and replaces that device's two tables. genInfo uses the four-argument form: ifKey looks
 * up the physical table and ifKeyExp looks up the logical table. Both tables must exist for devID.
 */
package com.huawei.vmf.adapter.ifm.ehcache.handledata.impl;

import com.huawei.vmf.adapter.fservice.flexe.model.LogicInterface;
import com.huawei.vmf.adapter.fservice.flexe.model.PhyInterface;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HDUtil;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: flexE ifm数据处理类
 */
public class FlexIfmHandle<T> implements HandleData<T> {
    /**
     * Per devID: physical interfaces keyed by device, VR and port position.
     */
    private Map<Integer, Map<String, PhyInterface>> phyIfMap;
    /**
     * Per devID: logical interfaces keyed by device, VR and interface name.
     */
    private Map<Integer, Map<String, LogicInterface>> logicIfMap;

    public FlexIfmHandle() {
        this.phyIfMap = new HashMap<>(HDUtil.DEFAULT_CAPACITY);
        this.logicIfMap = new HashMap<>(HDUtil.DEFAULT_CAPACITY);
    }

    @Override
    public void handleData(List<Collection<T>> objs, Integer devID) {
        Map<String, PhyInterface> map = new HashMap<>(objs.get(0).size(), 1);
        for (T obj : objs.get(0)) {
            PhyInterface phyInf = (PhyInterface) obj;
            map.put(HDUtil.combineKey(phyInf.getDevID(), phyInf.getVrID(), phyInf.getPortPosition()), phyInf);
        }
        phyIfMap.put(devID, map);

        Map<String, LogicInterface> mapA = new HashMap<>(objs.get(1).size(), 1);
        for (T obj : objs.get(1)) {
            LogicInterface logicInf = (LogicInterface) obj;
            mapA.put(HDUtil.combineKey(logicInf.getDevID(), logicInf.getVrID(), logicInf.getIfName()), logicInf);
        }
        logicIfMap.put(devID, mapA);
    }

    @Override
    public Class<T>[] genClasses() {
        // Position 0 is read as PhyInterface and position 1 as LogicInterface in handleData.
        return (Class<T>[]) new Class[]{PhyInterface.class, LogicInterface.class};
    }

    @Override
    public void genInfo(Map<String, Object> newMap, String ifKey, String ifKeyExp, Integer devID) {
        PhyInterface phyIf = phyIfMap.get(devID).get(ifKey);
        LogicInterface logicIf = logicIfMap.get(devID).get(ifKeyExp);
        // The physical match wins, and the logical group is used only when no physical interface
        // has ifKey. groupID is always written, and it is null when neither table matches.
        if (phyIf != null) {
            newMap.put("groupID", HDUtil.filterDefaultValue(phyIf.getGroupIDToSet()));
        } else if (logicIf != null) {
            newMap.put("groupID", HDUtil.filterDefaultValue(logicIf.getGroupID()));
        } else {
            newMap.put("groupID", null);
        }
    }
}
