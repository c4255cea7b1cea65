/*
 * Ties the network-slicing feature to the generic sync framework by giving its feature name and
 * NetSlicing as its single top MO class; all sync steps come from the inherited handler.
 */
package com.huawei.vmf.adapter.ifm.service.localservice.sync;

import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.networkslice.model.NetSlicing;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * NetSlicingSyncHandler.
 */
public class NetSlicingSyncHandler extends AbstractFeatureSyncHandler {
    private final Set<Class<? extends VmfMO>> moTypes = new LinkedHashSet<>();

    public NetSlicingSyncHandler() {
        moTypes.add(NetSlicing.class);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.NETSLICING;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        // The cast cannot fail because the final field is only ever a LinkedHashSet; callers get
        // the live set, not a copy.
        return (LinkedHashSet<Class<? extends VmfMO>>)moTypes;
    }
}
