/*
 * Runs one full configuration sync of a device: it can take a sync lock, sends a full-sync NETCONF
 * request asking the device to hand its data over by FTP or SFTP, then collects the result. handle
 * calls sendSyncReq, which builds the filter content and a client and calls sendSyncFullFtpArg;
 * there FTPRpcSenderSelector invokes the FTP or SFTP callback of an anonymous IFTPRpcSender. An
 * accepted reply goes to collectSyncData, which either polls the device's sync status (YANG
 * devices) or runs the collector actions inline. All per-sync state, including serial number,
 * full-sync id, FTP root path, progress and results, lives on the DataSyncProcessNode passed
 * through every step.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.exception.DevErrInfoAdapter;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.service.device.DeviceConfigTokenMgr;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.FailedApp;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncInfo;
import com.huawei.vmf.adapter.framework.syncdata.SuccessApp;
import com.huawei.vmf.adapter.framework.syncdata.SyncDataStatus;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.SyncStatus;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.CollectorActionAdapter;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.CollectorRequestProducer;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.SyncDataCollectByNetconfProducer;
import com.huawei.vmf.adapter.framework.util.FileUtil;
import com.huawei.vmf.adapter.framework.util.SyncCommonUtil;
import com.huawei.vmf.adapter.fservice.channel.service.IChannelService;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.ftpagent.FTPRpcSenderSelector;
import com.huawei.vmf.common.ftpagent.FtpInfo;
import com.huawei.vmf.common.ftpagent.IFTPRpcSender;
import com.huawei.vmf.common.ftpagent.SftpUtil;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.SyncFullArg;
import com.huawei.vmf.netconf.datadefination.SyncFullArgBySFTP;
import com.huawei.vmf.netconf.service.ICacheNetconfClient;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * The only field is the logger, so per-sync data is never kept on the task itself; it is read from
 * and written to the job node.
 */
public class FullSyncTask implements ISyncTask<DataSyncProcessNode>
{
    /**
     * logger用于记录日志
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Sends the request and, if the reply is OK, hands it to collectSyncData; a null reply ends
     * the call without collecting. A VMFException is rethrown unchanged and any other exception
     * becomes a VMFException with a generic code, so callers see one exception type.
     */
    @Override
    public void handle(DataSyncProcessNode syncJob) throws VMFException
    {
        int devId = syncJob.getNeID();
        try
        {
            // 同步数据是否需要加锁
            if (SyncConfigInfoMgr.getInstance().isSupportSyncConfigMutex() && syncJob.isSycLockNms())
            {
                // The UUID names this sync's lock and is also recorded on the job, so the same
                // lock flag can be cleared when the sync finishes.
                String syncTaskUUID = DeviceConfigTokenMgr.generateUUID();
                // 执行同步操作前加锁，同步结束时清理
                DeviceConfigTokenMgr.instance().setDevSyncLock(syncTaskUUID, devId);
                syncJob.setNeedCleanSyncFlagOnFinished(syncTaskUUID);
            }
            IRpcReply rpcReply = sendSyncReq(syncJob);
            // Only a non-null reply that is not OK counts as a rejected request; a null reply
            // skips both this error path and collection.
            if (rpcReply != null && !rpcReply.isOK())
            {
                DevErrInfoAdapter error = new DevErrInfoAdapter();
                Integer adapterErrCode = error.getAdapterErrCode(rpcReply);
                // One adapter code is split by transport: the FTP callback prefixes the reply
                // content with "ftp", while the SFTP callback stores the bare server IP, so the
                // prefix selects which of the two replacement codes is reported.
                if (null != adapterErrCode && 1107499894 == adapterErrCode)
                {
                    if (null != rpcReply.getContent() && rpcReply.getContent().startsWith("ftp"))
                    {
                        adapterErrCode = 1107492918;
                    }
                    else
                    {
                        adapterErrCode = 1107492917;
                    }

                }

                // sftp/ftp同步失败时，若支持非ftp方式，则改用netconf同步
                if (CommonUtil.isSupportNonFtp())
                {
                    logger.error("sync by sftp/ftp failed. devId : {}, errorCode : {}. try sync by netconf.", devId, adapterErrCode);
                    // The netconf producer takes over this same job, so the task returns without
                    // throwing and without collecting anything itself.
                    SyncDataCollectByNetconfProducer.createDataSyncProcessRequest(syncJob);
                    return;
                }
                throw new DeviceOperationException(devId, rpcReply, adapterErrCode);
            }
            if (rpcReply != null)
            {
                collectSyncData(rpcReply, syncJob);
            }
        }
        catch (VMFException e)
        {
            logger.error("FULL_SYNC sycfull VMFException.{}", devId, e);
            throw e;
        }
        catch (Exception e)
        {
            logger.error("FULL_SYNC sycfull Exception.{}", devId, e);
            // Only the message of the caught exception is carried into the new VMFException; the
            // full exception is logged just above.
            throw new VMFException(1107498880, e.getMessage());
        }
    }

    /**
     * 收齐同步数据
     */
    protected void collectSyncData(IRpcReply rpcReply, DataSyncProcessNode syncJob) throws VMFException
    {
        Integer devId = syncJob.getNeID();
        // YANG devices report progress under a full-sync id, so the flow id and full-sync id from
        // the reply are stored first and the status is polled; a collector request is created only
        // when the wait returns true.
        if (isSupportYang(null, devId))
        {
            syncJob.setTargetSerialNum(rpcReply.getFlowID());
            syncJob.setFullSyncId(rpcReply.getFullSyncId());
            if (waitDeviceColletionData(syncJob))
            {
                CollectorRequestProducer.createrCollectorRequest(syncJob);
            }
        }
        else
        {
            // 同步数据收集阶段
            syncJob.setSyncCollectDataStage(true);
            syncJob.setTargetSerialNum(rpcReply.getFlowID());

            CollectorActionAdapter collectorAdapter = new CollectorActionAdapter();
            collectorAdapter.preExecute(syncJob);
            collectorAdapter.process(syncJob);
            collectorAdapter.postExecute(syncJob);
        }
    }

    /**
     * 查询设备是否支持yang
     */
    public boolean isSupportYang(String deviceIp, Integer devId)
    {
        IYangModelExtPoint yangModelObj = (IYangModelExtPoint)
                FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        // Returns false when no IYangModelExtPoint is registered, so such devices take the
        // non-YANG path; collectSyncData passes a null deviceIp.
        return null != yangModelObj && yangModelObj.isSupportYang(devId, deviceIp);
    }

    /**
     * 查询同步状态
     * @param syncJob
     * @throws VMFException
     */
    private boolean waitDeviceColletionData(DataSyncProcessNode syncJob) throws VMFException
    {
        logger.info("FULL_SYNC query device collection data:{} startTime={}", syncJob);

        // 入参检查
        if (syncJob.getFullSyncId() == -1)
        {
            logger.error("FULL_SYNC querySyncDataStatusHandle.waitDeviceColletionData() fullSyncId is invalid.");
            syncJob.setProcessResult(1107497880, null, 100.0);
            return false; // 直接退出同步
        }
        //在这里设置一个状态，表示正在设备同步阶段
        double progressTmp = 21.0;
        // 21% marks the start of the device-side stage; the loop below maps the device's 0 to 100
        // progress onto 21% to 40%.
        syncJob.setProgress(progressTmp);

        int deviceSyncProgress = 0;
        int retryTimes = 0;
        boolean isPartFailed = false;
        // The loop ends after a poll reporting 100, when the job is finished, or after the first
        // poll with PARTLY_FAILED; those exits return true so collection still runs. It returns
        // false on FAILED status, a successful cancel, or too many NETCONF errors.
        while (!isPartFailed)
        {
            if (deviceSyncProgress == 100)
            {
                break;
            }
            if (syncJob.isFinished())
            {
                break;
            }
            if (syncJob.isCanceled())
            {
                try
                {
                    // If cancelling on the device fails, the failure is reported on the job and
                    // this iteration goes on to query the status.
                    SyncDataProcessorUtilty.cancelFullSync(syncJob);
                    syncJob.notifyCancelSuccess();
                    return false;
                }
                catch (VMFException vmfException)
                {
                    syncJob.notifyCancelFail(vmfException.getErrorCode(), vmfException.getErrorMessage());
                }
                catch (Exception ex)
                {
                    syncJob.notifyCancelFail(1107498880, "");
                }
            }

            try
            {
                SyncDataStatus statusSync = SyncDataStatusMgr.getInstance().queryStatusFromNE(
                        syncJob.getNeID(), syncJob.getFullSyncId());
                if (statusSync.getStatus() == SyncStatus.FAILED)
                {
                    handleFailedApps(syncJob, statusSync);
                    return false;
                }
                // 同步原始进度21%
                int syncInitProgressTmp = 21;
                // 设备同步阶段最多占19%的进度
                double simpleFullTotalProgressTmp = 19.0;
                //获取当前进度
                int progressStep = (int) (simpleFullTotalProgressTmp * (statusSync.getProgress() / 100.0));
                deviceSyncProgress = statusSync.getProgress();
                handleSuccessApps(syncJob, statusSync, syncInitProgressTmp + progressStep);
                handlePartlyFailedApps(syncJob, statusSync, syncInitProgressTmp + progressStep);
                // A partly failed status still returns true once the loop ends, so the data that
                // did upload is collected.
                if (statusSync.getStatus() == SyncStatus.PARTLY_FAILED)
                {
                    isPartFailed = true;
                }

                // The interval comes from configuration; the sleep also runs on the last iteration
                // before the loop condition is checked again.
                Thread.sleep(SyncConfigInfoMgr.getInstance().getQueryStatusSleepTime());
            }
            catch (NetconfException ne)
            {
                logger.error("FULL_SYNC querySyncDataStatusHandle.sync() error. retryTimes:{}", retryTimes, ne);
                // 查询状态失败，且重试次数超过最大重试次数，则退出
                if (++retryTimes > SyncConfigInfoMgr.getInstance().getMaxSyncRetryTimes())
                {
                    syncJob.setProcessResult(ne.getErrorCode(), null, 100.0);
                    return false;
                }
            }
            catch (InterruptedException e)
            {
                logger.error("FULL_SYNC query data status error.", e);
                throw new VMFException(1107498880, e);
            }
        }

        return true;
    }

    /**
     * 设置失败结果
     */
    private void handleFailedApps(DataSyncProcessNode dataSyncNode, SyncDataStatus statusSyncNode)
    {
        // With no failed apps listed a single generic failure is recorded; otherwise one failure
        // result per app, built from its name and message, each at 100%.
        if (CollectionUtils.isEmpty(statusSyncNode.getFailedApps()))
        {
            dataSyncNode.setProcessResult(11, null, 100.0);
            return;
        }

        for (FailedApp failedApp : statusSyncNode.getFailedApps())
        {
            dataSyncNode.setProcessResult(11,
                    SyncCommonUtil.getSyncErrorMessage(failedApp.getAppName(), failedApp.getErrorMessage()), 100.0);
        }
    }

    /**
     * 设置成功的结果
     */
    private void handleSuccessApps(DataSyncProcessNode dataSyncNode, SyncDataStatus statusSyncNode, int progress)
    {
        if (CollectionUtils.isEmpty(statusSyncNode.getSuccessApps()))
        {
            return;
        }

        int num = 0;
        // Each success is reported with a 1-based index out of the list size, and the counters go
        // back to 1 of 1 after the batch.
        dataSyncNode.setProcessNotifyMaxNum(statusSyncNode.getSuccessApps().size());
        for (SuccessApp successApp : statusSyncNode.getSuccessApps())
        {
            num++;
            dataSyncNode.setProcessNotifyNum(num);
            dataSyncNode.setProcessResult(10, 
                    successApp.getAppName(), progress);
        }
        dataSyncNode.setProcessNotifyNum(1);
        dataSyncNode.setProcessNotifyMaxNum(1);
    }

    private void handlePartlyFailedApps(DataSyncProcessNode dataSyncNode, SyncDataStatus statusSyncNode, int progress)
    {
        // Called on every poll, not only for PARTLY_FAILED: each failed app is recorded at the
        // current progress and its name is gathered for the device's sync record.
        List<String> failFeatures = new ArrayList<>(statusSyncNode.getFailedApps().size());
        for (FailedApp failedApp : statusSyncNode.getFailedApps())
        {
            dataSyncNode.setProcessResult(11,
                    SyncCommonUtil.getSyncErrorMessage(failedApp.getAppName(), failedApp.getErrorMessage()), progress);
            failFeatures.add(failedApp.getAppName());
        }

        DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(
                dataSyncNode.getNeID(), dataSyncNode.getPlatformType().getType());
        // Without a sync record for this device and platform, the uploaded files under the FTP
        // root matching the zip prefix are deleted and the job is failed at 100%.
        if (null == devSyncInfo)
        {
            FileUtil.deleteFileByKey(dataSyncNode.getFtpServerVmfRootPath(), dataSyncNode.getFullSyncZipFilePrefixName());
            logger.error("FULL_SYNC no synchronize device info, {}", dataSyncNode);
            dataSyncNode.setProcessResult(1107498880, "", 100.0);
            return;
        }

        // The failed feature names are serialized and kept on the device record as this sync's
        // failed features.
        String fails = SyncFeatureInfoMgr.serializeFeatures(failFeatures);
        devSyncInfo.setProcessFailFeatureLstThisSync(fails);
    }

    /**
     * 构造ftp同步参数
     */
    protected SyncFullArg getSyncFullFtpArg(FtpInfo ftpInfo, DataSyncProcessNode syncJob)
    {
        // The path given is relative to the server's VMF root; the callbacks store the root path
        // itself on the job after sending.
        return new SyncFullArg(FilterType.SUBTREE, syncJob.getFullSyncZipFilePrefixName(), ftpInfo.getUserName(),
                ftpInfo.getPassword(), ftpInfo.getServerIP(), ftpInfo.getPort(),
                ftpInfo.getServerVmfRelativePath());
    }
    
    /**
     * 构造sftp同步参数
     * 
     * @param sftpInfo
     *            SFTP服务器信息
     * @param syncJob
     *            同步任务
     * @return SyncFullArg
     */
    protected SyncFullArg getSyncFullSftpArg(FtpInfo sftpInfo,
            DataSyncProcessNode syncJob)
    {
        // Takes the same fields as the FTP argument but builds the SyncFullArgBySFTP subtype.
        return new SyncFullArgBySFTP(FilterType.SUBTREE,
                syncJob.getFullSyncZipFilePrefixName(), sftpInfo.getUserName(), sftpInfo.getPassword(),
                sftpInfo.getServerIP(), sftpInfo.getPort(), sftpInfo.getServerVmfRelativePath());
    }

    /**
     * Resolves the device IP, fills in missing serial data, builds the filter content, opens a
     * NETCONF client and sends the request. The client is closed in finally unless the request
     * succeeded and the device is to stay locked; in that case it stays open and is handed to a
     * LockListener added to the job.
     */
    private IRpcReply sendSyncReq(final DataSyncProcessNode syncJob) throws VMFException
    {
        //组装参数
        int devId = syncJob.getNeID();
        String devIP = Activator.getDeviceService().getDevIPByID(devId);
        if (!StringUtils.hasText(devIP))
        {
            throw new VMFException(1107498880,
                    "devIP is empty." + devId);
        }

        boolean sycLockDevice = syncJob.isSycLockDevice();
        boolean success = false;
        INetconfClient tmpClient = null;

        try
        {
            // 同步流水号或同步基线时间缺失时，从设备查询
            if (syncJob.getTargetSerialTime() == null || syncJob.getTargetSerialNum() < 0)
            {
                DataSyncSNNode devSyncInfo = SerialNumMgr.querySerialNumFromNE(syncJob.getNeID());
                syncJob.setTargetSerialNum(devSyncInfo.getCurDevSerialNum());
                syncJob.setTargetSerialTime(devSyncInfo.getSerialNumInitTime());
            }

            // 过滤基线
            String dbContent = getSyncContent(syncJob);
            final NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(devId, devIP);
            INetconfClientFactory factory = Activator.getService(INetconfClientFactory.class);
            INetconfClient client = factory.getNetconfClient(netconfAccessInfo, getClass().getName());
            tmpClient = client;

            if (sycLockDevice)
            {
                LockListener lockListener = new LockListener(client);
                syncJob.addProgressListener(lockListener);
            }

            IRpcReply rpcReply = sendSyncFullFtpArg(syncJob, client, netconfAccessInfo, dbContent);
            // success is set only for an OK reply, so a failed or null reply leads to the client
            // being closed below.
            if (null != rpcReply && rpcReply.isOK())
            {
                // 仅当同步请求成功后，再设置这个标志，表示不需要关闭此client。否则同步失败，则关闭session
                success = true;
            }

            return rpcReply;
        }
        catch (final NetconfException e)
        {
            // NETCONF errors keep the device's error code in the adapter's VMFException.
            throw new VMFException(e.getErrorCode(), "FULL_SYNC syncfull fail." + devId, e);
        }
        catch (com.huawei.vmf.common.exception.VMFException e)
        {
            throw new VMFException(e);
        }
        finally
        {
            // 同步失败或不需要锁设备时，关闭连接
            if (!success || !sycLockDevice)
            {
                if (null != tmpClient)
                {
                    // Cached clients are closed with directClose, other clients with close.
                    if (tmpClient instanceof ICacheNetconfClient)
                    {
                        ((ICacheNetconfClient) tmpClient).directClose();
                    }
                    else
                    {
                        tmpClient.close();
                    }
                }
            }
        }
    }

    /**
     * 发送同步命令
     *
     * @throws com.huawei.vmf.common.exception.VMFException 
     * @throws NetconfException 
     */
    public IRpcReply sendSyncFullFtpArg(final DataSyncProcessNode syncJob, INetconfClient netconfClient,
            final NetconfAccessInfo netconfAccessInfo, final String dbContent) throws VMFException, NetconfException, com.huawei.vmf.common.exception.VMFException
    {
        // A new client is obtained only when none is passed; sendSyncReq always passes the one it
        // created.
        if (null == netconfClient)
        {
            INetconfClientFactory factory = Activator.getService(INetconfClientFactory.class);
            netconfClient = factory.getNetconfClient(netconfAccessInfo, getClass().getName());
        }
        final INetconfClient client = netconfClient;

        //向设备发送同步请求
        FTPRpcSenderSelector ftpRpcSenderSelector = new FTPRpcSenderSelector(new IFTPRpcSender()
        {

            @Override
            public IRpcReply sendRpcByFtp(FtpInfo ftpInfo) throws NetconfException, com.huawei.vmf.common.exception.VMFException
            {
                SyncFullArg syncFullArg = getSyncFullFtpArg(ftpInfo, syncJob);
                syncFullArg.setContent(dbContent);
                
                IRpcReply rpcReply = client.syncFull(syncFullArg);
                // The root path is stored even when the reply fails, so later file cleanup by zip
                // prefix can locate the files.
                syncJob.setFtpServerVmfRootPath(ftpInfo.getServerVmfRootPath());
                
                if (null != rpcReply && !rpcReply.isOK())
                {
                    // 初始化连接失败，这里需要保存一下ftp地址
                    rpcReply.setContent("ftp" + ftpInfo.getServerIP()); 
                }
                
                return rpcReply;
            }

            @Override
            public IRpcReply sendRpcBySftp(FtpInfo sftpInfo) throws NetconfException, com.huawei.vmf.common.exception.VMFException
            {
                // A null or failed first SFTP attempt is retried once after a public key is
                // deployed.
                IRpcReply rpcReply = sendSftpRpc(sftpInfo);
                if (null != rpcReply)
                {
                    if (rpcReply.isOK())
                    {
                        return rpcReply;
                    }
                }
                logger.info("FULL_SYNC sendRpcBySftp fail.");
                //sftp第一次连接失败，需要下放公钥后再次尝试连接
                return channelAndRetry(rpcReply, sftpInfo);
            }
            
            private IRpcReply sendSftpRpc(FtpInfo sftpInfo) throws NetconfException, com.huawei.vmf.common.exception.VMFException
            {
                SyncFullArg syncFullArg = getSyncFullSftpArg(sftpInfo, syncJob);
                syncFullArg.setContent(dbContent);
                // This is sent on the client before every SFTP attempt, the retry included.
                SftpUtil.sendSshFirstTimeEnable(client);
                IRpcReply rpcReply = client.syncFull(syncFullArg);
                syncJob.setFtpServerVmfRootPath(sftpInfo.getServerVmfRootPath());
                if (null != rpcReply && !rpcReply.isOK())
                {
                 // 初始化连接失败，这里需要保存一下sftp地址
                    rpcReply.setContent(sftpInfo.getServerIP()); 
                }
                
                return rpcReply;
            }
            
            private IRpcReply channelAndRetry(IRpcReply rpcReply, FtpInfo sftpInfo) throws NetconfException, com.huawei.vmf.common.exception.VMFException
            {
                IChannelService channelService = Activator.getService("channelServiceBean",
                        IChannelService.class);
                // Any exception or non-zero result returns the first failed reply unchanged; only
                // a result of 0 leads to one more sendSftpRpc, whose reply is returned as is with
                // no further retry.
                int resultCode = 1107499878;
                try
                {
                    QAsnErrInfoReturn result = channelService.deployPublicKeyInfo(
                            client, client.getNetconfAccessInfo().getDevId());
                    resultCode = result.result;
                }
                catch (Exception e) {
                    logger.error("FULL_SYNC IChnnelService.deployPublicKeyInfo Exception.", e);
                    return rpcReply;
                }

                if (0 != resultCode)
                {
                    logger.error("FULL_SYNC IChnnelService.deployPublicKeyInfo fail."
                            + "result is:{}", resultCode);
                    return rpcReply;
                }

                //重新尝试连接
                return sendSftpRpc(sftpInfo);
            }
        });
        return ftpRpcSenderSelector.sendRpc(netconfAccessInfo, "ipCommonApp_Ne");
    }

    /**
     * 获得同步配置
     * 
     * @param syncJob
     * @return
     * @throws VMFException
     */
    private String getSyncContent(DataSyncProcessNode syncJob) throws VMFException
    {
        int devId = syncJob.getNeID();
        List<String> featureNames = syncJob.getProcessFeatureLst();
        // Throws when no full-sync filter info exists for the device, so no request is sent.
        FullSyncInfo fullSyncInfo = SyncFeatureInfoMgr.getInstance().getNetconfFullSyncFilters(devId);
        if (null == fullSyncInfo)
        {
            throw new VMFException(1107498880,
                    "FULL_SYNC fullSyncInfo is null." + devId);
        }

        // 过滤基线
        String dbContent = NetconfSyncMessageHelper.toContent(fullSyncInfo, new LinkedHashSet<String>(featureNames));
        return dbContent;
    }
}
