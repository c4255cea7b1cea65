/*
 * Turns device sync requests into DataSyncProcessNode jobs and hands them to the SyncJobReceiver
 * singleton, which also cancels jobs by device and request type. Every manual-sync overload ends
 * in createManualSyncJob. It accepts a device found in the SyncNodeInfoMgr table or in the device
 * service, adds a missing table entry, and queues the job only when communication arguments exist
 * for the device IP. Otherwise it records the failure on the job at progress 100 instead of
 * throwing. manualSyncDeviceAndWait builds on this with a latch released by a progress-100
 * listener. The single-feature syncs instead throw at once when the device has no table entry.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.OperResult;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.SyncRequestTypeEnum;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.adapter.fservice.sync.service.ISyncService;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;

public class DefaultSyncService implements ISyncService
{

    private static final Logger LOGGER = RunLogger.getLogger(DefaultSyncService.class);

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.fservice.sync.service.ISyncService#cancelDevFullSync(java.util.Set)
     */
    @Override
    public OperResult<Integer> cancelDevFullSync(Set<Integer> devIds)
    {
        // Cancels manual full, full and serial reversion jobs together, returning whatever
        // OperResult cancelSyncJob builds for the given device set.
        return SyncJobReceiver.getInstance()

        .cancelSyncJob(
                devIds,
                CommonUtil.genSet(SyncRequestTypeEnum.MANUL_FULL_SYNC, SyncRequestTypeEnum.FULL_SYNC,
                        SyncRequestTypeEnum.SERIAL_REVERSION));
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.fservice.sync.service.ISyncService#cancelSyncDevice(int)
     */
    @Override
    public int cancelSyncDevice(int devID)
    {
        LOGGER.info("cancelSyncDevice start devID={}", devID);

        // Only manual full sync jobs are cancelled here, so automatic full or serial reversion
        // jobs for the same device keep running.
        return SyncJobReceiver.getInstance()
                .cancelSyncJob(devID, CommonUtil.genSet(SyncRequestTypeEnum.MANUL_FULL_SYNC));
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.fservice.sync.service.ISyncService#manualSyncDevice(int,
     * com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener[])
     */
    @Override
    public void manualSyncDevice(int devID, ISynchronizeJobProgressListener... handlers) throws VMFException
    {
        // Passes a null feature list and goes through the overload that sets canCover to true.
        manualSyncDevice(devID, null, handlers);
    }

    @Override
    public void manualSyncDevice(int devID, List<String> syncFeatureNames, boolean canCover,
            ISynchronizeJobProgressListener... handlers) throws VMFException
    {
        LOGGER.info("manualSyncDevice start devID={}", devID);
        DataSyncProcessNode manualSyncJob = DataSyncProcessNode.createManualSyncJob(devID, syncFeatureNames);
        // The cover flag must be set before createManualSyncJob, because that may queue the job
        // immediately.
        manualSyncJob.setCanCover(canCover);

        createManualSyncJob(devID, manualSyncJob, handlers);
    }

    /**
     * Not part of the interface; defaults canCover to true and logs the start a second time
     * through the overload it calls.
     */
    public void manualSyncDevice(int devID, List<String> syncFeatureNames,
            ISynchronizeJobProgressListener... handlers) throws VMFException
    {
        LOGGER.info("manualSyncDevice start devID={}", devID);
        manualSyncDevice(devID, syncFeatureNames, true, handlers);
    }

    private void createManualSyncJob(int devID, DataSyncProcessNode manualSyncJob,
            ISynchronizeJobProgressListener[] handlers)
    {

        // Listeners are attached before any check, so they are already on the job when a result is
        // recorded below.
        manualSyncJob.addProgressListener(Arrays.asList(handlers));

        DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(devID);

        try
        {
            // A device unknown both to the sync table and to the device service raises
            // VMFException, which the catch below turns into a job result; the caller never sees
            // it as an exception.
            if (null == devSyncInfo && null == Activator.getDeviceService().getDevSysInfo(devID))
            {
                throw new VMFException(1107498878,
                        "device = " + String.valueOf(devID));
            }
            else
            {
                // The device exists in the device service but not in the sync table, so a fresh
                // entry is added for later lookups by this device id.
                if (null == devSyncInfo)
                {
                    // 如果inner表为空但数据库表存在的情况，这个时候要添加进inner表中.
                    DataSyncSNNode node = new DataSyncSNNode(devID);
                    SyncNodeInfoMgr.getInstance().addSyncNodeInfo(node);
                }

                String devIp = Activator.getDeviceService().getDevIPByID(devID);

                CommunicateArg commArg = CommunicationArgumentMgr.getCommunicateArg(devIp);

                // Without communication arguments the job is never queued; result -1 at progress
                // 100 marks it finished, which also releases manualSyncDeviceAndWait.
                if (null != commArg)
                {
                    SyncJobReceiver.getInstance().applySyncJob(manualSyncJob);
                }
                else
                {
                    manualSyncJob.setProcessResult(-1, "can't connect to device with null communicate argument.",
                            100.0);
                }
            }

        }
        catch (ServiceNotAvailableException e)
        {
            // Service unavailability is recorded with a fixed code and no message, again at
            // progress 100.
            LOGGER.error("manualSyncDevice process exception, devID={}{}", manualSyncJob.getNeID(), e);

            manualSyncJob.setProcessResult(1107498880, null,
                    100.0);
        }
        catch (VMFException e)
        {
            LOGGER.error("manualSyncDevice process exception, devID={}{}", manualSyncJob.getNeID(), e);

            manualSyncJob.setProcessResult(e.getErrorCode(), e.getErrorMessage(),
                    100.0);
        }
    }

    @Override
    public void manualSyncDeviceAndWait(int devID) throws VMFException
    {
        LOGGER.info("manualSyncDeviceAndWait start devID=" + devID);
        // Count of one: the listener releases it on the first progress-100 callback, whether that
        // reports success or an error.
        final CountDownLatch latch = new CountDownLatch(1);
        // Holder written by the listener and read after await; code 0 means success, anything else
        // is thrown as this same object.
        final VMFException error = new VMFException(0);

        manualSyncDevice(
                devID,
                new ISynchronizeJobProgressListener[] { (neID, progress, errorCode, detail) -> {
                    // 进度为100表示同步任务已结束
                    if (progress == 100)
                    {
                        error.setErrorCode(errorCode);
                        error.setErrorMessage(detail);
                        latch.countDown();
                    }
                } });

        try
        {
            // Waits with no timeout, so this call returns only after the job reports progress 100.
            latch.await();
            if (error.getErrorCode() != 0)
            {
                throw error;
            }
        }
        catch (InterruptedException e)
        {
            // An interrupted wait is reported with the same code used for service unavailability.
            throw new VMFException(1107498880, e);
        }

    }

    @Override
    public void singleFeatureSync(int devID, FeatureName featureName, boolean isDevSyncLock,
            ISynchronizeJobProgressListener... listeners) throws VMFException
    {
        LOGGER.info("singleFeatureSync start devID=" + devID + ", featureName" + featureName + ", isDevSyncLock"
                + isDevSyncLock);

        // Unlike manual sync there is no fallback to the device service; the device must already
        // have a sync table entry, or the caller gets the exception directly.
        DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(devID);
        if (null == devSyncInfo)
        {
            throw new VMFException(1107498878, "device = " + String.valueOf(devID));
        }

        DataSyncProcessNode singleFeatureSyncJob = DataSyncProcessNode.createSingleFeatureSyncJob(devID, featureName);

        // The lock flag is copied onto the job before it is queued.
        singleFeatureSyncJob.setSycLockNms(isDevSyncLock);

        singleFeatureSyncJob.addProgressListener(Arrays.asList(listeners));

        SyncJobReceiver.getInstance().applySyncJob(singleFeatureSyncJob);
    }

    @Override
    public void singleFeatureSync(int devID, FeatureName featureName, ISynchronizeJobProgressListener... listeners)
            throws VMFException
    {
        // Defaults isDevSyncLock to false; canCover is left at the job's own default.
        singleFeatureSync(devID, featureName, false, listeners);
    }

    /**
     * @throws VMFException
     * @see com.huawei.vmf.adapter.fservice.sync.service.ISyncService#
     *      singleFeatureSyncCanCover(int, com.huawei.vmf.adapter.fservice.service.FeatureName, boolean, boolean)
     */
    @Override
    public void singleFeatureSyncCanCover(int devID, FeatureName featureName, boolean isDevSyncLock,
            boolean canCover, ISynchronizeJobProgressListener... listeners) throws VMFException
    {
        LOGGER.info("singleFeatureSync start devID=" + devID + ", featureName" + featureName + ", isDevSyncLock"
                + isDevSyncLock + ", canCover " + canCover);

        // Same checks and order as singleFeatureSync, with the cover flag also set before the job
        // is queued.
        DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(devID);
        if (null == devSyncInfo)
        {
            throw new VMFException(1107498878, "device = " + String.valueOf(devID));
        }

        DataSyncProcessNode singleFeatureSyncJob = DataSyncProcessNode.createSingleFeatureSyncJob(devID, featureName);

        singleFeatureSyncJob.setSycLockNms(isDevSyncLock);
        singleFeatureSyncJob.setCanCover(canCover);
        singleFeatureSyncJob.addProgressListener(Arrays.asList(listeners));

        SyncJobReceiver.getInstance().applySyncJob(singleFeatureSyncJob);
    }

}
