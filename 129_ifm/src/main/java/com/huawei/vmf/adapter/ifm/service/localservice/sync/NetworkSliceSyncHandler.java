/*
 * Ties the network-slice-instance feature to the generic sync framework by giving its feature name
 * and NetworkSliceInstance as its single top MO class; all sync steps come from the inherited
 * handler.
 */
package com.huawei.vmf.adapter.ifm.service.localservice.sync;

import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.networkslice.model.NetworkSliceInstance;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * NetworkSliceSyncHandler.
 */
public class NetworkSliceSyncHandler extends AbstractFeatureSyncHandler {
    private final Set<Class<? extends VmfMO>> moTypes = new LinkedHashSet<>();

    public NetworkSliceSyncHandler() {
        moTypes.add(NetworkSliceInstance.class);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.NETWORK_SLICE;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        // The cast cannot fail because the final field is only ever a LinkedHashSet; callers get
        // the live set, not a copy.
        return (LinkedHashSet<Class<? extends VmfMO>>)moTypes;
    }
}
