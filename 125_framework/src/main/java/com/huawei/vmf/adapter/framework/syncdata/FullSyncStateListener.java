/*
 * Forwards full sync progress to the client only when the support setting, read at construction,
 * equals 1. At most one start message is sent, and every progress of 100 is sent as an end
 * message. All other values are dropped.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.common.utilty.ProgressSender;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sends the start and end progress of a full sync to the client.
 */
public class FullSyncStateListener
        implements com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener {
    private static final long SYNC_STATE_CLIENT_ID = -1;

    private AtomicBoolean hasSendStart = new AtomicBoolean(false);
    
    private int supportFullSyncState;
    
    public FullSyncStateListener() {
        // The setting is read once, so a later configuration change does not affect an existing
        // listener.
        this.supportFullSyncState = SyncConfigInfoMgr.getInstance().getSupportFullSyncState();
    }

    @Override
    public void handleProgress(int neID, int progress, int errorCode, String detail) {
        if (1 != supportFullSyncState){
            return;
        }

        // Progress 100 is sent every time it arrives, even if no start message was sent.
        if (100 == progress) {// send end progress
            ProgressSender.sendProgressToClient(11544855, neID, SYNC_STATE_CLIENT_ID,
                progress, detail, errorCode);
            return;
        }
        // send start progress
        if (!hasSendStart.get() && progress > 0) {
            ProgressSender.sendProgressToClient(11544855, neID, SYNC_STATE_CLIENT_ID,
                progress, detail, errorCode);
            hasSendStart.set(true);
            return;
        }
    }
}
