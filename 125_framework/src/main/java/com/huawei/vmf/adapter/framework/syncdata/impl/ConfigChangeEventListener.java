/*
 * Handles a configuration-change event for one device by comparing its serial number with the
 * network manager's recorded serial in the shared SyncNodeInfoMgr node. Stale serials are ignored;
 * otherwise the device serial is updated, and either the manager serial catches up directly when
 * the event is exactly one ahead, or SerialNumMgr.handleDifference resolves the gap against the
 * configured incremental-sync threshold.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.ObjectEvent;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.fservice.sync.event.ConfigChangeEvent;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigChangeEventListener implements IEventListener
{
    private static final Logger logger = LoggerFactory.getLogger(ConfigChangeEventListener.class);
    
    public static final String CONFIGCHANGE_SERIAL_NUMBER = "serialNum";
    
    private static final int SERIAL_NUM_SEQUENCE = 1;
    
    @Override
    public EventResponse processEvent(IEvent ev)
    {
        // Response code 0 is returned on every path except an unknown device, which returns null
        // instead.
        EventResponse eventResponse = new EventResponse(ev,0);
        
        // Assumes the event is an ObjectEvent wrapping a ConfigChangeEvent; anything else throws
        // ClassCastException.
        ConfigChangeEvent event = (ConfigChangeEvent)((ObjectEvent) ev).getObject();
        
        logger.info("ConfigChangeEventListener.processEvent:{}", event);
        
        DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(event.getDevID());
        
        if(devSyncInfo == null)
        {
            logger.info("DataSyncSNNode in SyncNodeInfoMgr is null,neID is "+event.getDevID());
            return null;
        }
        if (event.getSerialNum() < devSyncInfo.getCurNMSerialNum())
        {
            logger.debug("addSNFromNW: serial is old than current NM: devID=" + event.getDevID());
        }
        else
        {
            SerialNumMgr.updateCurDevSerialNum(devSyncInfo, event.getSerialNum(), devSyncInfo.getSerialNumInitTime());

            // Uses the manager serial as it stood before the update: recorded 41 and event 42 give
            // 1 and take this branch, while event 41 gives 0 and event 45 gives 4, both going to
            // handleDifference.
            if (event.getSerialNum() - devSyncInfo.getCurNMSerialNum() == SERIAL_NUM_SEQUENCE)
            {
                logger.debug("addSNFromNW: serialNum is less 1 than dataSyncSNNode.getCurDevSerialNum()");
                devSyncInfo.setCurNMSerialNum(devSyncInfo.getCurDevSerialNum());
                // 更新SN节点记录
                SyncNodeInfoMgr.getInstance().updateSyncNodeInfo(devSyncInfo);
            }
            else
            {
                logger.debug("addSNFromNW: serial has other change than current NM: devID=" + event.getDevID());
                SerialNumMgr.handleDifference(devSyncInfo, SyncConfigInfoMgr.getInstance()
                        .getMaxIncreSyncSNThreshold());
            }
        }
        
        return eventResponse;
    }
    
}
