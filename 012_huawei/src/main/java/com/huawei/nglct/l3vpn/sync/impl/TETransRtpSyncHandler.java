/*
 * Defines the sync handler for the route policy feature. It reports FeatureName.RTP and a top MO
 * class set that the constructor fills once, with prefix filters first and route policies second.
 */
package com.huawei.nglct.l3vpn.sync.impl;

import com.huawei.nglct.l3vpn.sync.TETransFeatureSyncHandle;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;

/**
 * Route Policy TE Transparent Transmission Synchronization Processor
 */
public class TETransRtpSyncHandler extends TETransFeatureSyncHandle {

    /**
     * getTopMoClasses returns this very set rather than a copy, so its insertion order is the
     * order callers see.
     */
    private final LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();

    public TETransRtpSyncHandler() {
        moTypes.add(PrefixFilter.class);
        moTypes.add(RoutePolicy.class);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }

}
