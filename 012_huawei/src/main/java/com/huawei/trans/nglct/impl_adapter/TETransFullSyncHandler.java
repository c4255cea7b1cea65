/*
 * Decides whether a full-sync request for one NE starts nothing, a full upload or an incremental
 * sync job. It returns early when the NE lacks the L3VPN feature or has never been fully
 * synchronized. A backup serial of -2, or an NM serial above the configured threshold, triggers a
 * full upload through a new RtnSyncImplement. An NM serial not above the device serial means
 * nothing changed. Any other case builds an incremental job and hands it to the sync job receiver.
 */
package com.huawei.trans.nglct.impl_adapter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.l3vpn.sync.RtnSyncImplement;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncJobReceiver;
import com.huawei.vmf.extendpoint.framework.IFullSyncHandler;

public class TETransFullSyncHandler implements IFullSyncHandler
{
    
    // 实现vmf定制化框架的全同接口，根据序列号差值选择全量上载或增量同步
    @Override
    public void syncAll(int neId, long maxNMSN, long maxDeviceSN, long bakSerialNumber,
        String zeroFetureAttrList, long serialNumber, String timeOfSerialZeroList)
    {
        if (!TEConfigModelUtil.isSupportFeature(neId,
            "FEATURE_ATTR_L3VPN"))
        {
            TELogFactory.getNormalLogger().info("device don't support L3VPN yet:{}", neId);
            return;
        }
        
        // -1 marks an NE without a completed full sync; nothing is started here, and the log asks
        // for an NE upload first.
        if (bakSerialNumber == -1)
        {
            TELogFactory.getNormalLogger().info("device hasn't full syncrhonize yet:{},"
                + " upload ne first", neId);
            
            return;
            
        }
        // -2 marks a reversed serial and forces a full upload whatever maxNMSN and maxDeviceSN
        // hold.
        if (bakSerialNumber == -2)
        {
            
            TELogFactory.getNormalLogger().info("device serial reverse syncrhonize:{}", neId);
            try
            {
            	
                new RtnSyncImplement().upload(neId);
            }
            catch (Exception e)
            {
                // A failed upload is only logged and not rethrown, so the caller sees no failure
                // and no fallback sync is tried.
                TELogFactory.getNormalLogger().error("construct handler failed! full sync cancle.");
                
            }
            
        }
        else if (maxNMSN > SyncConfigInfoMgr.getInstance().getMaxFullSyncSNThreshold())
        {
            // Example: with a threshold of 100, an NM serial of 150 lands here even if the device
            // serial is also high.
            TELogFactory.getNormalLogger().info("serial has lot changed, full synchronize device:{}",
                neId);
            // 这次传大册
            
            try
            {
            	
                new RtnSyncImplement().upload(neId);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("construct handler failed! full sync cancle.");
                
            }
            
        }
        else if (maxNMSN <= maxDeviceSN)
        {
            // Reached when maxNMSN is within the threshold and not above maxDeviceSN, e.g. NM 50
            // and device 50, so no sync job is created.
            TELogFactory.getNormalLogger().info("NM has no changed:NM{}");
        }
        else
        {
            // 设备之前做过全同，可以下发增量同步任务
            DataSyncProcessNode incrSyncJob = DataSyncProcessNode.createIncrSyncJob(neId,
                null,
                serialNumber,
                timeOfSerialZeroList,
                true);
            // Reached when the NM serial lies above the device serial but within the threshold,
            // e.g. device 40, NM 50, threshold 100; the job carries serialNumber and
            // timeOfSerialZeroList, with null as its second argument and true as its last.
            TELogFactory.getNormalLogger().info("serial has little changed, increment synchronize device:{}",
                neId);
            SyncJobReceiver.getInstance().applySyncJob(incrSyncJob);
            
        }
        
    }
}
