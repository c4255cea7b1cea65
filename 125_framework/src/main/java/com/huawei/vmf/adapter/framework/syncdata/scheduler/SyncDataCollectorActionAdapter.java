/*
 * Runs the collection stage of a full sync job, from the device upload through to handing the job
 * on for processing. processTarget first honours a cancel request, then sends EQX network elements
 * to an extension-point processor and all other devices to an RPC that asks the device to upload
 * its sync file. It then polls the transfer status, mapping device progress into the job's 51 to
 * 60 range. When LVS is supported it pulls the zip, or its ".tm!" form, from HFS into the response
 * path, and last it queues the job for data processing. preExecute sets progress 41 and refuses
 * finished jobs; postExecute reports per-feature success at 60.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.FileTransferStatus;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.SyncStatus;
import com.huawei.vmf.adapter.framework.syncdata.impl.FileTransferMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncDataProcessorUtilty;
import com.huawei.vmf.adapter.framework.util.FileUtil;
import com.huawei.vmf.adapter.framework.util.SyncCommonUtil;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.util.LVSUtil;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.sync.INESyncFileProcessor;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncDataCollectorActionAdapter extends AbstractActionAdapter implements IActionAdapter<DataSyncProcessNode>
{
    private static final Logger logger = LoggerFactory.getLogger(SyncDataCollectorActionAdapter.class);

    /**
     * Delays in milliseconds between HFS existence checks: ten waits of 100 and then 200, 400, 800
     * and 1000, so at most 3400 ms are spent before giving up.
     */
    private static final int[] PROBES = {100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 200, 400, 800, 1000};

    @Override
    protected void processTarget(DataSyncProcessNode syncJob)
    {
        // A successful cancel returns at once. When the cancel throws, the failure is reported
        // with the exception's code, or a fixed code, and processing carries on below.
        if (syncJob.isCanceled())
        {
            // 假如被取消。则需要删除掉比对、同步结果然后通知取消成功
            try
            {
                SyncDataProcessorUtilty.cancelFullSync(syncJob);
                syncJob.notifyCancelSuccess();
                return;
            }
            catch (VMFException e)
            {
                syncJob.notifyCancelFail(e.getErrorCode(), e.getErrorMessage());
            }
            catch (Exception e)
            {
                syncJob.notifyCancelFail(1107498880, "");
            }
        }
        // If the transport type query throws a VMFException, it is only logged and the job takes
        // the normal RPC upload path below.
        try {
           // 网元是Eqx，从网元获取网管同步文件
           if (Activator.getTransportTypeService().isEQX(syncJob.getNeID())) {
           logger.info("SyncDataCollectorActionAdapter getFileFromNe.", syncJob.getNeID());

           INESyncFileProcessor nESyncFileAdapterImpl = (INESyncFileProcessor)(FrameExtendPointServiceMgr
                                    .getInstance().getExtendPoitService(INESyncFileProcessor.class));
            nESyncFileAdapterImpl.getFileFromNe(syncJob);
            return;
            }
          }
            catch (VMFException e) {
            logger.error("[loginNE]getTransportTypeService exception.", e.getMessage());
            }

        // sendDeviceUploadFileAction yields null when the upload call threw, so a null reply here
        // stands for any send failure and is recorded at progress 100.
        IRpcReply rpcReply = sendDeviceUploadFileAction(syncJob.getNeID(), syncJob.getFullSyncId());
        if (null == rpcReply)
        {
            syncJob.setProcessResult(1107498880,
                    "file upload rpc reply is null",
                    100.0);
            return;
        }
        if (rpcReply.isOK())
        {
            // Features are reported with status 20 at progress 51 before polling starts, so the
            // polling below begins from that same 51 base.
            handleFTPActionSuccess(syncJob);
            if (waitDeviceUploadFile(syncJob))
            {
              if (LVSUtil.isSupportLvs()) {
                   // The file is looked up in HFS both under its final name and under the ".tm!"
                   // name, and either one ends the probing.
                   HFSFile syncFile = new HFSFile(LVSUtil.HFS_ROOT_PATH + File.separator + syncJob.getFullSyncZipFileName());
                   HFSFile tmFile = new HFSFile(syncFile.getHFSPath() + ".tm!");
                   int probe = 0;
                   // Each pass spends one PROBES entry, so the loop ends either when a file shows
                   // up or after all 14 delays.
                   while(!syncFile.exists() && !tmFile.exists()
                           && probe < PROBES.length) {
                       try {
                           // An interrupt only cuts the current delay short; probe has already
                           // advanced, so the loop still ends.
                           Thread.sleep(PROBES[probe++]);
                       } catch (InterruptedException e) {
                            logger.error("Sleep failed - got interrupted.");
                       }
                   }
                   // Running through every delay records result -1 at progress 100 on the job.
                   if(probe == PROBES.length) {
                       logger.error("DataSyncRequestActionAdapter process exception - Cannot get sync file from HFS, devID={}",
                               syncJob.getNeID());
                       syncJob.setProcessResult(-1, "Cannot get sync file from HFS", 100.0);
                   }
                   // The final file wins when both exist. The ".tm!" copy is used only when the
                   // final one is absent, and its HFS entry is deleted after the move.
                   if (syncFile.exists()) {
                       HFSUtil.syncFromServer(syncFile.getHFSPath(),true);
                       this.renameTmFile(syncFile, syncJob);
                   } else if(tmFile.exists() && !syncFile.exists()) {
                       logger.error("Get tm file from hfs");
                       HFSUtil.syncFromServer(tmFile.getHFSPath(),true);
                       this.renameTmFile(tmFile, syncJob);
                       this.deleteFile(tmFile);
                   }
               }
                // device upload file action succeed, create next process request
               SyncDataProcessProducer.createDataSyncProcessRequest(syncJob);
            }
        }
        else
        {
            // A non-OK reply is wrapped in DeviceOperationException so that the device's own error
            // code and message are put on the job.
            DeviceOperationException error = new DeviceOperationException(syncJob.getNeID(), rpcReply);
            logger.error("DataSyncRequestActionAdapter process exception, devID={}", syncJob.getNeID(), error);
            syncJob.setProcessResult(error.getErrorCode(), error.getErrorMessage(),
                    100.0);
        }
    }

    private void deleteFile(HFSFile tmFile) {
        boolean delete = tmFile.delete();
        if(!delete) {
            logger.error("tmFile delete failed");
        }
    }

    /**
     * Used for both the final and the ".tm!" file. It builds the source under the HFS server path
     * and sets the FTP root and the LVS sync file path on the job. It then moves the file to
     * getSyncDataRspZipFilePath.
     */
    private void renameTmFile(HFSFile tmFile, DataSyncProcessNode syncJob) {
        String srcPath = LVSUtil.HFS_SERVER_PATH + File.separator + tmFile.getHFSPath();
        syncJob.setFtpServerVmfRootPath(File.separator + "opt" + File.separator + "backup" + File.separator
                + "ftpboot" + File.separator + "ftproot" + File.separator + "nemgr_vmf" + File.separator + "syncRsp"  );
        syncJob.setLvsSyncFilePath(syncJob.getFtpServerVmfRootPath() + File.separator
                + syncJob.getFullSyncZipFileName());
        File src = FileGenerator.generate(srcPath);
        File dst = FileGenerator.generate(syncJob.getSyncDataRspZipFilePath());
        LVSUtil.moveFile(src, dst);
    }

    /**
     * Returns true once the device reports 100 percent progress, and false after recording a
     * failure on the job or when the job was finished elsewhere.
     */
    private boolean waitDeviceUploadFile(DataSyncProcessNode dataSyncNode)
    {
        logger.info("query device upload file status, dataSyncNode:{}", dataSyncNode);
        // Base of the job's progress during the wait. Device progress of 0 to 100 is scaled into 0
        // to 9 on top of it, so the job moves from 51 to 60.
        int progress = 51;

        int progressStep = 0;
        int devProgress = 0;
        int retryTimes = 0;
        // Poll budget. It drops on every pass, including passes that end in a NetconfException,
        // and the 101st query drives it below zero, which fails the job with code 31.
        int waitTimes = 100;
        // The isFinished term stops the loop as soon as the job is finished elsewhere, without
        // spending the rest of the wait budget.
        while (100 != devProgress
            && !dataSyncNode.isFinished())
        {
            try
            {
                waitTimes--;
                FileTransferStatus syncDataStatus = FileTransferMgr.getInstance().queryFileTransferStatusFromNE(
                        dataSyncNode.getNeID(), dataSyncNode.getFullSyncId());
                if (SyncStatus.FAILED == syncDataStatus.getStatus() || waitTimes < 0)
                {
                    dataSyncNode.setProcessResult(31,
                            SyncCommonUtil.getSyncErrorMessage(null, syncDataStatus.getErrorMessage()),
                            100.0);
                    return false;
                }

                // Example: device progress 55 gives (int)(9.0 * 0.55) = (int)4.95 = 4, so the job
                // shows 55.
                progressStep = (int)(9.0 * (syncDataStatus
                        .getProgress() / 100.0));
                devProgress = syncDataStatus.getProgress();
                // update device process ratio to progress
                dataSyncNode.setProgress(progress + progressStep);
                // Only a successful query reaches this sleep; a NetconfException skips it, so the
                // retry queries again at once.
                Thread.sleep(SyncConfigInfoMgr.getInstance().getQueryTransferSleepTime());
            }
            catch (NetconfException e)
            {
                logger.error("query upload data status error. retryTimes:" + retryTimes, e);
                // The post-increment compares the old count. With a configured maximum of 3, the
                // old values 0 to 3 pass and the fifth NetconfException fails the job.
                if (retryTimes++ > SyncConfigInfoMgr.getInstance().getMaxSyncRetryTimes())
                {
                    dataSyncNode.setProcessResult(e.getErrorCode(), "wait device upload file error",
                            100.0);
                    return false;
                }
            }
            catch (VMFException e)
            {
                dataSyncNode.setProcessResult(e.getErrorCode(), e.getErrorMessage(),
                        100.0);
                logger.error("query upload data status error.", e);
                return false;
            }
            catch (InterruptedException e)
            {
                dataSyncNode.setProcessResult(1107498880, null,
                        100.0);
                logger.error("query upload data status error.", e);
                return false;
            }
        }

        // Even when the device reached 100, false is returned if the job was finished in the
        // meantime, so no processing request is made.
        return !dataSyncNode.isFinished();
    }

    /**
     * Reports status 20 at progress 51 for each feature that is not listed as failed. The notify
     * number follows the feature's position in the list, and number and maximum are reset to 1
     * afterwards.
     */
    private void handleFTPActionSuccess(DataSyncProcessNode dataSyncNode)
    {
        if (CollectionUtils.isEmpty(dataSyncNode.getProcessFeatureLst()))
        {
            return;
        }

        int num = 0;
        dataSyncNode.setProcessNotifyMaxNum(dataSyncNode.getProcessFeatureLst().size());
        // A null list means no device sync info was found; that lookup already recorded a failure,
        // and the null check below then filters nothing.
        List<String> failedSyncFeatures = getProcessFailFeatureLst(dataSyncNode);
        for (String featureName : dataSyncNode.getProcessFeatureLst())
        {
            num++;
            dataSyncNode.setProcessNotifyNum(num);
            if (failedSyncFeatures != null && failedSyncFeatures.contains(featureName))
            {
                continue;
            }
            dataSyncNode.setProcessResult(20, featureName,
                    51.0);
        }
        dataSyncNode.setProcessNotifyNum(1);
        dataSyncNode.setProcessNotifyMaxNum(1);
    }
    
    /**
     * Same walk as handleFTPActionSuccess, but it reports status 30 at the given progress;
     * postExecute passes 60.
     */
    private void handleSuccessApps(DataSyncProcessNode dataSyncNode, int progress)
    {
        if (CollectionUtils.isEmpty(dataSyncNode.getProcessFeatureLst()))
        {
            return;
        }

        int num = 0;
        dataSyncNode.setProcessNotifyMaxNum(dataSyncNode.getProcessFeatureLst().size());
        List<String> failedSyncFeatures = getProcessFailFeatureLst(dataSyncNode);
        for (String featureName : dataSyncNode.getProcessFeatureLst())
        {
            num++;
            dataSyncNode.setProcessNotifyNum(num);
            if (null != failedSyncFeatures && failedSyncFeatures.contains(featureName))
            {
                continue;
            }
            dataSyncNode.setProcessResult(30, featureName,
                    progress);
        }
        dataSyncNode.setProcessNotifyNum(1);
        dataSyncNode.setProcessNotifyMaxNum(1);
    }

    /**
     * Splits the device's comma-separated failed-feature string without trimming. For example,
     * "a,b" gives [a, b], "a, b" gives [a, " b"], and null or "" gives an empty list.
     */
    private List<String> getProcessFailFeatureLst(DataSyncProcessNode dataSyncNode)
    {
        List<String> failedSyncFeatures = new ArrayList<String>();
        DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(dataSyncNode.getNeID(),
                dataSyncNode.getPlatformType().getType());
        // With no device sync info, the uploaded files matching the job's zip prefix are deleted,
        // a failure is recorded at 100, and null is returned.
        if (null == devSyncInfo)
        {
            // clear uploaded file
            FileUtil.deleteFileByKey(dataSyncNode.getFtpServerVmfRootPath(), dataSyncNode.getFullSyncZipFilePrefixName());
            logger.error("no synchronize device info, {}", dataSyncNode);
            dataSyncNode.setProcessResult(1107498880, "",
                    100.0);
            return null;
        }

        String processFailFeatureLst = devSyncInfo.getProcessFailFeatureLstThisSync();
        if (null != processFailFeatureLst && !processFailFeatureLst.isEmpty())
        {
            String[] processFailFeatureAry = processFailFeatureLst.split(",");
            for (String processFailFeature : processFailFeatureAry)
            {
                failedSyncFeatures.add(processFailFeature);
            }
        }
        return failedSyncFeatures;
    }

    /**
     * Returns null after logging when the upload call throws ServiceNotAvailableException or any
     * other VMFException.
     */
    private IRpcReply sendDeviceUploadFileAction(int devID, int syncId)
    {
        IRpcReply rpcReply = null;
        try
        {
            rpcReply = FileTransferMgr.getInstance().uploadSyncFile(devID, syncId);
        }
        catch (ServiceNotAvailableException e)
        {
            logger.error("send device upload file failed.", e);
        }
        catch (VMFException e)
        {
            logger.error("send device upload file failed.", e);
        }
        return rpcReply;
    }

    @Override
    public void postExecute(DataSyncProcessNode node)
    {
        if (node.isFinished())
        {
            logger.info("synchronize job has occur error:{}", node);
            return;
        }

        // A job that is not finished but never reached the processor stage gets a failure at 100,
        // and handleSuccessApps still runs after it.
        if (!node.isFinished() && !node.isSyncDataProcessorStage())
        {
            logger.error("Syncjob is not Finished,and has not enter in SyncDataProcessorStage!");
            node.setProcessResult(1107498880, null,
                    100.0);
            
        }
        handleSuccessApps(node, 60);
    }

    @Override
    public boolean preExecute(DataSyncProcessNode node)
    {
        if (node.isFinished())
        {
            logger.info("synchronize job has occur error:{}", node);
            return false;
        }
        // Marks the start of this stage; polling later raises progress from 51.
        node.setProgress(41.0);
        return true;
    }

    @Override
    protected long getTimeout(DataSyncProcessNode syncJob)
    {
        // A missing setting gives -1. Otherwise the value is multiplied by 60, so 30 gives 1800,
        // and ceil leaves that whole number as it is.
        if (SyncConfigInfoMgr.getInstance().getFullSyncCollectionTimeout() == null)
            return -1;
        Long value = SyncConfigInfoMgr.getInstance().getFullSyncCollectionTimeout() * 60L;

        return (long)Math.ceil(Double.valueOf(value));
    }

}
