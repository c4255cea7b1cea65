/*
 * A route feature sync handler whose feature name and top MO classes come from the constructor.
 * The constructor adds the varargs classes in argument order to a linked set, which drops
 * duplicates and keeps first-seen order.
 */
package com.huawei.nglct.l3vpn.sync.impl;

import com.huawei.nglct.l3vpn.sync.TETransFeatureSyncHandle;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * synchronous processor
 */
public class TETransRouteAbstractFeatureSyncHandler extends TETransFeatureSyncHandle {

    private final FeatureName featureName;

    /**
     * Declared as a HashSet but built as a LinkedHashSet, which is what lets the cast in
     * getTopMoClasses succeed.
     */
    private final HashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<>();

    public TETransRouteAbstractFeatureSyncHandler(FeatureName fn, Class<? extends VmfMO>... moTypes) {
        featureName = fn;

        // When no MO classes are passed, the set stays empty.
        for (int i = 0; i < moTypes.length; i++) {
            this.moTypes.add(moTypes[i]);
        }
    }

    @Override
    public FeatureName getFeatureName() {
        return featureName;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return (LinkedHashSet<Class<? extends VmfMO>>) moTypes;
    }
}
