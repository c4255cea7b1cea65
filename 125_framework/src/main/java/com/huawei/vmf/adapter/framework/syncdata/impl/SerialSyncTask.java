/*
 * Runs a serial sync job. It reads the NE's current serial from the device, merges it into the
 * registered sync node for that NE and platform type, then calls handleDifference with a minimum
 * difference of 0, so any serial above the NM serial counts as a change. Progress is set to 100
 * whether or not a node is registered. A failed query throws before that point.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SerialSyncTask implements ISyncTask<DataSyncProcessNode> {

    private static final Logger LOGGER = LoggerFactory.getLogger(SerialSyncTask.class);

    @Override
    public void handle(DataSyncProcessNode node) throws VMFException {
        //查询装备流水号
        DataSyncSNNode newDevSyncInfo = SerialNumMgr.querySerialNumFromNE(node.getNeID());

        DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(
                node.getNeID(), node.getPlatformType().getType());
        if (devSyncInfo != null) {
            SerialNumMgr.updateCurDevSerialNum(devSyncInfo, newDevSyncInfo.getCurDevSerialNum(),
                    newDevSyncInfo.getSerialNumInitTime());
            SerialNumMgr.handleDifference(devSyncInfo, 0L);
        } else {
            LOGGER.warn("SerialSyncTask DataSyncSNNode is not exist of devID={}", node.getNeID());
        }
        node.setProgress(100.0);
    }

}
