package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnAps;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.task.impl.AbstractOperVrfMvpnApsTask;

/**
 * Removes multicast VPN APSs of VRFs from their devices; they stay in the database.
 */
public class UnDeployMvpnApsTask extends AbstractOperVrfMvpnApsTask {
    public UnDeployMvpnApsTask() {
        super(EOperationType.MODIFY);
    }

    @Override
    protected void addMvpnApsChangeRecord(MvpnAps aps, Context context) {
        // An APS not on the device reports result 0 and is not queued again.
        if (!aps.isDeployed()) {
            context.addMoOperResult(aps, 0);
            return;
        }
        // Status is set before queuing the delete, so the change record carries 0.
        aps.setDeployStatus(0);
        context.addChangeRecord(MvpnAps.class).addDelete(aps);
    }

    @Override
    protected String getOperDescriptionImpl() {
        return "UnDeployMvpnApsTask";
    }

    @Override
    protected void setMvpnApsDeployStatus(MvpnAps aps) {
        // Same value as set when queuing; keep the two in step.
        aps.setDeployStatus(0);
    }
}
