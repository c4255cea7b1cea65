/*
 * Base sync handler that holds a feature name and an insertion-ordered set of top-level MO
 * classes, and reports both to the framework. Subclasses pass their classes to the constructor and
 * may append more through setMoTypes. Incremental dynamic-status sync does nothing here.
 */
package com.huawei.vmf.adapter.route.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class RouteAbstractFeatureSyncHandler extends AbstractFeatureSyncHandler {

    private final FeatureName featureName;
    /**
     * Declared as HashSet but always created as a LinkedHashSet. This keeps the cast in
     * getTopMoClasses valid and preserves registration order; a class added twice is kept once.
     */
    private final HashSet<Class<? extends VmfMO>> moTypes;

    @SafeVarargs
    public RouteAbstractFeatureSyncHandler(FeatureName fn, Class<? extends VmfMO>... moTypes) {
        this.moTypes = new LinkedHashSet<>();
        featureName = fn;
        for (int i = 0; i < moTypes.length; i++) {
            this.moTypes.add(moTypes[i]);
        }
    }

    @SafeVarargs
    public final void setMoTypes(Class<? extends VmfMO>... moTypes) {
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
        // Returns the live set, so classes added later through setMoTypes are visible to callers.
        return (LinkedHashSet<Class<? extends VmfMO>>)moTypes;
    }

    @Override
    protected void incrSyncDynamicStatus(IncreaseSyncTranslationContext incrSyncContext) throws VMFException{}
}
