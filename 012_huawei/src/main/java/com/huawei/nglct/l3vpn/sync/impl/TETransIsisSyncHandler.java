/*
 * Configures ISIS full sync with IS site as the only top MO class. It tells the shared route
 * handler that an IS site is public when its VPN name is "_public_". IS site is also the only type
 * whose undeployed public modifies may become deletes.
 */
package com.huawei.nglct.l3vpn.sync.impl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;

/**
 * process the isis structure
 */
public class TETransIsisSyncHandler extends TETransRouteProcessAbstractFeatureSyncHandler {

    public TETransIsisSyncHandler() {
        super(FeatureName.ISISCOMM, IsSite.class);
    }

    @Override
    protected boolean isPublicRoute(VmfMO mo) {
        if (mo instanceof IsSite) {
            return "_public_".equals(((IsSite) mo).getVpnName());
        }
        // Any MO that is not an IS site counts as non-public, so it is never converted.
        return false;
    }

    @Override
    Collection getToDeleteMOTypes() {
        return Arrays.asList(IsSite.class);
    }

}
