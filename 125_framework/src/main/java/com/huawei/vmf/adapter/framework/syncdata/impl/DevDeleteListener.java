/*
 * On a device deletion event, removes the device's sync table entry and then cancels all of its
 * queued or running sync jobs, answering with code 0.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.ObjectEvent;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.event.DeleteDeviceInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DevDeleteListener  implements IEventListener
{
    private static final Logger logger = LoggerFactory.getLogger(DevDeleteListener.class);
    
    @Override
    public EventResponse processEvent(IEvent ev)
    {
        // Assumes an ObjectEvent carrying DeleteDeviceInfo; any other payload throws
        // ClassCastException.
        ObjectEvent objectEvent = (ObjectEvent) ev;
        DeleteDeviceInfo deleteDeviceInfo = (DeleteDeviceInfo) objectEvent.getObject();
        
        int neID = deleteDeviceInfo.getDevID();
        logger.info("DevDeleteListener.processEvent,neID is "+neID);
        // Once the entry is gone, single-feature syncs and connect events for this device find no
        // entry and do nothing more.
        SyncNodeInfoMgr.getInstance().removeSyncNodeInfo(neID);
        SyncJobReceiver.getInstance().cancelAllSyncJob(neID);
        
        EventResponse response = new EventResponse(ev, 0);
        return response;
    }
}
