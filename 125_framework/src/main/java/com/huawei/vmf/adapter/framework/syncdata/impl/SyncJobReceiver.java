/*
 * Accepts data synchronization jobs for network devices, queues them, and runs them with a capped
 * number in parallel on one daemon worker thread. Callers submit through applySyncJob, which
 * checks the device's sync record and retry count. The job is then either merged into a job
 * already running for the same device, or handed to the wait queue with a signal to the worker.
 * The worker loop in SyncJobProcessorMediator waits for a free slot and for a waiting job whose
 * device is not running, moves that job into runningQueue, attaches progress listeners and starts
 * the request. The progress-100 callback in jobDoneListener frees the slot and wakes the worker;
 * runningQueue and the wait queue are shared under one lock that cancellation and state queries
 * also take.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEState;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEStateList;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.OperResult;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.QueueLogger;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.SyncRequestTypeEnum;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.SyncRequestProducer;
import com.huawei.vmf.adapter.framework.translation.asn.model.NeSyncStatusEnum;
import com.huawei.vmf.adapter.framework.util.FileUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncPlatformType;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 同步任务接收处理
 */
public class SyncJobReceiver {
    /**
     * Fallback user ID that getAdminUserId returns when the admin name cannot be fetched or
     * resolved.
     */
    private static final int DEFAULT_ADMIN_USERID = 357;
    
    private static final Logger LOGGER = RunLogger.getLogger(SyncJobReceiver.class);
    
    // for log info
    private int cmdID = 0xb00e6b;
    
    /**
     * Fixed address value written, together with cmdID, into every automatic-sync operation log
     * entry from makeErrorLog and makeSuccessLog.
     */
    private Long ipAddr = 0x7f000001L;
    
    /**
     * Priority value compared with getSyncRequestType().getPriority() to decide whether
     * jobStateListener is attached in addListeners and detached in removeListeners.
     */
    private final int FULL_SYNC = -2;
    
    /**
     * Queue name under which QueueLogger records the running-job count against the configured
     * parallel limit.
     */
    private static final String QUEUE_NAME = "SyncJobRunningQueue";
    
    /**
     * 网元同步状态，finish状态
     */
    private static final int FINISH_DATA = 1;
    
    /**
     * 空字符串
     */
    private static final String EMPTY = "";
    
    /**
     * Created eagerly when the class is initialized, so the constructor's createDaemonThread call
     * runs on first use of the class.
     */
    private static SyncJobReceiver singleton = new SyncJobReceiver();
    
    /**
     * 
     * 单次同步任务完成监听<br>
     * 
     */
    
    private ISynchronizeJobProgressListener jobDoneListener = new ISynchronizeJobProgressListener() {
        @Override
        public void handleProgress(int neID, int progress, int errorCode, String detail) {
            // Only the final progress report counts. It removes the device's entry from
            // runningQueue, and this is the only place in the class where a running job is
            // removed, so a job that never reports 100 keeps its parallel slot.
            if (100 == progress) {
                lock.lock();
                try {
                    LOGGER.info("sync task finished for {}.", runningQueue.get(neID));
                    runningQueue.remove(neID);
                    QueueLogger.getLogger()
                            .writeQueueLog(QUEUE_NAME, runningQueue.size(), getSyncConfigInfoMgr().getBestParallelNum());
                    // runJobFinish wakes a worker blocked on the parallel limit; queueChange wakes
                    // a worker blocked because every waiting job belonged to a running device, and
                    // this removal may have freed that device.
                    runJobFinish.signalAll();
                    queueChange.signalAll();
                }
                finally {
                    lock.unlock();
                }
            }
        }
    };
    
    /**
     * 
     * 记录自动同步操作日志<br>
     * 
     */
    private ISynchronizeJobProgressListener jobStateListener = new ISynchronizeJobProgressListener() {
        @Override
        public void handleProgress(int neID, int progress, int errorCode, String detail) {
            // Registered only for jobs whose request priority equals FULL_SYNC. On completion a
            // non-zero errorCode writes a failure operation log with the device detail, and zero
            // writes a success log.
            if (100 == progress) {
                if (0 != errorCode) {
                    LOGGER.error("auto sync ne data error. devId={}", neID);
                    makeErrorLog(neID, errorCode, detail);
                }
                else {
                    LOGGER.info("auto sync ne data success. devId={}", neID);
                    makeSuccessLog(neID);
                }
            }
        }
    };
    
    /**
     * 全同步失败生成信息
     * 
     * @param devID 设备ID
     * @param errorCode 错误码
     * @param deviceErrorInfo 设备错误信息
     */
    private void makeErrorLog(int devID, int errorCode, String deviceErrorInfo) {
        // The base text names the device; the device-reported detail, when present, is appended on
        // its own line.
        String errorInfo = genOperInfo(devID);
        if (deviceErrorInfo != null) {
            errorInfo += "\n" + deviceErrorInfo;
        }
        
        // Result code 2 is passed for the failure entry, with the job's errorCode as the return
        // value; makeSuccessLog passes 0 for both.
        writeDeviceOperLog(getAdminUserId(),
                this.cmdID,
                errorCode,
                2,
                this.ipAddr,
                errorInfo);
    }
    
    /**
     * 全同步成功生成信息
     * 
     * @param devID 设备ID
     */
    private void makeSuccessLog(int devID) {
        writeDeviceOperLog(getAdminUserId(),
                this.cmdID,
                0,
                0,
                this.ipAddr,
                genOperInfo(devID));
    }
    
    /**
     * 获取管理员用户ID<br>
     * 
     * @return int
     */
    
    public static int getAdminUserId() {
        // Resolves the admin account name over REST and maps it to a user ID. An empty name or any
        // exception falls back to DEFAULT_ADMIN_USERID, so this method returns an ID rather than
        // throwing.
        try {
            String adminName = getAdminName();
            if (StringUtils.isEmpty(adminName)) {
                LOGGER.error("getAdminUserId getAdminName is null.");
                return DEFAULT_ADMIN_USERID;
            }
            // The platform's numeric user ID is narrowed to int here.
            return (int) com.huawei.uflight.platformadapter.SecurityManager.getUserID(adminName);
        } catch (Exception e) {
            LOGGER.error("getAdminUserId ex", e);
        }
        return DEFAULT_ADMIN_USERID;
    }
    
    /**
     * @return String 管理员名称
     */
    public static String getAdminName() {
        try {
            // Sends a GET for the admin user with a JSON content type; the response body itself is
            // taken as the name.
            RestfulParametes paras = new RestfulParametes();
            paras.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
            String url = "/rest/plat/uam/v1/ex/users/admuser";
            RestfulResponse restResp = RestfulFactory.getRestInstance().get(url, paras);
            if (null == restResp) {
                LOGGER.error("getAdminName failed, response is null.");
                return EMPTY;
            }
            
            // Only status 200 yields the body. A null response, any other status, or an exception
            // all produce the empty string, which getAdminUserId treats as missing.
            if (restResp.getStatus() == 200) {
                LOGGER.warn("getAdminName success, status:{}, content:{}.",
                        restResp.getStatus(),
                        restResp.getResponseContent());
                return restResp.getResponseContent();
            }
            else {
                LOGGER.error("getAdminName failed, status:{}, content:{}.",
                        restResp.getStatus(),
                        restResp.getResponseContent());
            }
        } catch (Exception e) {
            LOGGER.error("getAdminName failed", e.getMessage());
        }
        return EMPTY;
    }
    
    /**
     * 记录同步设备信息
     * 
     * @param userID 用户ID
     * @param cmdID 命令ID
     * @param iReturn 返回值
     * @param result 成功or失败
     * @param ipAddr IP地址
     * @param operateDesc 操作描述
     */
    public void writeDeviceOperLog(int userID, int cmdID, int iReturn, int result, Long ipAddr, String operateDesc) {
        // Fixed operation type and subtype IDs go with each device operation log; the object name
        // comes from the WriteLog resource key "generalmodule".
        int otid = 20;
        int ostid = 200;
        String operateObject = WriteLog.getString("generalmodule");
        WriteLog.writeLog(userID, cmdID, iReturn, result, ipAddr, otid, ostid, operateObject, operateDesc);
    }
    
    /**
     * 生成日志，记录同步设备信息
     * 
     * @param devId 设备ID
     * @return String
     */
    private String genOperInfo(Integer devId) {
        // Lookup failures are logged and leave the label or IP null. MessageFormat then renders a
        // null argument as the text "null" instead of the log entry being abandoned.
        String devLabel = null;
        String devIP = null;
        try {
            devLabel = Activator.getDeviceService().getDevNameByID(devId);
            devIP = Activator.getDeviceService().getDevIPByID(devId);
        }
        catch (ServiceNotAvailableException e) {
            LOGGER.error("auto full sync error process exception, devID=" + devId, e);
        }
        catch (VMFException e) {
            LOGGER.error("auto full sync error process exception, devID=" + devId, e);
        }
        
        // The "operateLogAutoSync" resource pattern receives the label as argument 0 and the IP as
        // argument 1.
        return MessageFormat.format(WriteLog.getString("operateLogAutoSync"), devLabel, devIP);
    }
    
    /**
     * 并发环境下
     */
    private final MyReentrantLock lock = new MyReentrantLock();
    
    /**
     * 等待队列变化条件
     */
    private final Condition queueChange = lock.newCondition();
    
    private final Condition runJobFinish = lock.newCondition();
    
    /**
     * 在运行的队列
     */
    private final Map<Integer, DataSyncProcessNode> runningQueue = new HashMap<Integer, DataSyncProcessNode>();
    
    /**
     * 
     * 用于获取同步配置<br>
     * 
     */
    private SyncConfigInfoMgr syncConfigInfoMgr;
    
    /**
     * 
     * 用于表示工作线程SyncJobProcessorMediator是否出错<br>
     * 
     */
    private boolean syncJobProcessorMediatorError = false;
    
    /**
     * 
     * 等带同步列表<br>
     * 
     */
    private final SyncJobWaitQueueMgr syncJobWaitQueueMgr;
    
    /**
     * 
     * 用于获取某个网元同步节点<br>
     * 
     */
    private SyncNodeInfoMgr syncNodeInfoMgr;
    
    /**
     * 暴露getOwner()以便获取持锁线程
     */
    static class MyReentrantLock extends ReentrantLock {
        
        /**
         * serial
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * ReentrantLock.getOwner is protected. This wrapper lets addSyncJob2WaitQueue name the
         * thread holding the lock when tryLock times out; it returns null when no thread holds the
         * lock.
         */
        private Thread getReentrantLockOwner() {
            return getOwner();
        }
        
    }
    
    /**
     * VRP设备同步完成后更新同步重试次数的监听器<br>
     */
    private ISynchronizeJobProgressListener updateRetryTimesListener = new ISynchronizeJobProgressListener() {
        
        @Override
        public void handleProgress(int neID, int progress, int errorCode, String detail) {
            // Attached only to VRP jobs that need retry tracking. Success resets the device's
            // retry counter and failure increments it; applySyncJob compares that counter with the
            // configured maximum.
            if (100 == progress) {
                
                // A missing sync record here also triggers cancelAllSyncJob for the device, inside
                // checkoutDataSyncSNNode.
                DataSyncSNNode devSyncInfo = checkoutDataSyncSNNode(neID, DataSyncPlatformType.VRP.getType());
                if (null == devSyncInfo) {
                    return;
                }
                
                if (0 == errorCode) {
                    devSyncInfo.clearRetryTimes();
                }
                else {
                    devSyncInfo.increaseRetryTimes();
                }
            }
        }
    };
    
    /**
     * USP设备同步完成后更新同步重试次数的监听器<br>
     */
    private ISynchronizeJobProgressListener updateRetryTimesListenerUSP = new ISynchronizeJobProgressListener() {
        
        @Override
        public void handleProgress(int neID, int progress, int errorCode, String detail) {
            // Same retry bookkeeping as updateRetryTimesListener, but against the device's USP
            // sync record.
            if (100 == progress) {
                
                DataSyncSNNode devSyncInfo = checkoutDataSyncSNNode(neID, DataSyncPlatformType.USP.getType());
                if (null == devSyncInfo) {
                    return;
                }
                
                if (0 == errorCode) {
                    devSyncInfo.clearRetryTimes();
                }
                else {
                    devSyncInfo.increaseRetryTimes();
                }
            }
        }
    };
    
    /**
     * Handed to the wait queue manager at construction; it is bound to the same lock that guards
     * runningQueue.
     */
    private final Condition waitQueueNotEmpty = lock.newCondition();
    
    private SyncJobReceiver() {
        // The wait queue must exist before the worker thread is created, because the worker's
        // executeSyncJob reads it.
        this.syncJobWaitQueueMgr = new SyncJobWaitQueueMgr(waitQueueNotEmpty);
        // 启动时，启动SyncJobProcessorMediator守护线程，用于取任务进行开始同步
        VMFSchedulerFactory.createDaemonThread(SyncJobProcessorMediator.class, new SyncJobProcessorMediator());
    }
    
    /**
     * 获取SyncJobReceiver单例
     * 
     * @return SyncJobReceiver
     */
    public static SyncJobReceiver getInstance() {
        return singleton;
    }
    
    /**
     * 接收同步任务
     * 
     * @param newSyncJob 新的同步任务
     */
    public void applySyncJob(DataSyncProcessNode newSyncJob) {
        // Each rejection below reports a result with progress 100 on the job itself instead of
        // throwing.
        if (null == newSyncJob) {
            LOGGER.warn("new sync job is null.");
            return;
        }
        // Once the worker loop has exited, nothing takes jobs off the wait queue, so new jobs are
        // dropped here.
        if (syncJobProcessorMediatorError) {
            LOGGER.error("syncJobProcessorMediator error. syncJobProcessorMediatorError={}",
                    syncJobProcessorMediatorError);
            return;
        }
        // A missing sync record also cancels every job for the device before the new job is
        // failed.
        DataSyncSNNode devSyncInfo = checkoutDataSyncSNNode(newSyncJob.getNeID(),
                newSyncJob.getPlatformType().getType());
        if (null == devSyncInfo) {
            LOGGER.error("devSyncInfo is null. newSyncJob {}, exception {}",
                    newSyncJob.toString(),
                    new IllegalArgumentException().getMessage());
            newSyncJob.setProcessResult(1107497874, null, 100);
            return;
        }
        
        // 检查设备同步重试次数,客户端操作不检查
        if (!newSyncJob.isClientOper() && !newSyncJob.isForceExecute()
                && devSyncInfo.getRetryTimes() > getSyncConfigInfoMgr().getMaxSyncRetryTimes()) {
            // Reached only for jobs that are neither client operations nor forced, when the retry
            // count is strictly above the maximum. For example, with a maximum of 3 a device at 3
            // retries is still accepted and one at 4 is rejected.
            LOGGER.warn("Device synchronize retry times exceed limits,devSyncInfo: {}", devSyncInfo);
            newSyncJob.setProcessResult(1107497868, null, 100);
            return;
        }
        LOGGER.info("apply new sync job: {}", newSyncJob.toString());
        // Merging into a running job or queuing happens in addSyncJob2WaitQueue, which fails the
        // job if the lock cannot be taken in time.
        addSyncJob2WaitQueue(newSyncJob);
    }
    
    /**
     * 取消同步任务
     * 
     * @param devID 网元id
     */
    public void cancelAllSyncJob(int devID) {
        // Cancels every request type for the single device, both waiting and running.
        cancelSyncJob(CommonUtil.genSet(devID), new HashSet<SyncRequestTypeEnum>(Arrays.asList(SyncRequestTypeEnum.values())));
    }
    
    /**
     * 取消同步任务
     * 
     * @param devId 网元id
     * @param syncTypes 同步类型
     * @return 错误码
     */
    public int cancelSyncJob(int devId, Set<SyncRequestTypeEnum> syncTypes) {
        OperResult<Integer> operResult = cancelSyncJob(CommonUtil.genSet(devId), syncTypes);
        ErrorInfo errorInfo = operResult.getOperResult(devId);
        if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
            // A non-zero error recorded for the device is returned as is. Otherwise, including
            // when nothing matched, the fixed code below is returned.
            return errorInfo.getErrorCode();
        }
        return 1107497885;
    }
    
    /**
     * 批量处理中取消同步任务
     * 
     * @param devIds 网元id集合
     * @param syncTypes 同步类型
     */
    OperResult<Integer> cancelSyncJob(Set<Integer> devIds, Set<SyncRequestTypeEnum> syncTypes) {
        OperResult<Integer> operResult = new OperResult<Integer>();
        // An empty or null device set or type set returns an empty result without touching either
        // queue.
        if (CollectionUtils.isEmpty(devIds) || CollectionUtils.isEmpty(syncTypes)) {
            return operResult;
        }
        List<DataSyncProcessNode> toCancelRunSyncJobs = new ArrayList<DataSyncProcessNode>();
        CountDownLatch finishLatch = null;
        DataSyncProcessNode runSyncJob;
        for (Integer devId : devIds) {
            Collection<DataSyncProcessNode> removeWaitSyncJobs = null;
            // Each device is handled under its own short lock hold, so the worker and submitters
            // can proceed between devices.
            lock.lock();
            try {
                runSyncJob = runningQueue.get(devId);
                // A running job is only collected here. It stays in runningQueue until its own
                // progress-100 report reaches jobDoneListener.
                if (null != runSyncJob && syncTypes.contains(runSyncJob.getSyncRequestType())) {
                    LOGGER.info("cancel running {}", runSyncJob);
                    toCancelRunSyncJobs.add(runSyncJob);
                }
                try {
                    // A failure removing waiting jobs is recorded for that device, and the loop
                    // moves on to the next device.
                    removeWaitSyncJobs = syncJobWaitQueueMgr.removeSyncJob(devId, syncTypes);
                } catch (Exception e) {
                    LOGGER.error("removeSyncJob error. devId:{}, e:{}", devId, e.getMessage());
                    operResult.addOperResult(devId,
                            new ErrorInfo(1107498880));
                }
                
            }
            finally {
                lock.unlock();
            }
            // 通知等待中的任务取消成功
            if (null != removeWaitSyncJobs) {
                // Waiting jobs are notified outside the lock, and the execution listeners are
                // detached from them as well, mirroring addListeners.
                for (DataSyncProcessNode removeWaitSyncJob : removeWaitSyncJobs) {
                    LOGGER.info("cancel waiting {}", removeWaitSyncJob);
                    removeWaitSyncJob.notifyCancelSuccess();
                    removeListeners(removeWaitSyncJob);
                }
            }
        }
        
        String devIdInfo = devIds.toString();
        // The device list is cut to 100 characters for logging, so a large batch does not flood
        // the log line.
        if (devIdInfo.length() > 100) {
            devIdInfo = devIdInfo.substring(0, 100) + "...";
        }
        // 取消正在运行的任务
        if (CollectionUtils.isEmpty(toCancelRunSyncJobs)) {
            LOGGER.info("running syncJob is empty. devNums={}, devIds={}, syncTypes={}",
                    new Object[] { devIds.size(), devIdInfo, syncTypes });
        }
        else {
            // The latch holds one count per running job. Each CancelSyncListener counts down once
            // when its job reports progress 100, so await returns when all of them have done so or
            // when the timeout passes.
            finishLatch = new CountDownLatch(toCancelRunSyncJobs.size());
            for (DataSyncProcessNode toCancelFullSyncJob : toCancelRunSyncJobs) {
                toCancelFullSyncJob.cancel(new CancelSyncListener(operResult, finishLatch));
            }
            // 在配置的等待时间内等待取消完成
            try {
                LOGGER.info("start await. devNums={}, devIds={}", devIds.size(), devIds);
                int cancelWaitTime = getSyncConfigInfoMgr().getCancelWaitTime();
                // The wait is bounded by the configured number of seconds. On timeout, jobs still
                // cancelling have no entry in operResult yet, though their listeners may add one
                // later.
                if (!finishLatch.await(cancelWaitTime, TimeUnit.SECONDS)) {
                    LOGGER.info("wait cancel sync job timeout. timeout={}, devNums={}, devIds={}",
                            cancelWaitTime,
                            devIds.size(),
                            devIdInfo);
                }
                else {
                    LOGGER.info("end await. devNums={}, devIds={}", devIds.size(), devIdInfo);
                }
            } catch (Exception e) {
                LOGGER.error("cancel syncJob InterruptedException. devIds={}, exception:{}", devIdInfo, e.getMessage());
                // When the wait is interrupted or fails, every running job being cancelled gets an
                // error entry, because its outcome is unknown.
                for (DataSyncProcessNode toCancelFullSyncJob : toCancelRunSyncJobs) {
                    operResult.addOperResult(toCancelFullSyncJob.getNeID(),
                            new ErrorInfo(1107498880),
                            false);
                }
            }

            // The full-sync zip files are removed by key for each cancelled running job, whether
            // or not the wait completed.
            for (DataSyncProcessNode toCancelFullSyncJob : toCancelRunSyncJobs) {
                FileUtil.deleteFileByKey(toCancelFullSyncJob.getFtpServerVmfRootPath(),
                        toCancelFullSyncJob.getFullSyncZipFilePrefixName());
            }
        }
        return operResult;
    }
    
    /**
     * 添加任务到同步等待列表中
     * 
     * @param newSyncJob 同步任务
     */
    private void addSyncJob2WaitQueue(DataSyncProcessNode newSyncJob) {
        try {
            // The lock is only tried for the configured timeout, so a submitter does not block
            // indefinitely. On timeout the owning thread is logged and the job fails with progress
            // 100.
            if (!(lock.tryLock(getSyncConfigInfoMgr().getAddNewSyncJobTimeout(), TimeUnit.SECONDS))) {
                LOGGER.error("addSyncJob2WaitQueue try get lock timeout. addNewSyncJobTimeout={}, {}",
                        getSyncConfigInfoMgr().getAddNewSyncJobTimeout(),
                        newSyncJob);
                
                // 获取锁失败，打印日志
                Thread thread = lock.getReentrantLockOwner();
                if (thread != null) {
                    LOGGER.error("addWaitQueue try get lock timeout. Thread [{}] has lock, thread id is {}, thread state is {}",
                            thread.getName(),
                            thread.getId(),
                            thread.getState().toString());
                }
                
                newSyncJob.setProcessResult(1107498880, EMPTY, 100);
                return;
            }
        } catch (InterruptedException e) {
            LOGGER.error("addSyncJob2WaitQueue error, newSyncJob:{},e:{}", newSyncJob.toString(), e.getMessage());
            newSyncJob.setProcessResult(1107498880, EMPTY, 100);
            return;
        }
        // Only the lookup of the device's running job is done under this first lock hold; the
        // merge decision below runs after unlocking.
        DataSyncProcessNode runningSyncJob = null;
        try {
            // 检查是运行队列
            runningSyncJob = runningQueue.get(newSyncJob.getNeID());
        }
        finally {
            lock.unlock();
        }
        // 优先合并运行任务,平台类型相同才允许合并
        if (null != runningSyncJob && runningSyncJob.canCoverInRunningQueue(newSyncJob)
                && runningSyncJob.getPlatformType() == newSyncJob.getPlatformType()
                && checkFeatureListSize(newSyncJob, runningSyncJob)) {
            // A merge needs a running job for the same device that accepts coverage, has the same
            // platform type, and has a feature list at least as long as the new one. For example,
            // a running job with 3 features absorbs a new one with 2, but not one with 4.
            LOGGER.info(" merge to running sync job: {}", runningSyncJob.toString());
            runningSyncJob.mergeSyncJob(newSyncJob);
            return;
        }
        // 执行等待队列操作，唤醒SyncJobProcessorMediator线程
        try {
            // The worker is signalled only when addSyncJob returns true.
            lock.lock();
            if (this.syncJobWaitQueueMgr.addSyncJob(newSyncJob)) {
                LOGGER.info("currently running devices = {}", runningQueue.keySet());
                queueChange.signalAll();
            }
        }
        finally {
            lock.unlock();
        }
        // Progress 2 is set whatever addSyncJob returned, after the lock is released; merged jobs
        // returned earlier without it.
        newSyncJob.setProgress(2);
    }
    
    private boolean checkFeatureListSize(DataSyncProcessNode newSyncJob, DataSyncProcessNode runningSyncJob) {
        // If either feature list is null, the size rule does not apply and merging is allowed.
        List<String> runSyncList = runningSyncJob.getProcessFeatureLst();
        List<String> newSyncList = newSyncJob.getProcessFeatureLst();
        if (runSyncList != null && newSyncList != null) {
            return runSyncList.size() >= newSyncList.size();
        }
        else {
            return true;
        }
    }
    
    /**
     * 检查设备同步状态<br>
     * 
     * @param devID 设备ID
     * @param type 平台类型
     * @return DevSyncInfo
     */
    private DataSyncSNNode checkoutDataSyncSNNode(int devID, String type) {
        // A device with no sync record of this platform type gets all its jobs cancelled before
        // null is returned, so callers only need to handle the null.
        DataSyncSNNode devSyncInfo = getSyncNodeInfoMgr().getDataSyncSNNode(devID, type);
        if (null == devSyncInfo) {
            LOGGER.error("can't find device synchronize info devID :{}", devID);
            cancelAllSyncJob(devID);
        }
        return devSyncInfo;
    }
    
    private SyncConfigInfoMgr getSyncConfigInfoMgr() {
        // Resolved lazily on first use and reused by every later call; getSyncNodeInfoMgr below
        // works the same way.
        if (null == syncConfigInfoMgr) {
            syncConfigInfoMgr = SyncConfigInfoMgr.getInstance();
        }
        return syncConfigInfoMgr;
    }
    
    private SyncNodeInfoMgr getSyncNodeInfoMgr() {
        if (null == syncNodeInfoMgr) {
            syncNodeInfoMgr = SyncNodeInfoMgr.getInstance();
        }
        return syncNodeInfoMgr;
    }
    
    
    // 移除同步任务上的监听器
    private void removeListeners(DataSyncProcessNode syncJob) {
        // Reverses addListeners: the done listener always, the state listener only for FULL_SYNC
        // priority, and both retry listeners regardless of platform.
        syncJob.removeProgressListener(jobDoneListener);
        if (syncJob.getSyncRequestType().getPriority() == FULL_SYNC) {
            syncJob.removeProgressListener(jobStateListener);
        }
        syncJob.removeProgressListener(updateRetryTimesListener);
        syncJob.removeProgressListener(updateRetryTimesListenerUSP);
    }
    
    /**
     * Counts the shared cancellation latch down at most once per job, and records the job's final
     * error code and detail in the shared OperResult.
     */
    private static class CancelSyncListener implements ISynchronizeJobProgressListener {
        private CountDownLatch finishLatch = null;
        private Lock finishLock = new ReentrantLock();
        private volatile boolean isFinish = false;
        private OperResult<Integer> operResult = null;
        
        private CancelSyncListener(OperResult<Integer> operResult, CountDownLatch finishLatch) {
            this.operResult = operResult;
            this.finishLatch = finishLatch;
        }
        
        @Override
        public void handleProgress(int neID, int progress, int errorCode, String detail) {
            // A fast path without locking. The volatile flag is checked again under finishLock, so
            // two concurrent progress-100 reports cannot count down twice.
            if (isFinish) {
                return;
            }
            if (100 == progress) {
                finishLock.lock();
                try {
                    if (isFinish) {
                        return;
                    }
                    // 设置回调的错误信息
                    operResult.addOperResult(neID, new ErrorInfo(errorCode, detail));
                    finishLatch.countDown();
                    isFinish = true;
                }
                finally {
                    finishLock.unlock();
                }
            }
        }
    }
    
    /**
     * 单个同步任务执行线程
     */
    private class SyncJobProcessorMediator implements Runnable {
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void run() {
            try {
                // Loops until the thread's interrupt flag is found set; each pass starts at most
                // one job.
                while (!Thread.interrupted()) {
                    executeSyncJob();
                }
            }
            finally {
                // Any exit, by interrupt or by an unchecked exception, sets the flag that makes
                // applySyncJob reject new jobs.
                syncJobProcessorMediatorError = true;
                LOGGER.error("SyncJobProcessorMediator unexception error.");
            }
        }
        
        /**
         * 取不同等级同步监听器<br>
         * 
         * @param toRunSyncJob 待执行任务
         */
        private void addListeners(DataSyncProcessNode toRunSyncJob) {
            // The list is built first and attached in a single addProgressListener call.
            List<ISynchronizeJobProgressListener> listeners = new ArrayList<ISynchronizeJobProgressListener>();
            listeners.add(jobDoneListener);
            if (toRunSyncJob.getSyncRequestType().getPriority() == FULL_SYNC) {
                listeners.add(jobStateListener);
            }
            // Retry counting is attached only when the job asks for it, using the listener that
            // matches USP or VRP; other platforms get none.
            if (toRunSyncJob.needUpdateRetryTimes()) {
                // 根据任务类型来决定设置那个监听器
                if (toRunSyncJob.getPlatformType() == DataSyncPlatformType.USP) {
                    listeners.add(updateRetryTimesListenerUSP);
                }
                if (toRunSyncJob.getPlatformType() == DataSyncPlatformType.VRP) {
                    listeners.add(updateRetryTimesListener);
                }
            }
            toRunSyncJob.addProgressListener(listeners);
        }
        
        /**
         * 执行同步任务
         */
        private void executeSyncJob() {
            try {
                DataSyncProcessNode toRunSyncJob = null;
                // Both waits below hold the lock across their checks and test their conditions
                // again after waking, as Condition.await requires.
                lock.lock();
                try {
                    // 如果并发同步任务数达到最大并发数，则进入监听通知状态。
                    while (runningQueue.size() >= getSyncConfigInfoMgr().getBestParallelNum()) {
                        LOGGER.info("reaches the max sync jod limits, wait any job finish. {}",
                                runningQueue.keySet());
                        QueueLogger.getLogger().writeQueueLog(QUEUE_NAME, runningQueue.size(), getSyncConfigInfoMgr().getBestParallelNum());
                        // 等待当前正在运行的一个任务完成
                        runJobFinish.await();
                    }
                    // 循环判断要运行的任务是否已经在运行(同设备已加入running队列，等待队列的设备才能进行任务组成)
                    while (null == toRunSyncJob) {
                        // 如果任务已经在运行，则从等待队列中定位另一个设备任务的优先级最高的任务，如果没有另一个设备，则等待
                        Set<Integer> runningDeviceIds = runningQueue.keySet();
                        // The wait queue chooses only among devices not in runningQueue, so
                        // putting the chosen job into the map never replaces a running job for the
                        // same device.
                        toRunSyncJob = syncJobWaitQueueMgr.getSyncJob(runningDeviceIds);
                        if (null == toRunSyncJob) {
                            LOGGER.info("device sync is running, wait... runningDeviceIds={}", runningDeviceIds);
                            queueChange.await();
                        }
                    }
                    // 将当前要执行的任务加入执行队列
                    runningQueue.put(toRunSyncJob.getNeID(), toRunSyncJob);
                    QueueLogger.getLogger()
                            .writeQueueLog(QUEUE_NAME, runningQueue.size(), getSyncConfigInfoMgr().getBestParallelNum());
                }
                finally {
                    lock.unlock();
                }
                // Listeners are attached after the lock is released but before the request is
                // created, so the completion report that frees the slot in jobDoneListener is
                // observed.
                addListeners(toRunSyncJob);
                try {
                    SyncRequestProducer.createSyncRequestTask(toRunSyncJob);
                } catch (VMFException e) {
                    // A failed start is reported on the job with progress 100 and rethrown; the
                    // catch below logs it, so the loop carries on.
                    toRunSyncJob.setProcessResult(1107498880, EMPTY, 100);
                    throw e;
                }
                // Progress 3 is set only after the request task was created without error.
                toRunSyncJob.setProgress(3);
            } catch (InterruptedException e) {
                // Condition.await clears the interrupt status when it throws, so after this log
                // the loop in run tests a cleared flag and keeps running.
                LOGGER.error("SyncJobProcessorMediator thread was interrupted.", e);
            } catch (VMFException e) {
                LOGGER.error("SyncJobProcessorMediator thread occurs error.", e);
            }
        }
        
    }
    
    private static boolean isFullSync(DataSyncProcessNode dataSyncProcessNode) {
        // Both automatic and manual full syncs count here, unlike the priority check used for
        // listeners.
        if (dataSyncProcessNode.getSyncRequestType() == SyncRequestTypeEnum.FULL_SYNC
                || dataSyncProcessNode.getSyncRequestType() == SyncRequestTypeEnum.MANUL_FULL_SYNC) {
            return true;
        }
        return false;
    }
    
    
    
    /**
     * 查询网元同步状态<br>
     * 
     * @param rsp 查询网元同步状态出参
     * @param devIds 设备devId列表
     * @throws VMFException
     */
    public void queryNeSyncState(List<Integer> devIds, QAsnGetNEStateRsp rsp) throws VMFException {
        QAsnNEStateList qAsnNEStateList = new QAsnNEStateList();
        IDeviceService devService = Activator.getService("deviceServiceBean", IDeviceService.class);
        List<DevSysInfo> devices = devService.getDevices(devIds);
        Set<Integer> existDevIds = devices.stream().map(dev -> dev.getDevID()).collect(Collectors.toSet());
        
        long count = devIds.stream().filter(devId -> !existDevIds.contains(devId)).count();
        // Any requested ID unknown to the device service fails the whole query with result 1 and
        // an empty state list.
        if (count > 0) {
            rsp.result.result = 1;
            rsp.neStateList = new QAsnNEStateList();
            return;
        }
        
        Map<Integer, DataSyncProcessNode> fullSyncNeMap;
        // A snapshot of running and waiting full-sync jobs is taken under the lock, and states are
        // built from it afterwards without the lock. Running jobs go into the map first and
        // waiting ones are put after, so for a device with both, the waiting job's entry is kept.
        lock.lock();
        try {
            // 获取等待队列中的任务
            Map<Integer, Set<DataSyncProcessNode>> syncJobSortByDevId = syncJobWaitQueueMgr.getSyncJobSortByDevId();
            // 全同步任务正在执行的任务,新建Map集合，存放所有正在执行的网元和其状态
            fullSyncNeMap = runningQueue.entrySet()
                    .stream()
                    .filter(entry -> isFullSync(entry.getValue()))
                    .collect(Collectors.toMap(entry -> entry.getKey(), entry -> entry.getValue()));
            // 把等待队列中的任务放入Map集合
            syncJobSortByDevId.entrySet()
                    .stream()
                    .forEach(entry -> entry.getValue()
                            .stream()
                            .filter(data -> isFullSync(data))
                            .forEach(data -> fullSyncNeMap.put(entry.getKey(), data)));
        }
        finally {
            lock.unlock();
        }
        for (Integer item : devIds) {
            QAsnNEState qAsnNEState = new QAsnNEState();
            qAsnNEState.neID = item;
            // 查询运行队列中网元的任务状态
            if (null != fullSyncNeMap.get(item)) {
                // 查询进度,同步结束
                DataSyncProcessNode dataSyncProcessNode = fullSyncNeMap.get(item);
                // Progress equal to FINISH_DATA reports FINISH and any other value reports
                // RUNNING; devices with no full-sync job in either queue also report FINISH. For
                // example, device 5 running a full sync at progress 40 gives RUNNING, and device 7
                // with no job gives FINISH.
                BigDecimal processDecimal = new BigDecimal(dataSyncProcessNode.getProgress());
                BigDecimal finishDecimal = new BigDecimal(SyncJobReceiver.FINISH_DATA);
                if (processDecimal.compareTo(finishDecimal) == 0) {
                    qAsnNEState.syncState = NeSyncStatusEnum.FINISH.getStatus();
                }
                else {
                    qAsnNEState.syncState = NeSyncStatusEnum.RUNNING.getStatus();
                }
            }
            else {
                qAsnNEState.syncState = NeSyncStatusEnum.FINISH.getStatus();
            }
            qAsnNEStateList.add(qAsnNEState);
        }
        // Result 0 is reached only when every requested device exists, and the list keeps the
        // order of devIds.
        rsp.result.result = 0;
        rsp.neStateList = qAsnNEStateList;
    }
}
