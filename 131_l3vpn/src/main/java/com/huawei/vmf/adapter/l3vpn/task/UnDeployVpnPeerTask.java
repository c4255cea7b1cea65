package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnPeer;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.task.impl.AbstractOperVrfVpnPeerTask;

/**
 * Removes VPN peers of VRFs from their devices; they stay in the database.
 */
public class UnDeployVpnPeerTask extends AbstractOperVrfVpnPeerTask {
    public UnDeployVpnPeerTask() {
        super(EOperationType.MODIFY);
    }

    @Override
    protected void addVpnPeer2ChangeRecord(VpnPeer vpnPeer, Context context) {
        // A peer not on the device reports result 0 and is not queued again.
        if (!vpnPeer.isDeployed()) {
            context.addMoOperResult(vpnPeer, 0);
            return;
        }
        // Status is set before queuing the delete, so the change record carries 0.
        vpnPeer.setDeployStatus(0);
        context.addChangeRecord(VpnPeer.class).addDelete(vpnPeer);
    }

    @Override
    protected String getOperDescriptionImpl() {
        return "UnDeployVpnPeerTask";
    }

    @Override
    protected void setVpnPeerDeployStatus(VpnPeer vpnPeer) {
        // Same value as set when queuing; keep the two in step.
        vpnPeer.setDeployStatus(0);
    }
}
