/*
 * A generic sync handler whose feature name and top MO classes both come from the caller at
 * construction, so a feature can be synced without its own subclass.
 */
package com.huawei.nglct.l3vpn.sync.impl;

import com.huawei.nglct.l3vpn.sync.TETransFeatureSyncHandle;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;

/**
 * the default sync Handler of a feature
 */
public class TETransDefaultFeatureSyncHandler extends TETransFeatureSyncHandle {

    private FeatureName featureName;

    private LinkedHashSet<Class<? extends VmfMO>> topMoClasses;

    /**
     * Keeps the given set itself instead of copying it, so later changes by the caller show
     * through getTopMoClasses. Null arguments are stored without any check.
     */
    public TETransDefaultFeatureSyncHandler(FeatureName featureName, LinkedHashSet<Class<? extends VmfMO>> topMoClasses) {
        this.featureName = featureName;
        this.topMoClasses = topMoClasses;
    }

    @Override
    public FeatureName getFeatureName() {
        return featureName;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return topMoClasses;
    }
}
