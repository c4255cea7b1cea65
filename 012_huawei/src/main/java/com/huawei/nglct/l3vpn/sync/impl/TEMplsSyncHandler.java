/*
 * Defines the sync handler for the MPLS feature. It reports FeatureName.MPLS and a fixed top MO
 * class set that the constructor fills once, LDP instance first and MPLS common config second.
 */
package com.huawei.nglct.l3vpn.sync.impl;

import com.huawei.nglct.l3vpn.sync.TETransFeatureSyncHandle;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;

/**
 * mpls handler
 */
public class TEMplsSyncHandler extends TETransFeatureSyncHandle {

    /**
     * getTopMoClasses returns this same mutable set rather than a copy, so any change a caller
     * makes to it is kept here.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();

    public TEMplsSyncHandler() {
        this.moTypes.add(LdpInstance.class);
        this.moTypes.add(MplsCommonCfg.class);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return this.moTypes;
    }
}
