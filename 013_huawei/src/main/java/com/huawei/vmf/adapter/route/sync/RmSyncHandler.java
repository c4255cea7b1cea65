/*
 * Sync handler for the RM feature that starts with no top MO classes and adds OspfDcnLink only
 * when the appName system property equals one specific value.
 */
package com.huawei.vmf.adapter.route.sync;

import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfDcnLink;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class RmSyncHandler extends RouteAbstractFeatureSyncHandler {

    public RmSyncHandler() {
        super(FeatureName.RM);
        if ("nemgr_v8ptn".equals(System.getProperty("appName"))) {
            super.setMoTypes(OspfDcnLink.class);
        }
    }

}
