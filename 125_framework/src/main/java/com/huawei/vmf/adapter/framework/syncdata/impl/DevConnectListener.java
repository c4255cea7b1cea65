/*
 * Handles device state change events. For a change of type 2 (connect), each listed device that
 * has a sync table entry has its retry count cleared and a serial sync job queued. Devices without
 * an entry are skipped, other change types do nothing, and the event is always answered with code
 * 0.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.ObjectEvent;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.event.DeviceStateChange;
import com.huawei.vmf.adapter.fservice.devicemgr.event.DeviceStateInfo;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DevConnectListener implements IEventListener
{
    private static final Logger logger = LoggerFactory.getLogger(DevConnectListener.class);
    
    @Override
    public EventResponse processEvent(IEvent ev)
    {
        logger.info("receive device connection change event:{}",ev);
        EventResponse eventResponse = new EventResponse(ev, 0);
        // Both casts assume an ObjectEvent carrying a DeviceStateChange; any other event fails
        // with ClassCastException before a response is built.
        ObjectEvent event = (ObjectEvent) ev;
        DeviceStateChange deviceStateChange = ((DeviceStateChange) event.getObject());
        List<DeviceStateInfo> lstDev = deviceStateChange.getList();

        // A null or empty device list ends processing with the plain code-0 response.
        if (CollectionUtils.isEmpty(lstDev))
        {
            return eventResponse;
        }

        for (DeviceStateInfo deviceStateInfo : lstDev)
        {
            //如果是connect操作类型,则需要启动串口恢复任务进行比对
            if (deviceStateChange.getChangeType() == 2)
            {
                int neID = deviceStateInfo.getDevID();
                logger.debug("DevConnectListener.processEvent,neID is " + neID);
                DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(neID);
                if (null == devSyncInfo)
                {
                    logger.debug("no synchronize device info, neID is " + neID);
                    continue;
                }
                //如果设备状态从down变为up，则设备重试次数清零，重新进入串口恢复
                devSyncInfo.clearRetryTimes();
                
                SyncJobReceiver.getInstance().applySyncJob(DataSyncProcessNode.createSerialSyncJob(neID));
            }
        }
        return eventResponse;
    }
}
