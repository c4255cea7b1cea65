package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnAps;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.task.impl.AbstractOperVrfMvpnApsTask;

/**
 * Deploys multicast VPN APSs of VRFs to their devices.
 */
public class DeployMvpnApsTask extends AbstractOperVrfMvpnApsTask {
    public DeployMvpnApsTask() {
        super(EOperationType.MODIFY);
    }

    @Override
    protected void addMvpnApsChangeRecord(MvpnAps aps, Context context) {
        // An APS already on the device reports result 0 and is not queued again.
        if (aps.isDeployed()) {
            context.addMoOperResult(aps, 0);
            return;
        }
        // Status is set before queuing the create, so the change record carries 1.
        aps.setDeployStatus(1);
        context.addChangeRecord(MvpnAps.class).addCreate(aps);
    }

    @Override
    protected String getOperDescriptionImpl() {
        return "DeployMvpnApsTask";
    }

    @Override
    protected void setMvpnApsDeployStatus(MvpnAps aps) {
        // Same value as set when queuing; keep the two in step.
        aps.setDeployStatus(1);
    }
}
