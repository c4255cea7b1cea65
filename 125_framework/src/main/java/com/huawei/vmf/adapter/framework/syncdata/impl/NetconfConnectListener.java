/*
 * Handles a NETCONF-connect event: if the event's NE ID has an entry in the SyncNodeInfoMgr
 * registry, it clears that entry's retry count and queues a serial-number sync job on
 * SyncJobReceiver. NE IDs without an entry are only logged.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * On a NETCONF connection of a known device, resets its retry count and triggers a serial number sync
 */
public class NetconfConnectListener implements IEventListener {
    private static final Logger logger = LoggerFactory.getLogger(NetconfConnectListener.class);

    @Override
    public EventResponse processEvent(IEvent ev) {
        // Result code 0 is returned on every path, whether or not a job was queued.
        EventResponse eventResponse = new EventResponse(ev, 0);
        logger.info("receive NetconfConnect event:{}", ev);
        
        int neID = ev.getNeID();
        DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(neID);
        if (null == devSyncInfo) {
            logger.debug("no synchronize device info, neID is " + neID);
        } else {
            logger.info("NetconfConnectListener process exist device,neID is " + neID);
            // Resets the retry counter held on the shared sync node, then queues the job.
            devSyncInfo.clearRetryTimes();
            SyncJobReceiver.getInstance().applySyncJob(DataSyncProcessNode.createSerialSyncJob(neID));
        }
        return eventResponse;
    }
}
