/*
 * Decides how to bring one network element's L3VPN data up to date from the gap between its device
 * and NMS serial numbers. It either runs a full upload, applies a serial-reversion job or applies
 * an incremental job. If the node lists process-failed features, the upload and incremental paths
 * are skipped, but the reversion path is not.
 */
package com.huawei.nglct.l3vpn.sync;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncJobReceiver;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import org.slf4j.Logger;
import org.springframework.util.StringUtils;

public class TEL3vpnIncrSyncHandler {
    private static Logger LOGGER = TELogFactory.getembededWnemgrLogger();
    
    public static void handleDifference(DataSyncSNNode node, long minDifference)
    {
        int neID = node.getNeID();
        // The difference is computed before the sentinel checks but used only after them. With an
        // NMS serial of -1 and a device serial of 120 it would be 121, so -1 and -2 must be tested
        // first.
        long curDifference = node.getCurDevSerialNum() - node.getCurNMSerialNum();
        if (node.getCurNMSerialNum() == -1L)
        {
            //设备有配置数据，但未同步过
            LOGGER.info("device hasn't full syncrhonize yet:{}", neID);
            if (StringUtils.hasText(node.getProcessFailFeatureLst()))
            {
                LOGGER.info("last sync parse data error. not to try first full sync again. devID=" + neID);
                return;
            }
            new RtnSyncImplement().upload(neID);
        }
        else if (node.getCurNMSerialNum() == -2L)
        {
            //网管与设备相应网元的配置序列号曾经反转   
            LOGGER.info("device serial reverse syncrhonize:{}", neID);
            SyncJobReceiver.getInstance().applySyncJob(
                DataSyncProcessNode.createSerialReversionSyncJob(neID));
        }
        else if (curDifference > SyncConfigInfoMgr.getInstance().getMaxFullSyncSNThreshold())
        {
            //全量对帐
            LOGGER.info("serial has lot changed, full synchronize device:{}", neID);
            // Example: with a threshold of 50, a device serial of 200 and an NMS serial of 100
            // give 100, so a full upload runs. A device serial of 120 gives 20 and falls to the
            // incremental branch.
            if (StringUtils.hasText(node.getProcessFailFeatureLst()))
            {
                LOGGER.info("last sync parse data error. not to try sync again. devID=" + neID);
                return;
            }
            new RtnSyncImplement().upload(neID);
        }
        else if (curDifference > minDifference)
        {
            //增量对帐
            if (StringUtils.hasText(node.getProcessFailFeatureLst()))
            {
                LOGGER.info("last sync parse data error. not to try sync again. devID=" + neID);
                return;
            }
            // The job targets the current device serial number and its init time; the second
            // argument is null.
            DataSyncProcessNode incr = DataSyncProcessNode.createIncrSyncJob(
                neID,
                null, node.getCurDevSerialNum(),
                node.getSerialNumInitTime(), true);
            LOGGER.info("serial has little changed, increment synchronize device:{}", neID);
            SyncJobReceiver.getInstance().applySyncJob(incr);
        }
        else
        {
            // Reached when the gap is at most minDifference, including a negative gap where the
            // NMS serial is ahead.
            LOGGER.info("NM has no changed:NM{}", node);
        }
    }
}
