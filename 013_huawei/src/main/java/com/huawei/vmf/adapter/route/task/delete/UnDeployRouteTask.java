/*
 * Undeploys VRF static routes. It fixes the operation type to UNDEPLOY, reports the deletes in the
 * SrRoute change record and names its operation "UnDeployRouteTask".
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.task.impl.AbstractOperVrfStaticRouteTask;

import java.util.Collection;

public class UnDeployRouteTask extends AbstractOperVrfStaticRouteTask {

    public UnDeployRouteTask() {
        super(EOperationType.UNDEPLOY);
    }

    @Override
    protected Collection<SrRoute> getChangeSrRoutes(Context cxt) {
        // The base class's verifySrRoute adds each route being undeployed here as a delete.
        return cxt.getChangeRecord(SrRoute.class).getDeletes();
    }

    @Override
    protected String getOperDescriptionImpl() {
        return "UnDeployRouteTask";
    }
}
