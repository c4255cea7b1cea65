/*
 * Runs one incremental configuration sync job for a device and records the outcome on the job and
 * on the device's DataSyncSNNode. handle first uses configuration and trap support to decide
 * whether to fetch increments at all. When it does, it builds a subtree filter from the job's
 * feature list, asks the device over NETCONF for changes between the NM serial number and the
 * job's target, and passes the reply to handleFlowIDChange. That method either queues a newer job
 * through IncressSyncQuartzJob or calls handleResult, which feeds each feature's data to its
 * registered handlers under a device lock, then advances and persists the serial numbers and
 * publishes collected MO changes.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.device.AdapterRpcReplyUtil;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.IFeatureSyncHandle;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.trapadmin.TrapConfigInfoMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.netconf.service.IncreSyncServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 增量同步实现<br/>
 */
public class IncreSyncTask implements ISyncTask<DataSyncProcessNode> {
    /**
     * log句柄
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(IncreSyncTask.class);

    /**
     * Key of the entry that isSupportIncreSync reads from the upper-cased application's user
     * config.
     */
    private static final String IS_SUPPORT_INCRESYNC = "isSupportIncreSync";

    private static final String SUPPORT_INCRESYNC_YES = "1";

    /**
     * Each normal return ends at progress 100, either directly or through setProcessResult, where
     * 0 means success. Device and NETCONF failures are rethrown as VMFException after the client
     * is told the sync failed. Any client obtained here is closed on every path.
     */
    @Override
    public void handle(DataSyncProcessNode syncJob) throws VMFException {
        INetconfClient client = null;
        String ip = "";
        DataSyncSNNode devSyncInfo = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(syncJob.getNeID(),
                syncJob.getPlatformType().getType());
        // Support is resolved once per job; outside weblct this reads the user config store.
        boolean isSupportIncreSync = isSupportIncreSync();
        if (null == devSyncInfo) {
            syncJob.setProcessResult(1107498878, "DataSyncSNNode is null", 100);
            return;
        }
        // The range to fetch runs from the serial number the NM has already applied (source) to
        // the one the job wants to reach (target).
        long sourceFlowID = devSyncInfo.getCurNMSerialNum();
        long targetFlowID = syncJob.getTargetSerialNum();
        //不支持增量并且不支持INCONSISTENT_EVENT_LOG,需要查询这顺序号范围内数据库是否有变化，有变化则通知客户端同步失败
        if (!isSupportIncreSync && !TrapConfigInfoMgr.getInstance().isSupportInconsistentTrap(syncJob.getNeID())) {
            LOGGER.info("INC_SYNC increSyncTask handleResultWithDBNoChange start. devID = {} sourceFlowID = {} " +
                    "targetFlowID={}", syncJob.getNeID(), sourceFlowID, targetFlowID);
            // Without incremental support or inconsistent-event traps no data is fetched. The
            // range is only checked for recorded config changes, and the client is warned if there
            // were any. The serial numbers are then advanced to the target anyway, so the job
            // itself is marked successful.
            handleResultWithDBNoChange(syncJob, devSyncInfo, sourceFlowID, targetFlowID);
            syncJob.setProcessResult(0, null, 100);
            return;
        }
        //不支持增量直接返回处理成功
        if(!isSupportIncreSync){
            // With inconsistent-event trap support but no incremental support, the job succeeds
            // without touching the serial numbers or the device.
            syncJob.setProcessResult(0, null, 100);
            return;
        }
        try {
            //只有设备上Flowid大于网管上的Flowid时，才需要进行增量同步
            if (sourceFlowID >= targetFlowID) {
                LOGGER.error("INC_SYNC sourceFlowID:{} >= targetFlowID:{}", sourceFlowID,
                        targetFlowID);
                // Example: source 120 with target 120, or source 130 with target 120, gives result
                // 4 and no NETCONF call, since there is no forward range to request.
                syncJob.setProcessResult(4, null, 100);
                return;
            }
            //获取设备IP地址
            ip = Activator.getDeviceService().getDevIPByID(syncJob.getNeID());
            if (!StringUtils.hasText(ip)) {
                LOGGER.warn("INC_SYNC can't get ip from device:{}", syncJob.getNeID());
                syncJob.setProcessResult(1107498878, null, 100);
                return;
            }
            // An empty filter means nothing is requested; the job ends at progress 100 with its
            // process result left as it was.
            String content = increaseSynchronizeFilter(syncJob);
            if (!StringUtils.hasText(content)) {
                LOGGER.warn("INC_SYNC no support feature of device={}", syncJob.getNeID());
                syncJob.setProgress(100);
                return;
            }
            // Obtained per job and closed in the finally block below, whether the call succeeds or
            // throws.
            client = Activator.getService(INetconfClientFactory.class).getNetconfClient(
                    new NetconfAccessInfo(syncJob.getNeID(), ip), this.getClass().getName());
            // Configured reply limit passed to syncIncrement together with the range; how the
            // limit is applied is up to the NETCONF client.
            int relpyLimit = SyncConfigInfoMgr.getInstance().getIncressSyncRelpyLimit();
            IRpcReply rpcReply = client.syncIncrement(FilterType.SUBTREE, content, sourceFlowID, targetFlowID,
                    relpyLimit);
            if (null == rpcReply) {
                LOGGER.error("INC_SYNC rpcReply is null. {}", syncJob);
                syncJob.setProgress(100);
                return;
            }
            // This call may queue a newer job instead of applying this reply; see
            // handleFlowIDChange.
            handleFlowIDChange(rpcReply, syncJob, devSyncInfo, targetFlowID);

            // Success needs both a zero process result and an empty failed-feature list on the
            // sync node; handleResult records failures in both places.
            boolean result = (syncJob.getProcessResult() == 0
                    && !StringUtils.hasLength(devSyncInfo.getProcessFailFeatureLst()));
            LOGGER.info("INC_SYNC increSyncTask result : {}", result);
            if (!result) {
                Activator.getDeviceService().sendMessageToClient(syncJob.getNeID(), result);
            }
        } catch (DeviceOperationException e) {
            // Device and NETCONF failures notify the client of a failed sync before being wrapped,
            // keeping the original error code.
            Activator.getDeviceService().sendMessageToClient(syncJob.getNeID(), false);
            throw new VMFException(e.getErrorCode(), e);
        } catch (NetconfException e) {
            Activator.getDeviceService().sendMessageToClient(syncJob.getNeID(), false);
            throw new VMFException(e.getErrorCode(), e);
        } catch (VMFException e) {
            // Other VMFException failures are rewrapped with the same error code but, unlike the
            // two cases above, the client is not notified here.
            throw new VMFException(e.getErrorCode(), e);
        } finally {
            if (null != client) {
                client.close();
            }
        }
        // Reached only when no exception escaped, including the path where handleFlowIDChange
        // queued a newer job instead of applying the reply.
        syncJob.setProgress(100);
        return;
    }

    /**
     * 处理nm增量消息请求
     * @param rpcReply 设备返回
     * @param syncJob 同步作业
     * @param devSyncInfo 设备同步流水号管理
     * @param targetFlowID 设备最新流水号
     * @throws VMFException VMF异常
     */
    private void handleFlowIDChange(IRpcReply rpcReply, DataSyncProcessNode syncJob, DataSyncSNNode devSyncInfo,
            long targetFlowID) throws VMFException {
        // Config change serial numbers that IncreSyncServiceMgr has recorded for this device.
        List<Long> configflowIDs = IncreSyncServiceMgr.getInstance().getDevIncreConfigNumList(syncJob.getNeID());
        if(!CollectionUtils.isEmpty(configflowIDs)){
            // Sorts the returned list in place in descending order, so the first element is the
            // largest number.
            Collections.sort(configflowIDs, (first, second) -> second.compareTo(first));
            Long configflowID = configflowIDs.iterator().next();
            // Example: target 120 with recorded numbers [100, 130] sorts to [130, 100]. Since 130
            // > 120, a new job aiming at 130 is queued and this reply is not applied. With [100,
            // 110] the reply goes to handleResult as usual.
            if(configflowID > targetFlowID){
                LOGGER.info("INC_SYNC configflowID>targetFlowID.devID=" + syncJob.getNeID() + ""
                        + ",configflowID=" + configflowID + ",targetFlowID=" + targetFlowID);
                DataSyncSNNode dataSyncSNNode = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(syncJob.getNeID(),
                        syncJob.getPlatformType().getType());
                // The new job takes the serial-number init time from a fresh read of the sync
                // node. It goes to the delayed queue, which (with a positive delay) keeps it only
                // if its target beats the one cached for the device.
                DataSyncProcessNode nodeJob = DataSyncProcessNode.createIncrSyncJob(syncJob.getNeID(), null,
                        configflowID, dataSyncSNNode.getSerialNumInitTime(), false);
                IncressSyncQuartzJob.getInstance().notifyIncreChanges(nodeJob);
                return;
            }
        }
        // Reached when no changes were recorded, or when the largest recorded number does not
        // exceed the target.
        handleResult(rpcReply, syncJob, devSyncInfo);
    }

    /**
     * 判断是否支持增量同步<br>
     * @return 是否支持增量同步
     */
    private boolean isSupportIncreSync() {
        // Defaults to supported; weblct returns true without reading config.
        boolean result = true;
        if (DefaultConstants.getAppName().equals("weblct")) {
            return result;
        }

        String appName = VmfCommonContants.APP_NAME;
        String flag = CommonDBInfoUtil.getUserCfgInfo(StringUtil.toDefaultLocaleUpperCase(appName),
            IS_SUPPORT_INCRESYNC);
        // Only a non-empty stored flag overrides the default; an absent or empty entry keeps
        // support on.
        if (StringUtils.hasLength(flag)) {
            result = !SUPPORT_INCRESYNC_YES.equals(flag);
        }
        return result;
    }

    /**
     * 处理NMSerialNum变化</br>
     * 若不支持增量同步,且不支持inconsistenEventlog的情况下 NEsSerialNum变化,会去查询NELogChangeRecord
     * 若查询结果不为空则通知客户端同步失败,随后将同步流水号更新为目标流水号
     *
     * @param syncJob 同步作业
     * @param devSyncInfo 设备同步流水号管理
     * @param sourceFlowID NMSerialNum目前最大值
     * @param targetFlowID NEsSerialNum目前最大值
     * @throws VMFException VMF异常
     */
    private void handleResultWithDBNoChange(DataSyncProcessNode syncJob, DataSyncSNNode devSyncInfo, long sourceFlowID,
            long targetFlowID) throws VMFException {
        List<Long> flowIDs = IncreSyncServiceMgr.getInstance().getDevIncreConfigNumList(syncJob.getNeID());
        // Narrows the device's recorded change numbers to those in the source-target range; how
        // the bounds are treated is up to getDevFlowIDRangList.
        List<Long> devFlowIDs = IncreSyncServiceMgr.getInstance().getDevFlowIDRangList(sourceFlowID, targetFlowID,
            flowIDs);
        //当devFlowIDs不为空时，代表网元在这段范围内发生了数据变化，需要返回同步失败
        if (!CollectionUtils.isEmpty(devFlowIDs)) {
            LOGGER.info("INC_SYNC increSyncTask handleResultWithDBNoChange devFlowIDs is not empty. devID = "
                    + syncJob.getNeID() + " sourceFlowID = " + sourceFlowID + " targetFlowID=" + targetFlowID
                    + " devFlowIDs=" + devFlowIDs);
            // A recorded change inside the range means configuration moved without being fetched,
            // so the client is told the sync failed.
            Activator.getDeviceService().sendMessageToClient(syncJob.getNeID(), false);
        }
        // The NM serial number is advanced to the target whether or not changes were found. The
        // device serial number and the node are then persisted.
        devSyncInfo.setCurNMSerialNum(syncJob.getTargetSerialNum());
        SerialNumMgr.updateCurDevSerialNum(devSyncInfo, syncJob.getTargetSerialNum(),
                syncJob.getTargetSerialTime());
        SyncNodeInfoMgr.getInstance().updateSyncNodeInfo(devSyncInfo);
        // Clears this device's recorded change numbers between source and target.
        IncreSyncServiceMgr.getInstance().removeDevIncreConfigNumList(syncJob.getNeID(), sourceFlowID, targetFlowID);
    }

    /**
     * 处理rpcReply内容,批量下发到MO
     *
     * @param rpcReply 设备返回消息
     * @param syncJob 同步作业
     * @param devSyncInfo 设备同步流水号管理
     * @throws VMFException VMF异常
     */
    private void handleResult(IRpcReply rpcReply, DataSyncProcessNode syncJob, DataSyncSNNode devSyncInfo)
            throws VMFException {
        // Holds the last handler's return value; a nonzero value after a feature's handlers keeps
        // that feature in failFeatures.
        int ret = 0;
        int devID = syncJob.getNeID();
        // A rejected reply marks the job failed at progress 100 and throws; handle catches it,
        // notifies the client and rethrows.
        if (!rpcReply.isOK()) {
            syncJob.setProcessResult(1107497884, null, 100);
            throw new DeviceOperationException(devID, rpcReply);
        }
        // rspMap<featureName,Map<targetId,<RPC回复内容集合>>>
        Map<String, Map<Integer, Collection<String>>> rspMap = AdapterRpcReplyUtil.parseRpcReplyContext(CommonUtil
                .genList(rpcReply));
        // Every feature in the reply starts out marked as failed and is removed once its handlers
        // succeed. Anything still listed when the loop ends, or when a handler throws, counts as
        // failed in the finally block.
        List<String> failFeatures = new ArrayList<String>(rspMap.keySet());
        IDeviceService service = Activator.getDeviceService();
        // Collects MO changes from all handlers so they are published once, after the device is
        // unlocked.
        Context changeCollector = new Context();
        try {
            // Locking happens inside the try, so the finally block still updates serial numbers,
            // unlocks and publishes if a handler throws.
            service.lockDevice(syncJob.getNeID());
            // 遍历每个特性下发增量配置数据
            for (Map.Entry<String, Map<Integer, Collection<String>>> mapEntry : rspMap.entrySet()) {
                String featureName = mapEntry.getKey();
                // After cancellation, each remaining feature is skipped with a nonzero ret, so it
                // stays in failFeatures.
                if (syncJob.isCanceled()) {
                    ret = 1107497885;
                    LOGGER.error("INC_SYNC Feature Sync Incre Data fail, {}'{} is canceled.", devID,
                            featureName);
                    continue;
                }
                Map<Integer, Collection<String>> featureSyncContents = mapEntry.getValue();
                // 该特性下无增量配置数据
                if (CollectionUtils.isEmpty(featureSyncContents)) {
                    LOGGER.info("INC_SYNC feature data is empty. featureName={}, devId={}", featureName, devID);
                    continue;
                }
                // Handlers run in list order, and each one gets the same content map and change
                // collector.
                List<IFeatureSyncHandle> featureSyncHandlers = SyncFeatureInfoMgr.getInstance().getFeatureSyncHandlers(
                        featureName);
                if (CollectionUtils.isEmpty(featureSyncHandlers)) {
                    LOGGER.error("INC_SYNC increment synchronize feature handler is null:{}", featureName);
                    // A feature with no registered handler is taken out of failFeatures, so it
                    // does not fail the sync.
                    failFeatures.remove(featureName);
                    continue;
                }
                // 依次交给特性同步处理器处理
                for (IFeatureSyncHandle featureSyncHandler : featureSyncHandlers) {
                    if (syncJob.isCanceled()) {
                        ret = 1107497885;
                        LOGGER.error("INC_SYNC Feature Sync Incre Data fail, {}'{} is canceled.", devID,
                                featureName);
                        break;
                    }
                    // The first nonzero return stops the remaining handlers for this feature.
                    ret = featureSyncHandler.increaseSyncHandler(syncJob, featureSyncContents, changeCollector);
                    if (0 != ret) {
                        LOGGER.error("INC_SYNC Feature SyncDataProcessor fail, " + "featureName=" + featureName
                                + ", featureSyncHandler=" + featureSyncHandler.getClass().getName());
                        break;
                    }
                }
                // 注意释放内存
                featureSyncContents.clear();
                // The content map has just been cleared, so handlers must not keep it after
                // returning; ret here is the last handler's result for this feature.
                if (0 == ret) {
                    failFeatures.remove(featureName);
                }
            }
        } finally {
            // Example: features A and B where B's handler returns nonzero leave failFeatures =
            // [B]. The NM serial number is then not advanced, B is serialized into the node's
            // failed list, and the job gets an error code.
            boolean isAllSucceed = failFeatures.isEmpty();
            if (isAllSucceed) {
                devSyncInfo.setCurNMSerialNum(syncJob.getTargetSerialNum());
            } else {
                String fails = SyncFeatureInfoMgr.serializeFeatures(failFeatures);
                devSyncInfo.setProcessFailFeatureLst(fails);
                syncJob.setProcessResult(1107499874, null, 100);
            }
            // Only applications whose name contains v8trans get a result message from here;
            // elsewhere handle sends one when the sync did not succeed.
            if (DefaultConstants.getAppName().contains("v8trans")) {
                Activator.getDeviceService().sendMessageToClient(syncJob.getNeID(), isAllSucceed);
            }
            // The device serial number and the node are persisted in both outcomes, before the
            // device is unlocked.
            SerialNumMgr.updateCurDevSerialNum(devSyncInfo, syncJob.getTargetSerialNum(),
                    syncJob.getTargetSerialTime());
            SyncNodeInfoMgr.getInstance().updateSyncNodeInfo(devSyncInfo);
            service.unlockDevice(syncJob.getNeID());
            // 发送特性事件
            if (!changeCollector.getAllChanges().isEmpty()) {
                // Collected changes are published whenever any handler recorded one, even if some
                // features failed.
                MOChangePublisher.getInstance().notifyChanges(changeCollector);
            }
        }
    }

    /**
     * Builds one NETCONF subtree filter by concatenating each job feature's filter content in list
     * order.
     */
    private String increaseSynchronizeFilter(DataSyncProcessNode syncJob) {
        List<String> featureNames = syncJob.getProcessFeatureLst();
        StringBuilder buf = new StringBuilder();
        for (String string : featureNames) {
            buf.append(NetconfSyncMessageHelper.getNetconfSyncFilterContent(string, null));
        }
        // An empty feature list yields an empty string, which handle treats as nothing to sync.
        return buf.toString();
    }
}
