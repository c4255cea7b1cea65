/*
 * Applies a device's full-sync zip to the registered feature handlers and returns a result code
 * per feature. processFeatures checks the file and reads per-feature data. An embedded
 * sync_full_rpc entry may set request text on the attached DataSyncProcessNode. Features then run
 * in dependency order, skipping any whose dependency or earlier attempt failed, and observers hear
 * each result. When none failed, resources are pushed. The finally block publishes changes and
 * deletes the unpacked folder and, if allowed, the zip. The setters must be called before
 * processFeatures to take effect.
 */
package com.huawei.vmf.adapter.framework.syncdata.api;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.res.ResPushMgr;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncFileInfo;
import com.huawei.vmf.adapter.framework.syncdata.IFeatureSyncHandle;
import com.huawei.vmf.adapter.framework.syncdata.SyncRequestTypeEnum;
import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncRpcReq;
import com.huawei.vmf.adapter.framework.syncdata.impl.ISyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncDataProcessorUtilty;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.SyncDataProcessorActionAdapter;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public final class SyncDataProcessorAPI {
    
    private final int devId;
    
    private final boolean isFirstSync;
    
    /**
     * Filled only by the constructors; notified in registration order.
     */
    private final Collection<ISyncDataProcessorObserver> _observers = new ArrayList<ISyncDataProcessorObserver>();
    
    /**
     * Consulted only while no DataSyncProcessNode is attached.
     */
    private boolean _isCanceled = false;
    
    private DataSyncProcessNode dataSyncProcessNode;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncDataProcessorAPI.class);
    
    /**
     * Passed to the upload notifications and the resource push. It must be set when the attached
     * node supports sync13 or YANG, because processFeatures then reads its failed-feature list.
     */
    private DataSyncSNNode devSyncInfo = null;
    
    private boolean autoDeleteSyncZipFile = true;
    
    /**
     * Serial 0 and the empty time below are used only to build the placeholder node.
     */
    private static final long TARGET_SERIAL = 0;
    
    private static final String TARGET_SERIAL_TIME = "";
    
    private static final String FULL_SYNC_KEY = "fullSync_";
    
    private boolean isNotifyChg = true;

    private static class NullDataSyncProcessNode extends DataSyncProcessNode {

        protected NullDataSyncProcessNode(int devID, long targetSerial, String targetSerialTime) {
            super(devID, SyncRequestTypeEnum.FULL_SYNC, Collections.emptyList(), targetSerial, targetSerialTime, false);
        }

        @Override
        public boolean canCoverInRunningQueue(DataSyncProcessNode syncJob) {
            return false;
        }

        @Override
        public boolean canCoverInWaitQueue(DataSyncProcessNode syncJob) {
            return false;
        }

        @Override
        public ISyncTask<DataSyncProcessNode> getSyncDataByNetConfAbility(int ability, boolean hasAbility) {
            return null;
        }

        @Override
        public ISyncTask<DataSyncProcessNode> getSyncDataTask() {
            return null;
        }
    }

    /**
     * Change notification stays on with this constructor; a null observer array is tolerated.
     */
    public SyncDataProcessorAPI(int devID, boolean isFirstSync, ISyncDataProcessorObserver... observers) {
        this.devId = devID;
        this.isFirstSync = isFirstSync;
        if (observers != null) {
            this._observers.addAll(Arrays.asList(observers));
        }
        
    }
    
    public SyncDataProcessorAPI(int devID, boolean isFirstSync, boolean isNotifyChg,
        ISyncDataProcessorObserver... observers) {
        this.devId = devID;
        this.isFirstSync = isFirstSync;
        this.isNotifyChg = isNotifyChg;
        if (observers != null) {
            this._observers.addAll(Arrays.asList(observers));
        }
        
    }
    
    /**
     * Has no effect once a node is attached, since cancellation is then read from the node. It is
     * checked before each feature and each handler, so a running handler finishes.
     */
    public void cancel() {
        this._isCanceled = true;
    }
    
    /**
     * Throws VMFException 1107498880 when the path is not a regular file, and also when dependency
     * sorting drops every requested feature.
     */
    public Map<String, Integer> processFeatures(Collection<String> featureNames, String zipFilePath,
        Context totalContext) throws VMFException {
        if (!FileGenerator.generate(zipFilePath).isFile()) {
            throw new VMFException(1107498880,
                CommonUtil.getRelativePath(zipFilePath) + " is not a file");
        }
        long start = System.currentTimeMillis();
        try {
            Map<String, FullSyncFileInfo> featureDatas =
                SyncDataProcessorUtilty.getFullSyncFileInfos(zipFilePath, featureNames.size());
            // Must run before the feature loop so handlers see the per-feature request text on the
            // node.
            processReqFeatureDatas(featureDatas, totalContext);
            
            return processFeatures(featureNames, featureDatas, totalContext);
        }
        finally {
            // 如果没有任何显示修改的MO，而在取dn的时候，会去底层取，就会导致部分MO实际没有给外部发消息。
            // Begin notify of full-sync Context: Adding DN [.....] to MOChangePublisher as created
            // 所以，如果没有任何真实变化的MO，则不触发neUploadNotify，也不触发notifyChanges
            if (!totalContext.getAllChanges().isEmpty() && isNotifyChg) {
                // Runs even after an exception, but only when the context recorded changes and
                // notification is enabled. A first sync sends only the upload notification.
                neUploadNotify(totalContext);
                if (!isFirstSync) {// 首次采集不用发送通知
                    LOGGER.error("Begin notify changes of full-sync " + totalContext);
                    MOChangePublisher.getInstance().notifyChanges(totalContext);
                    LOGGER.error("End notify changes of full-sync " + totalContext);
                }
            }
            // The unpacked folder is the zip name cut at its last ".zip", compared
            // case-insensitively: "/tmp/NE_5.ZIP" gives "/tmp/NE_5". A name without ".zip" makes
            // substring throw here.
            String fullSyncZipFileName = FileGenerator.generate(zipFilePath).getName();
            File unzipParentFile = FileGenerator.generate(FileGenerator.generate(zipFilePath).getParent(),
                fullSyncZipFileName.substring(0, StringUtils.lowerCase(fullSyncZipFileName).lastIndexOf(".zip")));
            FileUtil.deleteFile(unzipParentFile);
            // 根据autoDeleteSyncZipFile判断是否删除原始上报文件
            if (autoDeleteSyncZipFile && !SyncCollectorDataSaveAPI.getInstance().isSupportSaveSyncFile()) {
                FileUtil.deleteFile(FileGenerator.generate(zipFilePath));
            }
            LOGGER.info("SyncDataProcessorAPI process end:[neID={}, elapse={}(ms)]", devId,
                System.currentTimeMillis() - start);
        }
    }
    
    /**
     * Returns quietly when the package has no "sync_full_rpc" entry or no node is attached.
     */
    public void processReqFeatureDatas(Map<String, FullSyncFileInfo> featureDatas, Context totalContext) {
        FullSyncFileInfo reqFileInfo = featureDatas.get("sync_full_rpc");
        if (null == reqFileInfo) {
            LOGGER.info("no sync_full_rpc in the reply package.");
            return;
        }
        
        if (null == dataSyncProcessNode) {
            LOGGER.info("dataSyncProcessNode value is null");
            return;
        }
        
        FullSyncRpcReq req = new FullSyncRpcReq(null,
            reqFileInfo.getZipEntryFileInfoByKey("sync_full_rpc.xml"),
            "sync_full_rpc.xml");
        Map<FeatureName, String> featureReqText = req.getFeatureReqText();
        dataSyncProcessNode.setFeaturesSyncReqInfo(featureReqText);
    }
    
    /**
     * An attached node's state overrides cancel().
     */
    private boolean isCanceled() {
        if (dataSyncProcessNode != null) {
            return dataSyncProcessNode.isCanceled();
        }
        return _isCanceled;
    }
    
    private void neUploadNotify(Context changeCollector) {
        if (isFirstSync) {
            // 设备在线首次采集后发送通知
            SyncDataProcessorActionAdapter.neUploadNotify(devSyncInfo, changeCollector);
        }
        else {
            // 设备非首次同步后发送通知
            SyncDataProcessorActionAdapter.neEveryTimeUploadNotify(devSyncInfo, changeCollector);
        }
    }
    
    private void notify(String featureName, int result) {
        for (ISyncDataProcessorObserver observer : _observers) {
            observer.onFeatureProcessed(featureName, result);
        }
    }
    
    /**
     * Returns 0 on success. Otherwise it returns 1107497885 if canceled, 1107497873 if the feature
     * has no data, 1107497880 if it has no handlers, or the first nonzero handler code, which
     * stops the remaining handlers.
     */
    private int processFeature(String featureName, FullSyncFileInfo fullSyncFileInfo, Context totalContext) {
        long start = System.currentTimeMillis();
        try {
            if (this.isCanceled()) {
                LOGGER.error("Feature SyncDataProcessor fail, {}'{} is canceled.", devId, featureName);
                return 1107497885;
            }
            if (null == fullSyncFileInfo) {
                LOGGER.error("There is no feature sync data file. featureName=" + featureName + ", devId=" + devId);
                return 1107497873;
            }
            Collection<IFeatureSyncHandle> featureSyncHandlers =
                SyncFeatureInfoMgr.getInstance().getFeatureSyncHandlers(featureName);
            if (CollectionUtils.isEmpty(featureSyncHandlers)) {
                LOGGER.error("featureSyncHandle is null, FeaturName is:" + featureName + ", deviceId=" + devId);
                return 1107497880;
            }
            
            DataSyncProcessNode dataNode = this.dataSyncProcessNode == null
                ? new NullDataSyncProcessNode(devId, TARGET_SERIAL, TARGET_SERIAL_TIME) : this.dataSyncProcessNode;
            for (IFeatureSyncHandle featureSyncHandler : featureSyncHandlers) {
                if (this.isCanceled()) {
                    LOGGER.error("Feature SyncDataProcessor fail, {}'{} is canceled.", devId, featureName);
                    return 1107497885;
                }
                int errorCode = featureSyncHandler.fullSyncHandler(dataNode, fullSyncFileInfo, totalContext);
                if (0 != errorCode) {
                    LOGGER.error("Feature SyncDataProcessor fail, devId=" + devId + ", FeaturName=" + featureName
                        + ", featureSyncHandler=" + featureSyncHandler.getClass().getName());
                    return errorCode;
                }
            }
            return 0;
        }
        finally {
            // Releases the feature data on every exit path, including early returns.
            if (fullSyncFileInfo != null) {
                fullSyncFileInfo.clear();
            }
            LOGGER.info("SyncDataProcessorAPI process end:[neID={}, feature={}, elapse={}(ms)]",
                devId, featureName, System.currentTimeMillis() - start);
        }
    }
    
    /**
     * Order comes from the device's feature-reliance map. Every result is stored in the returned
     * map keyed by feature name.
     */
    private Map<String, Integer> processFeatures(Collection<String> featureNames,
        Map<String, FullSyncFileInfo> featureDatas, Context totalContext) throws VMFException {
        Map<String, List<String>> featureRelyInfos =
            SyncFeatureInfoMgr.getInstance().getNetconfFullSyncFilters(devId).getFeatureRelyInfos();
        List<String> sortedSyncFeatures = SyncDataProcessorActionAdapter.getSortedSyncFeatures(
            new ArrayList<String>(featureNames),
            featureRelyInfos);
        
        if (sortedSyncFeatures.isEmpty() && !featureNames.isEmpty()) {
            LOGGER.error("no synchronize features info, devID={}", devId);
            throw new VMFException(1107498880, "getSortedSyncFeatures failed");
        }
        
        Map<String, Integer> featureResult = new HashMap<String, Integer>();
        Set<String> failedSyncFeatures = new HashSet<String>(sortedSyncFeatures.size());
        // 本次同步中已记录为处理失败的特性，直接作为失败特性处理
        if (dataSyncProcessNode != null
            && (dataSyncProcessNode.isSupportsync13() || isSupportYang(dataSyncProcessNode.getNeID()))) {
            String processFailFeatureLst = devSyncInfo.getProcessFailFeatureLstThisSync();
            if (null != processFailFeatureLst && !processFailFeatureLst.isEmpty()) {
                
                String[] processFailFeatureAry = processFailFeatureLst.split(",");
                for (String processFailFeature : processFailFeatureAry) {
                    failedSyncFeatures.add(processFailFeature);
                }
            }
        }
        for (String featureName : sortedSyncFeatures) {
            if (failedSyncFeatures.contains(featureName)) {
                LOGGER.warn("fail to handle feature = {}", featureName);
                featureResult.put(featureName, 1107497880);
                continue;
            }
            LOGGER.debug("sync feature is " + featureName);
            // A feature runs only if the reliance check passes against the failures recorded so
            // far. Otherwise it is failed with 1107497880, which can in turn block the features
            // that rely on it.
            if (SyncDataProcessorActionAdapter.isRelyFeatureSyncSuccess(featureRelyInfos, featureName,
                failedSyncFeatures)) {
                int result = processFeature(featureName, featureDatas.get(featureName), totalContext);
                notify(featureName, result);
                featureResult.put(featureName, result);
                if (result != 0) {
                    failedSyncFeatures.add(featureName);
                }
                // 本次featureName 处理成功，记录到成功处理的特性中
                if (result == 0) {
                    // Successes are recorded on the node stored in the context under
                    // "DataSyncProcessNode", not on the field. When the context has none,
                    // recording is skipped.
                    DataSyncProcessNode syncNode =
                        (DataSyncProcessNode)totalContext.getProperty("DataSyncProcessNode");
                    if (null == syncNode) {
                        continue;
                    }
                    // The success map is created lazily as a ConcurrentHashMap.
                    if (syncNode.getSucessProcessFeatures() == null) {
                        syncNode.setSucessProcessFeatures(new ConcurrentHashMap<String, String>());
                    }
                    syncNode.getSucessProcessFeatures().put(featureName, featureName);
                }
            }
            else {
                LOGGER.error("Feature SyncDataProcessor fail, devId=" + devId + ", FeaturName=" + featureName);
                notify(featureName, 1107497880);
                featureResult.put(featureName, 1107497880);
                failedSyncFeatures.add(featureName);
            }
        }
        // The resource push happens only when no feature was pre-failed, failed a dependency or
        // failed in its own handler.
        if (CollectionUtils.isEmpty(failedSyncFeatures)) {
            // 本次同步全部成功
            boolean hasChanedRes = true;
            ResPushMgr.getInstance().push(hasChanedRes, devId, devSyncInfo);
        }
        return featureResult;
    }

    /**
     * Returns false when no YANG extension point is registered.
     */
    private boolean isSupportYang(Integer devID) {
        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        boolean isSupportYang = false;

        if (yangModelObj != null) {
            isSupportYang = ((IYangModelExtPoint) yangModelObj).isSupportYang(devID, null);
        }
        
        return isSupportYang;
    }
    
    /**
     * Only the finally block of processFeatures reads this flag, so it must be set beforehand.
     */
    public void setAutoDeleteSyncZipFile(boolean autoDeleteSyncZipFile) {
        this.autoDeleteSyncZipFile = autoDeleteSyncZipFile;
    }
    
    public void setDataSyncProcessNode(DataSyncProcessNode dataSyncProcessNode) {
        this.dataSyncProcessNode = dataSyncProcessNode;
    }
    
    public void setDevSyncInfo(DataSyncSNNode devSyncInfo) {
        this.devSyncInfo = devSyncInfo;
    }
    
}
