/*
 * Configures OSPFv2 full sync with OSPF site as the only top MO class. An OSPF site counts as a
 * public route when its VRF name is "_public_". Only OSPF sites are offered to the shared step
 * that turns undeployed public route modifies into deletes.
 */
package com.huawei.nglct.l3vpn.sync.impl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OSPF feature TE transparent transmission synchronous processor.
 */
public class TETransOspfSyncHandler extends TETransRouteProcessAbstractFeatureSyncHandler {

    private static final Logger logger = LoggerFactory.getLogger(TETransOspfSyncHandler.class);

    public TETransOspfSyncHandler() {
        super(FeatureName.OSPFV2, OspfSite.class);
    }

    @Override
    protected boolean isPublicRoute(VmfMO mo) {
        if (mo instanceof OspfSite) {
            return "_public_".equals(((OspfSite) mo).getVrfName());
        }
        // An MO that is not an OSPF site is never treated as public.
        return false;
    }

    @Override
    Collection getToDeleteMOTypes() {
        // Limits the conversion to deletes to OSPF sites, the same type as the single top MO
        // class.
        return Arrays.asList(OspfSite.class);
    }

}
