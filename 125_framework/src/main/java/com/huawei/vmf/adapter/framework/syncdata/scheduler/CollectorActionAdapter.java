/*
 * Waits for a sync job's response zip file to appear on disk, then hands the job to the
 * data-processing queue. preExecute rejects jobs that are already finished and sets progress to
 * 21. processTarget polls for the file and steps progress toward 60. postExecute records a result
 * code if the job neither finished nor reached the data-processing stage, then sets progress to
 * 60. Only interface type 0 is handled; any other type ends the job at once, and getTimeout sizes
 * the base class's limit from the same polling settings.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 收集Action适配器<br/>
 * 
 */
public class CollectorActionAdapter extends AbstractActionAdapter implements
        IActionAdapter<DataSyncProcessNode> {
    private static final Logger logger = LoggerFactory.getLogger(CollectorActionAdapter.class);

    @Override
    public void postExecute(DataSyncProcessNode syncJob) {
        // 异常流程会跳过SyncDataProcessing阶段和后续阶段,提示进度到100
        if (!syncJob.isFinished() && !syncJob.isSyncDataProcessorStage()) {
            logger.error("Syncjob is not Finished,and has not enter in SyncDataProcessorStage!");
            syncJob.setProcessResult(1107498880, null, 100.0);
        }
        // 从CollectorStage退出时，提示进度为60
        syncJob.setProgress(60);
    }

    @Override
    public boolean preExecute(DataSyncProcessNode syncJob) {
        if (syncJob.isFinished()) {// 在AllocatorActionAdapter阶段被取消、包含AllocatorActionAdapter阶段发生异常
            logger.info("synchronize job has occur error:{}", syncJob);
            return false;
        }
        syncJob.setProgress(21);
        return true;
    }

    /**
     * collection ftp file
     */
    @Override
    protected void processTarget(DataSyncProcessNode syncJob) {
        logger.info("begin wait for ftp collection:{}", syncJob);
        if (SyncConfigInfoMgr.getInstance().getSyncDataNeInterfaceType() != 0) {
            syncJob.setProcessResult(1107498880, null, 100.0);
            logger.debug("vrp not implement this.");
            return;
        }
        // A nonzero return is a result code and ends the job. Zero covers both the file appearing
        // and the job being cancelled, and only then is the job queued for processing.
        int ret = waitFile(syncJob);
        if (0 != ret) {
            logger.error("waitFile fail,ErrorCode is " + ret);
            syncJob.setProcessResult(ret, null, 100.0);
        } else {
            SyncDataProcessProducer.createDataSyncProcessRequest(syncJob);
        }
    }

    // 等待文件上传
    private int waitFile(DataSyncProcessNode syncJob) {
        String fullSyncZipFilePath = syncJob.getSyncDataRspZipFilePath();
        logger.info("waiting for ftp data:{}", CommonUtil.getRelativePath(fullSyncZipFilePath));
        long startTime = System.currentTimeMillis();
        File fullSyncZipFile = FileGenerator.generate(fullSyncZipFilePath);
        int maxWaitTimes = SyncConfigInfoMgr.getInstance().getFtpWaitTimes();
        int eachWaitTime = SyncConfigInfoMgr.getInstance().getWaitFileSleepTime();
        int alreadyWaitTimes = 0;
        // Spreads the 21..60 progress range over the polls; for example, 13 polls give a step of
        // 3, so progress reads 24, 27 ... 60. If maxWaitTimes is 0 the loop never runs and the
        // not-found code is returned.
        double processStep = (60-21) / Double.valueOf(maxWaitTimes);
        double progress = 21;
        try {
            while (alreadyWaitTimes < maxWaitTimes) {
                // Checked before each poll, so a cancellation is seen within one sleep interval.
                if (syncJob.isFinished()) {// 在ftp上传下载zip包时，任务被用户取消
                    logger.info("manual synchronize job has been canceled:{}", syncJob);
                    return 0;
                }
                if (fullSyncZipFile.exists()) {
                    logger.info(CommonUtil.getRelativePath(fullSyncZipFilePath)
                            + " is exist, waiting time={} (ms)", fullSyncZipFile.lastModified() - startTime);
                    return 0;
                }
                // eachWaitTime is in milliseconds.
                Thread.sleep(eachWaitTime);
                alreadyWaitTimes++;
                progress+=processStep;
                syncJob.setProgress(progress);
            }
        } catch (Exception e) {
            logger.error("waitFTP error, fullSyncZipFile = "
                    + CommonUtil.getRelativePath(fullSyncZipFilePath));
            // An interrupted sleep, for example when the base class cancels the worker after a
            // timeout, also ends here with this code.
            return 1107497880;
        } finally {
            logger.info("waiting for ftp data finish:{}(ms)",
                    System.currentTimeMillis() - startTime);
        }
        logger.error(CommonUtil.getRelativePath(fullSyncZipFilePath) + " is not exist");
        // Reached only after every poll found no file.
        return 1107497866;
    }

    @Override
    protected long getTimeout(DataSyncProcessNode syncJob) {
        // With no collection timeout configured this returns -1, which makes the base class run
        // processTarget without a worker thread or a limit.
        if (SyncConfigInfoMgr.getInstance().getFullSyncCollectionTimeout() == null) {
            return -1;
        }
        int maxWaitTimes = SyncConfigInfoMgr.getInstance().getFtpWaitTimes();
        int eachWaitTime = SyncConfigInfoMgr.getInstance().getWaitFileSleepTime();
        
        // Total polling time in seconds plus the configured value times 60; for example, 10 polls
        // of 3000 ms and a value of 5 give ceil(30 + 300) = 330 seconds.
        long cellTimeout = (long) Math.ceil((maxWaitTimes*eachWaitTime/1000.0) + 60L*SyncConfigInfoMgr.getInstance().getFullSyncCollectionTimeout());
        return cellTimeout;
    }
}
