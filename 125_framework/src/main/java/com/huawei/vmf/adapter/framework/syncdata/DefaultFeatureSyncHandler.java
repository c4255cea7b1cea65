/*
 * A fixed feature sync handler: it returns the feature name and the ordered set of top MO classes
 * given at construction, and inherits its other behaviour from AbstractFeatureSyncHandler.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;

/**
 * 注册的同步的特性名称
 */
public class DefaultFeatureSyncHandler extends AbstractFeatureSyncHandler {
    private FeatureName featureName;

    /**
     * The LinkedHashSet keeps the top MO classes in the order they were added.
     */
    private LinkedHashSet<Class<? extends VmfMO>> topMoClasses;

    @Override
    public FeatureName getFeatureName() {
        return featureName;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return topMoClasses;
    }

    public DefaultFeatureSyncHandler(FeatureName featureName, LinkedHashSet<Class<? extends VmfMO>> topMoClasses) {
        this.featureName = featureName;
        this.topMoClasses = topMoClasses;
    }

}
