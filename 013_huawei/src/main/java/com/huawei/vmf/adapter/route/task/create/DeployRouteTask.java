/*
 * Deploys static routes. The task runs with the DEPLOY operation type. From the transaction
 * context it hands the base class only the routes recorded as creates in the SrRoute change
 * record, leaving modifies and deletes out. Its operation description is the fixed text
 * "DeployRouteTask".
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.task.impl.AbstractOperVrfStaticRouteTask;

import java.util.Collection;

/**
 *  DeployRouteTask
 *
 */
public class DeployRouteTask extends AbstractOperVrfStaticRouteTask {
    /**
     * 功能描述 Constructor
     */
    public DeployRouteTask() {
        super(EOperationType.DEPLOY);
    }


    /**
     * getChangeSrRoutes
     *
     * @param cxt ctx
     * @return collection
     */
    @Override
    protected Collection<SrRoute> getChangeSrRoutes(Context cxt) {
        return cxt.getChangeRecord(SrRoute.class).getCreates();
    }

    /**
     * getOperDescription
     *
     * @return String desc
     */

    @Override
    protected String getOperDescriptionImpl() {
        return "DeployRouteTask";
    }
}
