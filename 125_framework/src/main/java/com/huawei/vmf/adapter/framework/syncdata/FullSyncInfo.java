/*
 * Holds the settings for one full sync: the features to sync with their parameter strings, the
 * features each one relies on, and each feature's id. The sync feature map keeps insertion order
 * and is handed out as a copy, while the other two maps are returned and replaced by reference.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.mediation.IAdaptable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 全量同步配置信息表里各项的信息
 */
public class FullSyncInfo implements IAdaptable {
    /**
     * Feature name and the features it relies on
     */
    private Map<String, List<String>> featureRelyInfos = new HashMap<String, List<String>>();

    // target: featureName and corresponding paraList(can be empty) of the full sync job
    private Map<FeatureName, String> syncFeatureInfos = new LinkedHashMap<FeatureName, String>();

    /**
     * Feature name and its id
     */
    private Map<String, Integer> featureIDInfos = new HashMap<String, Integer>();

    public void addSyncFeatureInfo(FeatureName featureName, String syncInfo) {
        // A repeated feature name replaces its parameter string but keeps its first position in
        // the order.
        syncFeatureInfos.put(featureName, syncInfo);
    }

    public void addSyncFeatureInfo(Map<FeatureName, String> syncFeatureInfos) {
        // The entries are appended in the order the given map iterates them.
        this.syncFeatureInfos.putAll(syncFeatureInfos);
    }

    /**
     * @return a new LinkedMap
     */
    public Map<FeatureName, String> getSyncFeatureInfos() {
        // The copy stops callers from changing the stored order or entries, but the keys and
        // values themselves are shared.
        return new LinkedHashMap<FeatureName, String>(syncFeatureInfos);
    }

    public Map<String, List<String>> getFeatureRelyInfos() {
        return featureRelyInfos;
    }

    public void setFeatureRelyInfos(Map<String, List<String>> featureRelyInfos) {
        this.featureRelyInfos = featureRelyInfos;
    }

    public Map<String, Integer> getFeatureIDInfos() {
        return featureIDInfos;
    }

    public void setFeatureIDInfos(Map<String, Integer> featureIDInfos) {
        this.featureIDInfos = featureIDInfos;
    }
}
