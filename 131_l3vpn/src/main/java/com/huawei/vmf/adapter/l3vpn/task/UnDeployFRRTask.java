package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.task.impl.AbstractOperVrfVpnFrrTask;

/**
 * Removes static FRRs of VRFs from their devices; they stay in the database.
 */
public class UnDeployFRRTask extends AbstractOperVrfVpnFrrTask {
    public UnDeployFRRTask() {
        super(EOperationType.MODIFY);
    }

    @Override
    protected void addVpnFrr2ChangeRecord(StaticFrr vpnFrr, Context context) {
        // An FRR not on the device reports result 0 and is not queued again.
        if (!vpnFrr.isDeployed()) {
            context.addMoOperResult(vpnFrr, 0);
            return;
        }
        // Status is set before queuing the delete, so the change record carries 0.
        vpnFrr.setDeployStatus(0);
        context.addChangeRecord(StaticFrr.class).addDelete(vpnFrr);
    }

    @Override
    protected String getOperDescriptionImpl() {
        return "UnDeployFRRTask";
    }

    @Override
    protected void setVpnFrrDeployStatus(StaticFrr vpnFrr) {
        // Same value as set when queuing; keep the two in step.
        vpnFrr.setDeployStatus(0);
    }
}
