/*
 * Binds the BGP feature to its two top MO classes, passing BGP VRF and then BGP site to the
 * generic route handler, which keeps them in that order.
 */
package com.huawei.nglct.l3vpn.sync.impl;

import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Transparent transmission feature synchronization processor of BGP.
 */
public class TETransBgpSyncHandler extends TETransRouteAbstractFeatureSyncHandler {

    public TETransBgpSyncHandler() {
        super(FeatureName.BGP, BgpVrf.class, BgpSite.class);
    }
}
