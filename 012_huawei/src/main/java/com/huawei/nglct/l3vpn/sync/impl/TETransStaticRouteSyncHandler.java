/*
 * Configures static route full sync with SrRoute as the only top MO class. A route counts as
 * public when its VRF name is "_public_". SrRoute is also the only type whose undeployed public
 * modifies may be turned into deletes.
 */
package com.huawei.nglct.l3vpn.sync.impl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;

/**
 * The TE ascii-based model transparent transmits the processor static-route synchronously.
 */
public class TETransStaticRouteSyncHandler extends TETransRouteProcessAbstractFeatureSyncHandler {

    public TETransStaticRouteSyncHandler() {
        super(FeatureName.STATICRT, SrRoute.class);
    }

    @Override
    protected boolean isPublicRoute(VmfMO mo) {
        if (mo instanceof SrRoute) {
            return "_public_".equals(((SrRoute) mo).getVrfName());
        }
        // Any object that is not an SrRoute is reported as non-public and is left alone.
        return false;
    }

    @Override
    Collection getToDeleteMOTypes() {
        // Restricts the conversion to deletes to static routes, matching the single top MO class.
        return Arrays.asList(SrRoute.class);
    }

}
