/*
 * Ties the bundle-interface feature to the generic feature sync framework by giving its feature
 * name and BundleIf as its single top MO class; every sync step itself comes from the inherited
 * handler.
 */
package com.huawei.vmf.adapter.ifm.service.localservice.sync;

import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * Bundle Interface Sync Handler.
 */
public class BundleIfSyncHandler extends AbstractFeatureSyncHandler {
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFMBUNDLE;
    }

    /**
     * Static, so all instances share one fixed one-element set.
     */
    private static final LinkedHashSet<Class<? extends VmfMO>> topMos = new LinkedHashSet<>(
        Arrays.asList(BundleIf.class));

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return topMos;
    }
}
