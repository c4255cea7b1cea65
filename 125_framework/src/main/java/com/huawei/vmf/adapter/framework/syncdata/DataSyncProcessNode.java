/*
 * Holds the shared state of one device data synchronization job and drives its progress reporting
 * and cancellation. Static factories build the concrete node types, and the constructor works out
 * the feature list and whether the device is locked during sync. Progress only moves forward
 * toward 100. Each accepted change is pushed to the registered listeners, and reaching 100 also
 * answers pending cancel requests. Listener sets, progress and the cancel flag share one reentrant
 * lock, while setProgress calls listeners outside it on copied sets. Nodes sort by request-type
 * priority and then by creation id, and are equal only for the same device and id.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.service.device.DeviceConfigTokenMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.ISyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.translation.schema.AdapterResInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IAdapterResInfoMgr;
import com.huawei.vmf.adapter.framework.util.FileUtil;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncPlatformType;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.util.LVSUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/** 数据同步任务节点基类，可取消；按同步优先级排序，优先级相同时按创建顺序排序 */
public abstract class DataSyncProcessNode implements Comparable<DataSyncProcessNode> {
    /**
     * Milestones are compared as numbers: cancelable() tests against 62, cancel() against 6 and
     * 60, and isFinished() against 100, so changing a value moves those boundaries.
     * SYNC_FILE_TRANSFER_END_PROGRESS and SYNC_FTP_PROCESS_END_PROGRESS share the value 60.
     */
    public static final int RECEIVE_NEW_SYNC_JOB = 1;
    public static final int ADD_2_WAIT_QUEUE = 2;
    public static final int ADD_2_RUN_QUEUE = 3;
    public static final int BEGIN_GENERATE_COMPATIBLE_PK_PROGRESS = 4;
    public static final int SYNC_RPC_PROCESS_BEGIN_PROGRESS = 5;
    public static final int FINISH_GET_DEV_CAP = 6;
    public static final int SYNC_RPC_PROCESS_END_PROGRESS = 20;
    public static final int SYNC_FTP_PROCESS_BEGIN_PROGRESS = 21;
    public static final int SYNC_DATA_COLLECTOR_END_PROGRESS = 40;
    public static final int SYNC_FILE_TRANSFER_BEGIN_PROGRESS = 41;
    public static final int SYNC_NMS_FTP_ACTION_END_PROGRESS = 51;
    public static final int SYNC_FILE_TRANSFER_END_PROGRESS = 60;
    public static final int SYNC_FTP_PROCESS_END_PROGRESS = 60;
    public static final int WAIT_ENOUGH_MEMORY = 61;
    public static final int SYNC_DATA_PROCESS_BEGIN_PROGRESS = 62;
    public static final int SYNC_DATA_PROCESS_END_PROGRESS = 99;
    public static final int FINISH_PROGRESS = 100;
    protected static final int UNKOWN_SERIAL = -1;
    /**
     * Value of the device's isFullSyncLockDevice setting that enables locking; any other value
     * disables it.
     */
    private static final String SUPPORT_FULL_SYNC_DEVICE_LOCK = "1";
    /**
     * Shared by all nodes; each new node takes the next value, which gives the creation order used
     * to break compareTo ties.
     */
    private static AtomicLong idGen = new AtomicLong();
    private static Logger logger = RunLogger.getLogger(DataSyncProcessNode.class);
    private String lvsSyncFilePath = null;
    private int devID;
    private String ftpServerVmfRootPath;
    private int fullSyncId;
    /**
     * Assigned at construction and never changed; together with devID it forms the equals and
     * hashCode identity.
     */
    private long id = idGen.getAndIncrement();
    /**
     * Guarded by progressLock; each listener added here is first replayed the current progress,
     * then receives every accepted progress change.
     */
    private Set<ISynchronizeJobProgressListener> listeners = new HashSet<>();
    /**
     * Filled by cancel() and guarded by progressLock. These listeners are told 100 with code 0
     * when progress reaches 100, or are given the failure by notifyCancelFail, which also clears
     * them.
     */
    private Set<ISynchronizeJobProgressListener> cancelListeners = new HashSet<>();
    /** 为true时，在进度达到100时清理设备同步锁定标志 */
    private boolean needCleanSyncFlagOnFinished = false;
    private Integer needMemorySize;
    /**
     * Created on the first addPhaseTime call; entries keep insertion order and the list is not
     * locked.
     */
    private ArrayList<Pair<String, Long>> phaseTime;
    private List<String> processFeatureLst;
    private ConcurrentHashMap<String, String> sucessProcessFeatures;
    private int processResult;
    /**
     * Guarded by progressLock; it only rises and stops changing once it equals 100.
     */
    private double progress = 0;
    private Lock progressLock = new ReentrantLock();
    private long startTime; // 任务开始时间
    private SyncRequestTypeEnum syncRequestType;
    /**
     * mdb序列号。 增量同步中记录的完成后期待增量更新到的序列号
     */
    private long targetSerialNum;
    /** 增量同步中记录的完成后期待增量更新到的序列号时间 */
    private String targetSerialTime;
    private boolean canceled = false;
    private boolean canCover = true;
    /** 是否在请求阶段. */
    private boolean isSyncRequestStage;
    private boolean isSyncCollectDataStage;

    /** 是否在netconf处理 .*/
    private boolean isSyncNetconfStage;
    
    private String syncNetconfStageDirName;
    
    private boolean isSyncDataProcessorStage;
    private boolean isNotifyChg = true;
    /**级别最高的同步是否支持锁定设备 . */
    protected boolean isSyncLockDevice = false;
    protected boolean isSycLockNms = false; //NMS锁定
    protected boolean isFullSyc = false;//全量同步(包括预同步)
    private boolean forceExecute = false;
    private boolean increSyncByTrap = false;
    private static final String CLIENT_NOTIFY_LISTENER_CLASSNAME = "NotifyClientListener";
    public static final int PROCESS_FEATURE_NUM = 1;
    /**
     * Together with processNotifyMaxNum, decides whether a member-class listener named
     * NotifyClientListener is skipped in setProgress. Both start at 1, so by default that listener
     * is notified.
     */
    private int processNotifyNum = PROCESS_FEATURE_NUM;
    private int processNotifyMaxNum = PROCESS_FEATURE_NUM;
    private DataSyncPlatformType platformType = DataSyncPlatformType.VRP;
    private Map<FeatureName, String> featuresSyncReqInfo = new HashMap<>(); 
    private boolean supportFullSyncCancel = false;
    
    public boolean isCanceled() {
        progressLock.lock();
        try {
            return canceled;
        } finally {
            progressLock.unlock();
        }
    }
    public void setProcessNotifyNum(int processNotifyNum) {
        this.processNotifyNum = processNotifyNum;
    }
    public void setProcessNotifyMaxNum(int processNotifyMaxNum) {
        this.processNotifyMaxNum = processNotifyMaxNum;
    }
   
    public boolean isForceExecute() {
        return forceExecute;
    }
 
    public void setForceExecute(boolean forceExecute) {
        this.forceExecute = forceExecute;
    }

    
    protected DataSyncProcessNode(int deviceID, SyncRequestTypeEnum syncType, List<String> syncFeatureNames, long targetSerial,
            String targetSerialTime, boolean isSycLockDevice) {
        this.devID = deviceID;
        this.targetSerialNum = targetSerial;
        this.targetSerialTime = targetSerialTime;
        this.syncRequestType = syncType;
        this.processResult = 0;
        this.startTime = System.currentTimeMillis();
        // Locking is enabled only if the caller asks for it and the device's adapter setting
        // allows it.
        this.isSyncLockDevice = isSycLockDevice && isSupportFullSycLockDevice(deviceID);
        // Must run after syncRequestType is assigned, because getSyncFeatureNames chooses its
        // fallback by request type.
        this.processFeatureLst = getSyncFeatureNames(deviceID, syncFeatureNames);
    }
    
    /**
     * Full and manual full sync use the device's registered features when the given list is empty
     * or holds a single empty name; if that lookup throws, they keep the given list. Every other
     * type keeps the given list, and a null or empty input becomes a new empty list in these
     * returns.
     */
    private List<String> getSyncFeatureNames(int deviceID, List<String> syncFeatureNames) {
        if (SyncRequestTypeEnum.FULL_SYNC.equals(getSyncRequestType())
                || SyncRequestTypeEnum.MANUL_FULL_SYNC.equals(getSyncRequestType())) {
            // 全量同步未指定有效特性列表时, 以设备的同步特性列表为准
            try {
                if (CollectionUtils.isEmpty(syncFeatureNames) || isInValidFeatureList(syncFeatureNames)) {
                    return SyncFeatureInfoMgr.getInstance()
                                             .getSyncFeatureNames(deviceID);
                } else {
                    return CollectionUtils.isEmpty(syncFeatureNames) ? new ArrayList<>() : syncFeatureNames;
                }
            } catch (VMFException e) {
                logger.error("get all sync features error.", e);
                return CollectionUtils.isEmpty(syncFeatureNames) ? new ArrayList<>() : syncFeatureNames;
            }
        }
        return CollectionUtils.isEmpty(syncFeatureNames) ? new ArrayList<>() : syncFeatureNames;
    }

    /**
     * True only for exactly one element equal to the empty string; a longer list that contains an
     * empty entry counts as valid.
     */
    private boolean isInValidFeatureList(List<String> featureList) {
        return featureList.size() == 1 && "".equals(featureList.iterator()
                                                          .next());
    }

    public static DataSyncProcessNode createFullSyncJob(int devID, List<String> syncFeatureNames) {
        return new FullSyncNode(devID,syncFeatureNames);
    }
    
    /**
     * Builds a full sync node, then retypes it as a migration sync and turns off change
     * notification. The feature list was already resolved in the constructor under the node's
     * original type.
     */
    public static DataSyncProcessNode createV5ToV8SyncJob(int devID, List<String> syncFeatureNames) {
        DataSyncProcessNode oSyncNode = new FullSyncNode(devID, syncFeatureNames);
        oSyncNode.setSyncRequestType(SyncRequestTypeEnum.V5V8_MIGRATION_SYNC);
        oSyncNode.setNotifyChg(false);
        return oSyncNode;
    }
    
    public static DataSyncProcessNode createIncrSyncJob(int devID, List<String> syncFeatureLst, long targetSerial, String targetSerialTime, Boolean increSyncByTrap) {
        return new IncreSyncNode(devID, syncFeatureLst, targetSerial, targetSerialTime, increSyncByTrap);
    }

    public static DataSyncProcessNode createManualSyncJob(int devID) {
        // Passes null, leaving the node's constructor to resolve the feature list.
        return createManualSyncJob(devID, null);
    }

    public static DataSyncProcessNode createManualSyncJob(int devID, List<String> syncFeatureNames) {
        return new ManualFullSyncNode(devID, syncFeatureNames);
    }

    public static DataSyncProcessNode createSerialReversionSyncJob(int devID) {
        return new SerialReversionNode(devID);
    }

    public static DataSyncProcessNode createSerialSyncJob(int devID) {
        return new SerialSyncNode(devID);
    }

    public static DataSyncProcessNode createSingleFeatureSyncJob(int devID, FeatureName syncFeatureName) {
        return new SingleFeatureSyncNode(devID, syncFeatureName);
    }

    protected static Logger getLogger() {
        return logger;
    }

    /**
     * Records phase names and times in call order; repeated names are kept as separate entries.
     */
    public void addPhaseTime(String phaseName, long time) {
        if (phaseTime == null) {
            phaseTime = new ArrayList<Pair<String, Long>>();
        }
        phaseTime.add(new Pair<String, Long>(phaseName, time));
    }

    /**
     * Each non-null listener is first sent the current progress, truncated to int, with the
     * current result and a null detail, and is then registered, all under progressLock. A listener
     * that throws is logged and still registered. Example: a listener added at 30.7 with result 0
     * receives 30 and code 0 at once. Adding the same listener twice replays twice but stores it
     * once.
     */
    public void addProgressListener(Collection<ISynchronizeJobProgressListener> listeners) {
        if(CollectionUtils.isEmpty(listeners)){
            return;
        }
        progressLock.lock();
        try {
            double tmpProgress = getProgress();
            int tmpProcessResult = getProcessResult();
            for (ISynchronizeJobProgressListener listener : listeners) {
                if(null == listener){
                    continue;
                }
                handleProgress(listener, devID, (int) tmpProgress, tmpProcessResult, null);
                this.listeners.add(listener);
            }
        } finally {
            progressLock.unlock();
        }
    }

    public void addProgressListener(ISynchronizeJobProgressListener listener) {
        addProgressListener(CommonUtil.genList(listener));
    }

    /**
     * True below 62, so a job that has started data processing, or has finished, reports that it
     * cannot be cancelled.
     */
    public boolean cancelable() {
        return getProgress() < SYNC_DATA_PROCESS_BEGIN_PROGRESS;
    }

    /**
     * The incoming job is absorbed only if it allows covering, is a manual full, serial reversion
     * or full sync node, this job is not cancelled, and every feature it asks for is already in
     * this job's list. Example: if this job has [A, B], an incoming [A] leaves nothing after
     * removal and is covered, while [A, C] leaves C and is not.
     */
    public boolean canCoverInRunningQueue(DataSyncProcessNode syncJob) {
        if (!syncJob.getCanCover()) {
            return false;
        }
        // Works on a copy so that removeAll does not modify the incoming job's feature list.
        List<String> tmpFeatures = new ArrayList<String>(syncJob.getProcessFeatureLst());
        tmpFeatures.removeAll(getProcessFeatureLst());
        boolean isSyncNode = syncJob instanceof ManualFullSyncNode || syncJob instanceof SerialReversionNode
                || syncJob instanceof FullSyncNode;
        return !isCanceled() && isSyncNode && tmpFeatures.isEmpty();
    }

    public abstract boolean canCoverInWaitQueue(DataSyncProcessNode syncJob);

    /**
     * Lower priority values sort first, and equal priorities fall back to id so older nodes come
     * first. Example: priorities 1 and 3 give -2, which places this node ahead. A null argument
     * always returns -1.
     */
    @Override
    public int compareTo(DataSyncProcessNode obj) {
        if (null == obj) {
            return -1;
        }

        SyncRequestTypeEnum currentSyncType = this.getSyncRequestType();
        SyncRequestTypeEnum anotherSyncType = obj.getSyncRequestType();
        if (currentSyncType.getPriority() == anotherSyncType.getPriority()) {
            return id < obj.id ? -1 : (id == obj.id ? 0 : 1);
        }
        return currentSyncType.getPriority() - anotherSyncType.getPriority();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DataSyncProcessNode other = (DataSyncProcessNode) obj;
        // Each node draws its own id from the shared counter, so two distinct nodes of one class
        // differ unless both device and id match.
        return devID == other.devID && id == other.id;
    }

    /**
     * Example: device 12, start time 1000 and target serial 500 give sync_dev12_1000_cp500.zip.
     * Because the target serial is part of the name, changing it later changes the expected file.
     */
    public String getFullSyncZipFileName() {
        return getFullSyncZipFilePrefixName() + "_cp" + this.getTargetSerialNum() + ".zip";
    }
    
    
    /**
     * With LVS support, an explicitly set lvsSyncFilePath wins; otherwise the HFS server and root
     * paths are joined with the zip name. Without LVS the FTP root is used, and an empty root
     * yields just the file name with no leading separator.
     */
    public String getSyncDataRspZipFilePath() {
        //若支持lvs,则从lvs中获取ZIP文件
        if (LVSUtil.isSupportLvs()) {
            return lvsSyncFilePath == null ? LVSUtil.HFS_SERVER_PATH + File.separator + LVSUtil.HFS_ROOT_PATH + File.separator + getFullSyncZipFileName() : lvsSyncFilePath;
        }
        StringBuilder buf = new StringBuilder(getFtpServerVmfRootPath());
        if (buf.length() > 0) {
            buf.append(File.separator);
        }
        buf.append(getFullSyncZipFileName());
        return buf.toString();
    }
    

    /**
     * This prefix is shared by the zip name and by cancel(), which deletes files matching it under
     * the FTP root.
     */
    public String getFullSyncZipFilePrefixName() {
        return fullSyncZipFileNameKey() + "_" + getStartTime();
    }

    public String fullSyncZipFileNameKey() {
        return "sync_dev" + getNeID();
    }

    /**
     * Returns a copy taken under the lock, so callers may iterate over it while listeners are
     * added or removed.
     */
    public Set<ISynchronizeJobProgressListener> getListeners() {
        progressLock.lock();
        try {
            return new HashSet<ISynchronizeJobProgressListener>(listeners);
        } finally {
            progressLock.unlock();
        }
    }

    public int getNeID() {
        return devID;
    }

    public double getProgress() {
        progressLock.lock();
        try {
            return progress;
        } finally {
            progressLock.unlock();
        }
    }

    public abstract ISyncTask<DataSyncProcessNode> getSyncDataByNetConfAbility(int devID, boolean isSyncLockDevice);

    public abstract ISyncTask<DataSyncProcessNode> getSyncDataTask();

    /**
     * Guarded by this object's monitor rather than progressLock, so reads see changes made by
     * mergeSyncJob on other threads.
     */
    public synchronized SyncRequestTypeEnum getSyncRequestType() {
        return this.syncRequestType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + devID;
        result = prime * result + (int) (id ^ (id >>> 32));
        return result;
    }

    public boolean isClientOper() {
        return getSyncRequestType().isClientOper();
    }

    /**
     * Exact comparison with 100, so a value such as 99.9 is not finished.
     */
    public boolean isFinished() {
        return getProgress() == 100d;
    }

    /**
     * The merged job's listeners are replayed this job's current progress and added here. The
     * request type changes only when priorityGreaterThan reports the merged type as higher;
     * otherwise it stays as it is.
     */
    public void mergeSyncJob(DataSyncProcessNode mergedSyncJob) {
        addProgressListener(mergedSyncJob.getListeners());

        SyncRequestTypeEnum mergedSyncType = mergedSyncJob.getSyncRequestType();
        if (mergedSyncType.priorityGreaterThan(this.getSyncRequestType())) {
            this.setSyncRequestType(mergedSyncType);
        }
    }

    public boolean needUpdateRetryTimes() {
        return true;
    }

    public boolean needUpdateSerialNum() {
        return true;
    }

    public void removeProgressListener(ISynchronizeJobProgressListener listener) {
        progressLock.lock();
        try {
            listeners.remove(listener);
        } finally {
            progressLock.unlock();
        }
    }

    /**
     * Registers, at most once per node, a listener that clears the device sync lock for the given
     * task when progress 100 is reported. Because addProgressListener replays the current
     * progress, a node already at 100 clears the lock at once. A second call with another task id
     * is ignored.
     */
    public void setNeedCleanSyncFlagOnFinished(final String syncTaskUUID) {
        if (needCleanSyncFlagOnFinished) {
            return;
        }
        needCleanSyncFlagOnFinished = true;

        addProgressListener((neID, progress, errorCode, detail) -> {
            if (100 != progress) {
                return;
            }

            DeviceConfigTokenMgr.instance().cleanDevSyncLock(syncTaskUUID, neID);
        });
    }

    /**
     * Ignored once finished. The result is stored before setProgress so that listeners notified
     * there see it. If the new progress is lower than the current one, the result is still stored
     * but no listener is notified.
     */
    public void setProcessResult(int processResult, String detail, double progress) {
        if (isFinished()) {
            return;
        }

        this.processResult = processResult;
        setProgress(progress, detail);

    }

    /**
     * Progress is monotonic: a lower value is dropped under the lock, while an equal value is
     * accepted and notifies listeners again. The listener sets are copied under the lock and
     * called outside it, so a slow or reentrant listener does not block other threads. Example: at
     * 40, a call with 30 does nothing, while a call with 60 notifies every listener with 60.
     */
    private void setProgress(double tmpProgress, String detail) {
        if (isFinished()) {
            return;
        }

        if (null == detail) {
            detail = "";
        }
        Set<ISynchronizeJobProgressListener> tmpListeners = null;
        Set<ISynchronizeJobProgressListener> tmpCancelListeners = null;
        progressLock.lock();
        try {
            if (tmpProgress < progress) {
                return;
            }
            this.progress = tmpProgress;
            tmpListeners = new HashSet<ISynchronizeJobProgressListener>(this.listeners);
            tmpCancelListeners = new HashSet<ISynchronizeJobProgressListener>(this.cancelListeners);

        } finally {
            progressLock.unlock();
        }

        for (ISynchronizeJobProgressListener listener : tmpListeners) {
            //去掉重复消息上报
            if(null == listener || listener.getClass().isMemberClass()
                    && CLIENT_NOTIFY_LISTENER_CLASSNAME.equals(listener.getClass().getSimpleName())
                    && processNotifyNum < processNotifyMaxNum){
               continue;
            }
            // Passes the processResult field, which setProcessResult sets just before calling
            // here.
            handleProgress(listener, devID, (int) tmpProgress, processResult, detail);
        }

        // 进度到100时, 在锁外通知取消监听者
        if (100d == tmpProgress) {
            for (ISynchronizeJobProgressListener tmpCancelListener : tmpCancelListeners) {
                handleProgress(tmpCancelListener, devID, (int) tmpProgress, 0, "");
            }
        }
    }

    public void setProgress(double tmpProgress) {
        setProgress(tmpProgress, null);
    }

    /**
     * Wraps each callback so that an exception from one listener is logged and does not stop the
     * other listeners or the caller.
     */
    private void handleProgress(ISynchronizeJobProgressListener listener, int devId, int tmpProgress, int errorCode,
            String errorInfo) {
        try {
            listener.handleProgress(devId, tmpProgress, errorCode, errorInfo);
        } catch (Exception e) {
            logger.error(
                    "handleProgress error. devId=" + devId + ", tmpProgress=" + tmpProgress + ", errorCode=" + errorCode
                            + ", errorInfo=" + errorInfo,
                    e);
        }
    }

    public synchronized void setSyncRequestType(SyncRequestTypeEnum syncRequestType) {
        this.syncRequestType = syncRequestType;
    }

    public void setSupportFullSyncCancel(boolean supportFullSyncCancel) {
        this.supportFullSyncCancel = supportFullSyncCancel;
    }

    /**
     * A full sync job between 6 inclusive and 60 exclusive refuses to cancel unless
     * setSupportFullSyncCancel(true) was called: the listener gets 100 with a fixed error code,
     * and canceled stays unchanged. A job already at 100 answers success at once and deletes its
     * files by prefix; otherwise the listener waits in cancelListeners for progress 100. Example:
     * a full sync at 30 without support is refused, while one at 62 is queued.
     */
    public void cancel(ISynchronizeJobProgressListener cancelListener) {
        if (null == cancelListener) {
            logger.info("cancelListener is null. {}", this);
            return;
        }

        progressLock.lock();
        try {
            // getProgress locks progressLock again, which works because the lock is reentrant.
            double curProgress = getProgress();
            if (isFullSyncJob() && FINISH_GET_DEV_CAP <= curProgress && SYNC_FILE_TRANSFER_END_PROGRESS > curProgress
                    && !this.supportFullSyncCancel) {
                logger.info("not support stop. curProgress={}, {}", curProgress, this);
                handleProgress(cancelListener, devID, 100, 1107499891, "");
                return;
            }

            if (curProgress == 100d) {
                handleProgress(cancelListener, devID, 100, 0, "");
                FileUtil.deleteFileByKey(getFtpServerVmfRootPath(), getFullSyncZipFilePrefixName());
            } else {
                cancelListeners.add(cancelListener);
            }

            canceled = true;
            logger.info("mark cancel tag success. {}", this);
        } finally {
            progressLock.unlock();
        }
    }

    /**
     * Finishes the job at 100 with a fixed result code. Reaching 100 answers the queued cancel
     * listeners with code 0 through setProgress. Does nothing if the job has already finished.
     */
    public void notifyCancelSuccess() {
        setProcessResult(1107497885, "", 100);
    }

    /**
     * Clears the cancel flag and the queued cancel listeners, then tells each of them the given
     * error with progress 100, outside the lock. The job's own progress is not changed.
     */
    public void notifyCancelFail(int errorCode, String errorInfo) {
        Set<ISynchronizeJobProgressListener> tmpStopListeners = null;
        progressLock.lock();
        try {
            tmpStopListeners = new HashSet<ISynchronizeJobProgressListener>(cancelListeners);
            cancelListeners.clear();
            canceled = false;
        } finally {
            progressLock.unlock();
        }

        for (ISynchronizeJobProgressListener tmpStopListener : tmpStopListeners) {
            handleProgress(tmpStopListener, devID, 100, errorCode, errorInfo);
        }
    }

    /**
     * Returns false here; only subclasses that return true are subject to the progress window
     * check in cancel().
     */
    public boolean isFullSyncJob() {
        return false;
    }

    public boolean isUpdateDevSyncStatus() {
        return false;
    }
    
    /**
     * Field order is device, id, request type, target serial and time, features, progress, full
     * sync id and platform type. Progress is read under progressLock and the type under the
     * monitor.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DataSyncProcessNode[");
        builder.append(devID);
        builder.append(",");
        builder.append(id);
        builder.append(",");
        builder.append(getSyncRequestType());
        builder.append(",");
        builder.append(targetSerialNum);
        builder.append(",");
        builder.append(targetSerialTime);
        builder.append(",[");
        builder.append(processFeatureLst);
        builder.append("],");
        builder.append(getProgress());
        builder.append(",");
        builder.append(fullSyncId);
        builder.append(",");
        builder.append(platformType.getType());
        builder.append("]");
        return builder.toString();
    }

    /**
     * True when the incoming job's type is not of higher priority than this job's, so equal
     * priorities can cover each other.
     */
    protected boolean canCoverByPriority(DataSyncProcessNode syncJob) {
        return !syncJob.getSyncRequestType()
                       .priorityGreaterThan(this.getSyncRequestType());
    }

	public boolean isSycLockDevice() {
		return isSyncLockDevice;
	}
	
	/**
	 * Reads the device's adapter setting isFullSyncLockDevice, and only the exact value 1 enables
	 * locking. Any exception during the lookup is logged and yields false.
	 */
	private boolean isSupportFullSycLockDevice(int devID) {
	    IAdapterResInfoMgr resInfoMgr = (IAdapterResInfoMgr) Activator.getService("adapterResInfoMgrBean", IAdapterResInfoMgr.class);
	    try {
	        AdapterResInfo xpathInfo = (AdapterResInfo) resInfoMgr.getAdapterService(new AdapterInfo(devID));
	        String fullSyncLockDevice = xpathInfo.getValue("isFullSyncLockDevice");
	        return fullSyncLockDevice.equals(SUPPORT_FULL_SYNC_DEVICE_LOCK) ? Boolean.TRUE : Boolean.FALSE;
	    } catch(com.huawei.vmf.common.exception.VMFException e) {
	        logger.error("isSupportFullSycLockDevice error." + e);
	    } catch(Exception e) {
	        logger.error("isSupportFullSycLockDevice error." + e);
	    }
	    return false;
	}
	
	 public boolean isSycLockNms() {
        return isSycLockNms;
    }
    public void setSycLockNms(boolean isSycLockNms) {
        this.isSycLockNms = isSycLockNms;
    }
	
	
	public boolean isFullSyc() {
        return isFullSyc;
    }
    public void setFullSyc(boolean isFullSyc) {
        this.isFullSyc = isFullSyc;
    }
    public boolean isIncreSyncByTrap() {
        return increSyncByTrap;
    }
    public void setIncreSyncByTrap(boolean increSyncByTrap) {
        this.increSyncByTrap = increSyncByTrap;
    }
    
    /**
     * Read by canCoverInRunningQueue on the incoming job; false stops that job from being absorbed
     * by a running one.
     */
    public boolean getCanCover(){
    	return canCover;
    }

	public void setCanCover(boolean canCover) {
		this.canCover = canCover;
	}
	
	private boolean isSupportsync13 = false;
	
	public void setSupportsync13(boolean isSupportsync13) {
        this.isSupportsync13 = isSupportsync13;
    }
	   
	public boolean isSupportsync13(){
		return this.isSupportsync13;
	}

	public boolean isSyncRequestStage() {
		return isSyncRequestStage;
	}

	public void setSyncRequestStage(boolean isSyncRequestStage) {
	    this.isSyncRequestStage = isSyncRequestStage;
	}

    /**
     * Getter method for property <tt>isSyncNetconfStage</tt>.
     *
     * @return the property value.
     */
    public boolean isSyncNetconfStage() {
        return isSyncNetconfStage;
    }
    /**
     * Setter method for property <tt>isSyncNetconfStage</tt>.
     *
     * @param syncNetconfStage the property value to set.
     */
    public void setSyncNetconfStage(boolean syncNetconfStage) {
        this.isSyncNetconfStage = syncNetconfStage;
    }
    
    /**
     * Setter method for property <tt>syncNetconfStageDirName</tt>.
     *
     * @param syncNetconfStageDirName the property value to set.
     */
    public void setSyncNetconfStageDirName(String syncNetconfStageDirName) {
        this.syncNetconfStageDirName = syncNetconfStageDirName;
    }
   
    /**
     * Getter method for property <tt>syncNetconfStageDirName</tt>.
     *
     * @return the property value.
     */
    public String getSyncNetconfStageDirName() {
        return syncNetconfStageDirName;
    }

    public boolean isSyncCollectDataStage() {
        return isSyncCollectDataStage;
    }

    public void setSyncCollectDataStage(boolean isSyncCollectDataStage) {
        this.isSyncCollectDataStage = isSyncCollectDataStage;
    }

    /**
     * @return the isSyncDataProcessorStage
     */
    public boolean isSyncDataProcessorStage() {
        return isSyncDataProcessorStage;
    }

    /**
     * @param isSyncDataProcessorStage the isSyncDataProcessorStage to set
     */
    public void setSyncDataProcessorStage(boolean isSyncDataProcessorStage) {
        this.isSyncDataProcessorStage = isSyncDataProcessorStage;
    }
    
    protected DataSyncProcessNode createIncrSyncJobUSP(int devID, List<String> syncFeatureLst, long targetSerial, String targetSerialTime,Boolean increSyncByTrap) {
        setPlatformType(DataSyncPlatformType.USP);
        return null;
    }

    public void setPlatformType(DataSyncPlatformType platformType) {
        this.platformType = platformType;
    }

    public DataSyncPlatformType getPlatformType() {
        return this.platformType;
    }

    public boolean isNotifyChg() {
        return isNotifyChg;
    }

    public void setNotifyChg(boolean isNotifyChg) {
        this.isNotifyChg = isNotifyChg;
    }

    /**
     * Returns the map itself, not a copy, so changes made by callers are seen by this node.
     */
    public Map<FeatureName, String> getFeaturesSyncReqInfo() {
        return featuresSyncReqInfo;
    }

    public void setFeaturesSyncReqInfo(Map<FeatureName, String> featuresSyncReqInfo) {
        this.featuresSyncReqInfo = featuresSyncReqInfo;
    }
    
    /**
     * When set, this path replaces the default HFS path in getSyncDataRspZipFilePath under LVS.
     */
    public String getLvsSyncFilePath() {
        return lvsSyncFilePath;
    }
    public void setLvsSyncFilePath(String lvsSyncFilePath) {
        this.lvsSyncFilePath = lvsSyncFilePath;
    }
    
    public String getFtpServerVmfRootPath() {
        return this.ftpServerVmfRootPath;
    }

    /**
     * Used both for the non-LVS zip path and for the file deletion in cancel().
     */
    public void setFtpServerVmfRootPath(String ftpServerVmfRootPath) {
        this.ftpServerVmfRootPath = ftpServerVmfRootPath;
    }
    public int getFullSyncId() {
        return fullSyncId;
    }
    public void setFullSyncId(int fullSyncId) {
        this.fullSyncId = fullSyncId;
    }
    public long getId() {
        return id;
    }

    public Integer getNeedMemorySize() {
        return needMemorySize;
    }

    public void setNeedMemorySize(Integer needMemorySize) {
        this.needMemorySize = needMemorySize;
    }
    /**
     * Returns the list itself; canCoverInRunningQueue compares against it without copying it.
     */
    public List<String> getProcessFeatureLst() {
        return processFeatureLst;
    }
    public void setProcessFeatureLst(List<String> processFeatureLst) {
        this.processFeatureLst = processFeatureLst;
    }
    public ConcurrentHashMap<String, String> getSucessProcessFeatures() {
        return sucessProcessFeatures;
    }
    public void setSucessProcessFeatures(ConcurrentHashMap<String, String> sucessProcessFeatures) {
        this.sucessProcessFeatures = sucessProcessFeatures;
    }
    public int getProcessResult() {
        return processResult;
    }
    /**
     * Fixed at construction and part of the zip file prefix, so two nodes for one device get
     * different names unless they were created in the same millisecond.
     */
    public long getStartTime() {
        return startTime;
    }

    public long getTargetSerialNum() {
        return targetSerialNum;
    }

    /**
     * Also changes the name returned by getFullSyncZipFileName.
     */
    public void setTargetSerialNum(long targetSerialNum) {
        this.targetSerialNum = targetSerialNum;
    }

    public String getTargetSerialTime() {
        return targetSerialTime;
    }

    public void setTargetSerialTime(String targetSerialTime) {
        this.targetSerialTime = targetSerialTime;
    }
}
