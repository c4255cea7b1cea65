/*
 * Holds the capability of one network element as a capability type plus a map from feature file
 * name to its FeatureCapaInfo. The map is filled entry by entry through addFeatureCapaInfoMap or
 * replaced whole through the setter, and equals and hashCode both cover the type and the map, so
 * two instances match only when both agree.
 */
package com.huawei.vmf.qat.capabilitymgr.info;

import com.huawei.vmf.common.schemaprocessor.infomodel.CapabilityType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureCapaInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Network element capacity
 */
public class NECapabilityInfo {

    private CapabilityType capaType;//Capability type of the network element

    /**
     * Keyed by feature file name; a lookup of a name that was never added returns null.
     */
    private Map<String, FeatureCapaInfo> neCapaInfoMap = new HashMap<String, FeatureCapaInfo>();

    /**
     * A repeated feature file name replaces the earlier entry, because HashMap.put keeps one value
     * per key.
     */
    public void addFeatureCapaInfoMap(String featureFileName, FeatureCapaInfo featureCapaInfo) {
        neCapaInfoMap.put(featureFileName, featureCapaInfo);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        NECapabilityInfo neCapaInfo = (NECapabilityInfo) obj;
        return (neCapaInfoMap == null ? neCapaInfo.neCapaInfoMap == null : neCapaInfoMap.equals(neCapaInfo.neCapaInfoMap))
                && (capaType == null ? neCapaInfo.capaType == null : capaType.equals(neCapaInfo.capaType));
    }

    public FeatureCapaInfo getFeatureCapaInfo(String featureFileName) {
        return this.neCapaInfoMap.get(featureFileName);
    }

    public Map<String, FeatureCapaInfo> getNECapaInfoMap() {
        // Hands out a copy, so callers cannot add or remove entries in the stored map through the
        // returned one.
        return new HashMap<String, FeatureCapaInfo>(this.neCapaInfoMap);
    }

    @Override
    public int hashCode() {
        // With both fields null the result is 31 * (31 * 1 + 0) + 0 = 961, the same value
        // equals-null instances get.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((capaType == null) ? 0 : capaType.hashCode());
        result = prime * result + ((neCapaInfoMap == null) ? 0 : neCapaInfoMap.hashCode());
        return result;
    }

    public void setNECapaInfoMap(Map<String, FeatureCapaInfo> neCapaInfoMap) {
        // Stores the given map itself, so later changes the caller makes to it show through this
        // object.
        this.neCapaInfoMap = neCapaInfoMap;
    }

    @Override
    public String toString() {
        return "neCapaInfoMap = " + neCapaInfoMap + ",capaType = " + capaType;
    }

    public CapabilityType getCapaType() {
        return capaType;
    }

    public void setCapaType(final CapabilityType capaType) {
        this.capaType = capaType;
    }

}
