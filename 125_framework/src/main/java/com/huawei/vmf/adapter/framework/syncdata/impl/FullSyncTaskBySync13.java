/*
 * Runs the same polled full sync as FullSyncTaskBySync12, but builds Sync13 request arguments and
 * records partial failures. On each polling round, every failed app is reported with code 11 at
 * the current progress and logged, and its name is collected. The names are then serialized and
 * stored on the device's sync node as the features that failed in this sync. If no sync node
 * exists for the device, this sync's files are deleted and the job is ended with an error.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.FailedApp;
import com.huawei.vmf.adapter.framework.syncdata.SyncDataStatus;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.util.FileUtil;
import com.huawei.vmf.adapter.framework.util.SyncCommonUtil;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.common.ftpagent.FtpInfo;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.datadefination.SyncFullArg;
import com.huawei.vmf.netconf.datadefination.SyncFullArgBySFTPAndSync13;
import com.huawei.vmf.netconf.datadefination.SyncFullArgBySync13;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FullSyncTaskBySync13  extends FullSyncTaskBySync12
{
    private final static Logger LOGGER = LoggerFactory.getLogger(FullSyncTaskBySync13.class);

    @Override
    protected SyncFullArg getSyncFullFtpArg(FtpInfo ftpInfo, DataSyncProcessNode syncJob)
    {
        return new SyncFullArgBySync13(FilterType.SUBTREE, syncJob.getFullSyncZipFilePrefixName(),
                ftpInfo.getUserName(), ftpInfo.getPassword(), ftpInfo.getServerIP(), ftpInfo.getPort(),
                ftpInfo.getServerVmfRelativePath(), "manual", SyncConfigInfoMgr.getInstance().getSyncFileDeviceSaveTime());
    }

    @Override
    protected SyncFullArg getSyncFullSftpArg(FtpInfo sftpInfo, DataSyncProcessNode syncJob)
    {
        return new SyncFullArgBySFTPAndSync13(FilterType.SUBTREE, syncJob.getFullSyncZipFilePrefixName(),
                sftpInfo.getUserName(), sftpInfo.getPassword(), sftpInfo.getServerIP(), sftpInfo.getPort(),
                sftpInfo.getServerVmfRelativePath(), "manual", SyncConfigInfoMgr.getInstance().getSyncFileDeviceSaveTime());
    }

    /**
     * Reads getFailedApps on every polling round, not only when the status is PARTLY_FAILED.
     */
    @Override
    protected void handlePartlyFailedApps(DataSyncProcessNode dataSyncNode, SyncDataStatus statusSyncNode, int currentProgress)
    {
        List<String> failFeatures = new ArrayList<>(statusSyncNode.getFailedApps().size());
        for (FailedApp failedApp : statusSyncNode.getFailedApps())
        {
            dataSyncNode.setProcessResult(
                    11,
                    SyncCommonUtil.getSyncErrorMessage(failedApp.getAppName(),
                            failedApp.getErrorMessage()), currentProgress);
            failFeatures.add(failedApp.getAppName());
            LOGGER.error("failedApp name is {}, error info is {}", failedApp.getAppName(), failedApp.getErrorMessage());
        }
        // The node is looked up by device ID together with the job's platform type string.
        DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance().
        		getDataSyncSNNode(dataSyncNode.getNeID(), dataSyncNode.getPlatformType().getType());
        //无法获取网元同步信息，视作同步失败
        if (null == devSyncInfo)
        {   
            //删除本次同步的文件
            FileUtil.deleteFileByKey(dataSyncNode.getFtpServerVmfRootPath(),
                    dataSyncNode.getFullSyncZipFilePrefixName());
            LOGGER.error("FULL_SYNC no synchronize device info, {}", dataSyncNode);
            // Progress 100 marks the job as done, here with an error code and an empty message.
            dataSyncNode.setProcessResult(1107498880, "", 100.0);
            return;
        }
            
        // The serialized list of this round's failed app names becomes the node's failed-feature
        // list for this sync.
        String fails = SyncFeatureInfoMgr.serializeFeatures(failFeatures);
        //记录本次同步失败的特性
        devSyncInfo.setProcessFailFeatureLstThisSync(fails);
    }

}
