package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.task.impl.AbstractOperVrfVpnFrrTask;

/**
 * Deploys static FRRs of VRFs to their devices.
 */
public class DeployFRRTask extends AbstractOperVrfVpnFrrTask {
    public DeployFRRTask() {
        super(EOperationType.MODIFY);
    }

    @Override
    protected void addVpnFrr2ChangeRecord(StaticFrr vpnFrr, Context context) {
        // An FRR already on the device reports result 0 and is not queued again.
        if (vpnFrr.isDeployed()) {
            context.addMoOperResult(vpnFrr, 0);
            return;
        }
        // Status is set before queuing the create, so the change record carries 1.
        vpnFrr.setDeployStatus(1);
        context.addChangeRecord(StaticFrr.class).addCreate(vpnFrr);
    }

    @Override
    protected String getOperDescriptionImpl() {
        return "DeployFRRTask";
    }

    @Override
    protected void setVpnFrrDeployStatus(StaticFrr vpnFrr) {
        // Same value as set when queuing; keep the two in step.
        vpnFrr.setDeployStatus(1);
    }
}
