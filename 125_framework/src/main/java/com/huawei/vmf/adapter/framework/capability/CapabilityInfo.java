/*
 * Collects attribute capability entries and an obsolete flag for each MO name. Entries sit in a
 * nested map from MO name to attribute name to AttrCapabilityInfo, and getMoAttrCapabilityInfos
 * looks a class up first by its simple name and then by its fully qualified name.
 */
package com.huawei.vmf.adapter.framework.capability;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.mediation.IAdaptable;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CapabilityInfo implements IAdaptable, Serializable {
    /**
     * 能力集
     */
    private static final long serialVersionUID = -8790742635723183142L;
    
    // key: MO的名字，value:MO对应的属性
    private final Map<String, Map<String, AttrCapabilityInfo>> moCapabilityInfos = new HashMap<String, Map<String, AttrCapabilityInfo>>();
    private final Map<String, Boolean> moObsoleteStatus = new HashMap<String, Boolean>();
    
    public void addMoAttrCapabilityInfo(String moName, AttrCapabilityInfo attrCapabilityInfo) {
        // Creates the inner map the first time an MO is seen. Adding a second entry with the same
        // attribute name replaces the first.
        Map<String, AttrCapabilityInfo> moAttrCapabilityInfo = moCapabilityInfos.get(moName);
        if (null == moAttrCapabilityInfo) {
            moAttrCapabilityInfo = new HashMap<String, AttrCapabilityInfo>();
            moCapabilityInfos.put(moName, moAttrCapabilityInfo);
        }
        moAttrCapabilityInfo.put(attrCapabilityInfo.getAttrName(), attrCapabilityInfo);
    }
    
    public Collection<AttrCapabilityInfo> getMoAttrCapabilityInfos(Class<? extends VmfMO> moClazz) {
        Map<String, AttrCapabilityInfo> moAttrCapabilityInfoMap = moCapabilityInfos.get(moClazz.getSimpleName());
        if (moAttrCapabilityInfoMap == null) {
            moAttrCapabilityInfoMap = moCapabilityInfos.get(moClazz.getName());
        }
        // Returns the inner map's live values view, or null when neither name is registered.
        return null == moAttrCapabilityInfoMap ? null : moAttrCapabilityInfoMap.values();
    }
    
    public boolean isMoObsolete(String moName) {
        // An MO never passed to setMoObsolete reports false.
        return Boolean.TRUE.equals(moObsoleteStatus.get(moName));
    }
    
    public void setMoObsolete(String moName, boolean isObsolete) {
        moObsoleteStatus.put(moName, isObsolete);
    }
    
}
