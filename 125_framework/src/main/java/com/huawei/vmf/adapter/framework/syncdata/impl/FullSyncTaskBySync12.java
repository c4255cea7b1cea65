/*
 * Runs one full sync of a device whose reply carries a flow ID and full-sync ID, then polls the
 * device until its data collection is done before starting the collector request. collectSyncData
 * stores both IDs on the job, and waitDeviceColletionData then polls the device status, honours
 * cancel requests and reports per-app results. Only a true result from waiting leads to
 * createrCollectorRequest. During polling the job's progress runs from 21 up to 40. The FTP and
 * SFTP argument builders supply the request arguments, and handlePartlyFailedApps is an empty hook
 * that subclasses fill in.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.FailedApp;
import com.huawei.vmf.adapter.framework.syncdata.SuccessApp;
import com.huawei.vmf.adapter.framework.syncdata.SyncDataStatus;
import com.huawei.vmf.adapter.framework.syncdata.SyncStatus;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.CollectorRequestProducer;
import com.huawei.vmf.adapter.framework.util.SyncCommonUtil;
import com.huawei.vmf.common.ftpagent.FtpInfo;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.datadefination.SyncFullArg;
import com.huawei.vmf.netconf.datadefination.SyncFullArgBySFTPAndSync12;
import com.huawei.vmf.netconf.datadefination.SyncFullArgBySync12;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 网元全量同步(Iview)
 *
 */
public class FullSyncTaskBySync12 extends FullSyncTask
{
    private final static Logger LOGGER = LoggerFactory.getLogger(FullSyncTaskBySync12.class);

    @Override
    protected void collectSyncData(IRpcReply rpcReply, DataSyncProcessNode syncJob) throws VMFException
    {
        syncJob.setTargetSerialNum(rpcReply.getFlowID());
        syncJob.setFullSyncId(rpcReply.getFullSyncId());
        // 等待子系统采集数据
        if (waitDeviceColletionData(syncJob))
        {
            // Reached when polling ended normally: the device reported progress 100, the status
            // was PARTLY_FAILED, or the job was already finished.
            CollectorRequestProducer.createrCollectorRequest(syncJob);
        }
    }

    @Override
    protected SyncFullArg getSyncFullFtpArg(FtpInfo ftpInfo, DataSyncProcessNode syncJob)
    {
        // Holds the same fields as the SFTP builder below; the two differ only in the argument
        // class created.
        return new SyncFullArgBySync12(FilterType.SUBTREE, syncJob.getFullSyncZipFilePrefixName(),
                ftpInfo.getUserName(), ftpInfo.getPassword(), ftpInfo.getServerIP(), ftpInfo.getPort(),
                ftpInfo.getServerVmfRelativePath(), "manual", SyncConfigInfoMgr.getInstance().getSyncFileDeviceSaveTime());
    }

    @Override
    protected SyncFullArg getSyncFullSftpArg(FtpInfo sftpInfo, DataSyncProcessNode syncJob)
    {
        return new SyncFullArgBySFTPAndSync12(FilterType.SUBTREE, syncJob.getFullSyncZipFilePrefixName(),
                sftpInfo.getUserName(), sftpInfo.getPassword(), sftpInfo.getServerIP(), sftpInfo.getPort(),
                sftpInfo.getServerVmfRelativePath(), "manual", SyncConfigInfoMgr.getInstance().getSyncFileDeviceSaveTime());
    }

    /**
     * Returns false on an invalid sync ID, a successful cancel, a FAILED status or too many query
     * errors, and throws VMFException if the sleep is interrupted.
     */
    private boolean waitDeviceColletionData(final DataSyncProcessNode syncJob) throws VMFException
    {
        LOGGER.info("FULL_SYNC query device collection data:{} startTime={}", syncJob);
        // A fullSyncId of -1 means the reply gave no usable ID, so the job is ended at progress
        // 100 with an error code and no polling is done.
        if (syncJob.getFullSyncId() == -1)
        {
            // 全同步ID获取失败
            LOGGER.error("FULL_SYNC querySyncDataStatusHandle.waitDeviceColletionData() fullSyncId is invalid.");
            syncJob.setProcessResult(
                    1107497880,
                    null, 100.0);
            return false;
        }

        syncJob.setProgress(21.0);
        int progress = 21;
        int progressStep = 0;
        int devProgress = 0;
        int retryTimes = 0;
        boolean isPartlyFailed = false;

        // The loop stops on a partial failure, on device progress 100, or when the job is marked
        // finished elsewhere.
        while (!isPartlyFailed && 100 != devProgress && !syncJob.isFinished())
        {
            // If the cancel succeeds the wait ends. If it fails, the failure is reported and
            // control falls through to the status query below.
            if (syncJob.isCanceled())
            {
                try
                {
                    SyncDataProcessorUtilty.cancelFullSync(syncJob);
                    syncJob.notifyCancelSuccess();
                    return false;
                }
                catch (VMFException e1)
                {
                    syncJob.notifyCancelFail(e1.getErrorCode(), e1.getErrorMessage());
                    //当取消失败时，也要继续查询状态
                }
                catch (Exception e)
                {
                    syncJob.notifyCancelFail(1107498880, "");
                    //当取消失败时，也要继续查询状态
                }
            }

            try
            {
                SyncDataStatus syncDataStatus = SyncDataStatusMgr.getInstance().queryStatusFromNE(syncJob.getNeID(),
                        syncJob.getFullSyncId());

                // A FAILED status ends the wait at once, with one result per failed app.
                if (syncDataStatus.getStatus() == SyncStatus.FAILED)
                {
                    handleFailedApps(syncJob,syncDataStatus);
                    return false;
                }
                //网元的状态是TaskRunning,就计算下当前进度跟发送消息通知，继续下一轮循环
                progressStep = (int)(19.0
                        * (syncDataStatus.getProgress() / 100.0));

                devProgress = syncDataStatus.getProgress();

                // The reported progress is 21 plus the scaled device progress. For example, device
                // progress 50 gives (int)(19 * 0.5) = 9, so 30 is reported, and 100 gives 40.
                handleSuccessApps(syncJob,syncDataStatus,progress+progressStep);

                // Called on every round, whatever the status. In this class it does nothing.
                handlePartlyFailedApps(syncJob,syncDataStatus,progress+progressStep);
                //网元的状态是分部失败，获取失败特性，跳出循环，进行上传文件，组包发送命令
                if (syncDataStatus.getStatus()== SyncStatus.PARTLY_FAILED)
                {
                    // The loop ends after this round's sleep and the method returns true, so
                    // collection goes on with the data that did succeed.
                    isPartlyFailed = true;
                }

                Thread.sleep(SyncConfigInfoMgr.getInstance().getQueryStatusSleepTime());
            }
            catch (NetconfException e)
            {
                LOGGER.error("FULL_SYNC querySyncDataStatusHandle.sync() error. retryTimes: {} ", retryTimes, e);
                // The post-increment compares the old count, so with a maximum of 3 the fifth
                // error in a row ends the job. The count is never reset after a successful query,
                // and no sleep happens after an error.
                if (retryTimes++ > SyncConfigInfoMgr.getInstance().getMaxSyncRetryTimes())
                {
                    syncJob.setProcessResult(e.getErrorCode(), null, 100.0);
                    return false;
                }
            }
            catch (InterruptedException e)
            {
                LOGGER.error("FULL_SYNC query data status error.", e);
                throw new VMFException(1107498880, e);
            }
        }

        return true;
    }

    /**
     * Left empty here. FullSyncTaskBySync13 overrides it to record the failed apps.
     */
    protected void handlePartlyFailedApps(DataSyncProcessNode dataSyncNode, SyncDataStatus statusSyncNode, int currentProgress)
    {
    }

    /**
     * If the FAILED status lists no apps, one generic code-11 result is set. Otherwise one code-11
     * result is set per failed app, each at progress 100.
     */
    private void handleFailedApps(DataSyncProcessNode dataSyncNode,SyncDataStatus statusSyncNode)
    {
        if (CollectionUtils.isEmpty(statusSyncNode.getFailedApps()))
        {
            dataSyncNode.setProcessResult(11, null, 100.0);
        } else
        {
            for (FailedApp failedApp : statusSyncNode.getFailedApps())
            {
                dataSyncNode.setProcessResult(
                        11,
                        SyncCommonUtil.getSyncErrorMessage(failedApp.getAppName(),
                                failedApp.getErrorMessage()), 100.0);
            }
        }
    }

    /**
     * Numbers each successful app 1..n out of n and reports it with code 10 at the given progress.
     * Both counters are then put back to 1.
     */
    private void handleSuccessApps(DataSyncProcessNode dataSyncNode,SyncDataStatus statusSyncNode,int currentProgress)
    {
        if (CollectionUtils.isEmpty(statusSyncNode.getSuccessApps()))
        {
            return;
        }
        int num = 0;
        dataSyncNode.setProcessNotifyMaxNum(statusSyncNode.getSuccessApps().size());

        for (SuccessApp successApp : statusSyncNode.getSuccessApps())
        {
            num++;
            dataSyncNode.setProcessNotifyNum(num);

            dataSyncNode.setProcessResult(
                    10,
                    successApp.getAppName(), currentProgress);
        }
        // 还原为1,防止影响文件上传的设置
        dataSyncNode.setProcessNotifyNum(1);
        dataSyncNode.setProcessNotifyMaxNum(1);
    }
}
