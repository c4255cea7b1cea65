/*
 * Handles an incremental-sync notice for one network element that has the L3VPN feature. It reads
 * the device's configuration serial number and its time from the first output of the operation. It
 * copies them into the NMS-side sync node held by SyncNodeInfoMgr. It then lets SerialNumMgr act
 * on the gap, passing 0 as the minimum difference.
 */
package com.huawei.nglct.l3vpn.sync;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SerialNumMgr;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.util.Calendar;
import java.util.Date;

public class TEL3vpnIncrSyncEventHandler  implements NoticeHandler
{
    @Override
    public void handleNotice(int cmdKey, int neID, Operation operation)
    {
        if (!TEConfigModelUtil.isSupportFeature(neID, "FEATURE_ATTR_L3VPN"))
        {
            TELogFactory.getNormalLogger().info("device don't support L3VPN yet:{}",
                    neID);
            return;
        }
        
        TELogFactory.getNormalLogger().info("start process incr sync event. " + new Date().toString());
        
        // Only the first output is read. Its cfgSerialID part must be a decimal number, or
        // Long.valueOf throws NumberFormatException, which nothing here catches.
        Output output = operation.getOutput(0);
        
        long curSerialNum = Long.valueOf(output.getPartValue("cfgSerialID"));
        String curSerialInitTime =  output.getPartValue("cfgTime").trim();
        // The device node only carries the parsed values to updateCurDevSerialNum and is not kept
        // afterwards.
        DataSyncSNNode devSyncNode = new DataSyncSNNode(neID);
        devSyncNode.setCurDevSerialNum(curSerialNum);
        Calendar calendar = UTCDateFormater.getUTCDateTimeCalendar(curSerialInitTime);
        devSyncNode.setSerialNumInitTime(UTCDateFormater.getUTCDateAndTime(calendar));
        
        DataSyncSNNode nmsSyncNode = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(neID);
        // Without an NMS node for the element, the notice is dropped after logging.
        if (nmsSyncNode == null)
        {
            TELogFactory.getNormalLogger().info("DataSyncSNNode is null,incr sync event fail. " + new Date().toString());
            return;
        }
        
        SerialNumMgr.updateCurDevSerialNum(nmsSyncNode, devSyncNode.getCurDevSerialNum(),
            devSyncNode.getSerialNumInitTime());
        SerialNumMgr.handleDifference(nmsSyncNode, 0L);
        
        TELogFactory.getNormalLogger().info("end process incr sync event. " + new Date().toString());
        
    }
    
}
