/*
 * Runs the data-processing stage of a device full sync for a DataSyncProcessNode job and publishes
 * the outcome. preExecute rejects finished jobs and sets progress to 62. processTarget orders the
 * job's features by dependency, locks the device and runs SyncDataProcessorAPI, whose per-feature
 * callback advances progress and collects failures. Its finally block always sets the final
 * result, unlocks the device, updates sync status, serial numbers and unsynced-item records, and
 * disposes of the sync file. cancelProcessThread handles a timeout: it sets the shared timeout
 * flag, which the failure callback reads, and records the unfinished features as unsynced. Static
 * helpers send device-ready notifications to other services on a thread pool.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.commextend.nesyncstatemgr.CNESyncStateMgr;
import com.huawei.commextend.nesyncstatemgr.CUnSyncItem;
import com.huawei.commextend.nesyncstatemgr.CUnSyncNE;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnPMSDevInfoRpt;
import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncInfo;
import com.huawei.vmf.adapter.framework.syncdata.INEUploadHandler;
import com.huawei.vmf.adapter.framework.syncdata.NEUploadHandlerHolder;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.SyncRequestTypeEnum;
import com.huawei.vmf.adapter.framework.syncdata.api.ISyncDataProcessorObserver;
import com.huawei.vmf.adapter.framework.syncdata.api.SyncCollectorDataSaveAPI;
import com.huawei.vmf.adapter.framework.syncdata.api.SyncDataProcessorAPI;
import com.huawei.vmf.adapter.framework.syncdata.impl.DefaultSyncService;
import com.huawei.vmf.adapter.framework.syncdata.impl.IncressSyncQuartzJob;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncDataProcessorUtilty;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.util.FileUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.common.util.JsonUtil;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.vmf.netconf.service.IncreSyncServiceMgr;
import com.huawei.wrap.WrapUtil;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.FutureTask;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Overrides the adapter hooks preExecute, processTarget, postExecute, cancelProcessThread and
 * getTimeout for DataSyncProcessNode jobs; the static helpers can be called without an instance.
 */
public class SyncDataProcessorActionAdapter extends AbstractActionAdapter implements IActionAdapter<DataSyncProcessNode>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncDataProcessorActionAdapter.class);
    
    /**
     * 设备变更事件通知
     */
    public static final int PMS_DEV_ADD_AUTO_TASK_NTFN = 11535723;
    
    /**
     * Reason code stamped on every CUnSyncItem this class adds or removes, so both calls match
     * items by the same reason.
     */
    private static final int UPLOAD_FAILED = 2;
    
    /**
     * IP底层子系统名 
     */
    public static final String IP_BASE_SUBSYSTEM = "IP_BASE";
    
    /**
     * 是否支持设备自动创建参数项 
     */
    public static final String AUTO_CREATE_ITEMNAME = "IPCOMMON_DEVSTAT_AUTO_CREATE";
    
    /**
     * 是否支持设备自动创建 
     */
    public static final String SUPPORT_AUTO_CREATE = "1";

    /**
     * Sentinel item ID added to the removal set in removeUnSyncNE only when every configured
     * feature was synced.
     */
    private static final int UNKNOWN = Integer.MAX_VALUE;
    
    /**
     * Cleared at the start of processTarget, set by cancelProcessThread and read through
     * handleFeatureSyncFail from the processor callback, so failures reported after a cancel get a
     * different result code.
     */
    private boolean timeout = false;

    /**
     * 获取排序后的特性
     * @param syncFeatures 特性
     * @param featureRelyInfos 特性-依赖特性关系
     * @return 排序后的特性集合
     */
    public static List<String> getSortedSyncFeatures(List<String> syncFeatures, 
        Map<String, List<String>> featureRelyInfos)
    {
        // Reorders syncFeatures in place and returns the same list, so callers that need the
        // original order must pass a copy (the instance overload does). Example: [A, B, C] with A
        // relying on C gives A at 0 and C at 2; A is removed, giving [B, C], then inserted at 2,
        // giving [B, C, A].
        Iterator<Map.Entry<String, List<String>>> iterator = featureRelyInfos.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry<String, List<String>> entry = iterator.next();
            // Features not being synced, or with no dependency list, keep their place.
            if ((!syncFeatures.contains(entry.getKey())) || (CollectionUtils.isEmpty(entry.getValue())))
            {
                continue;
            }

            int curIndex = syncFeatures.indexOf(entry.getKey());
            for (String relyFeature : entry.getValue())
            {
                int tmpIndex = syncFeatures.indexOf(relyFeature);
                
                // A dependency that is absent or already earlier than the feature needs no move.
                if (-1 == tmpIndex || curIndex >= tmpIndex)
                {
                    continue;
                }
                
                // After the removal the dependency shifts one slot left, so inserting at its old
                // index puts the feature directly after it.
                syncFeatures.remove(entry.getKey());
                syncFeatures.add(tmpIndex, entry.getKey());
                
                // Tracks the new position so any later dependency of the same feature is compared
                // against where it now sits.
                curIndex = tmpIndex;
            }
        }

        return syncFeatures;
    }

    /**
     * 判断依赖特性是否同步成功
     * @param featureRelyInfos 特性-依赖特性关系
     * @param featureName 特性名称
     * @param failedSyncFeatures 同步失败的特性集合
     * @return 同步是否成功
     */
    public static boolean isRelyFeatureSyncSuccess(Map<String, List<String>> featureRelyInfos, String featureName,
        Set<String> failedSyncFeatures)
    {
        // With no failures there is nothing to check, so the dependency map is not consulted.
        if (CollectionUtils.isEmpty(failedSyncFeatures))
        {
            return true;
        }

        // A feature without a dependency entry is treated as successful.
        List<String> relyFeatures = featureRelyInfos.get(featureName);
        if (CollectionUtils.isEmpty(relyFeatures))
        {
            return true;
        }

        // Only direct dependencies are checked; the first failed one makes the result false.
        for (String relyFeature : relyFeatures)
        {
            if (failedSyncFeatures.contains(relyFeature))
            {
                if (LOGGER.isErrorEnabled())
                {
                    LOGGER.error("dependant feature fail. featureName={}, relyFeature={}", featureName, relyFeature);
                }
                return false;
            }
        }
        return true;
    }
    
    /**
     * <notify otter the device is ready to use> not wait
     * @param devSyncInfo<设备信息，context>
     * @return void
     */
    public static void neUploadNotify(final DataSyncSNNode devSyncInfo, final Context ctx) {
        // Returns at once; the work runs on the shared ThreadPool, so the caller learns nothing of
        // its outcome.
        ThreadPool.getInstance().execute(() -> {
            // The general notification and handler callbacks always run first; the auto-create
            // event below depends on platform and configuration.
            notifyE2EAndNBIUpload(devSyncInfo, ctx);
            
            //只在V8支持设备自动创建
            if (isV8Router() && isSupportAntoCreateDevStat(IP_BASE_SUBSYSTEM, AUTO_CREATE_ITEMNAME)) {
                // Sent only when isV8Router is true and the IP_BASE auto-create configuration item
                // equals "1".
                notifyPmsDevCreate(devSyncInfo.getNeID());
            }
        });
    }
    
    /**
     * 异步通知采集服务重新加载设备
     * @param devSyncInfo 设备同步信息
     * @param ctx 上下文
     */
    public static void neEveryTimeUploadNotify(final DataSyncSNNode devSyncInfo, final Context ctx) {
        // Fire-and-forget reload request to the collector service; the request runs on the thread
        // pool and its result is only logged.
        ThreadPool.getInstance().execute(() -> {
            // Every reload request carries the User-Agent header; the other branch adds a routing
            // header.
            HashMap<String, String> idmapHeader = new HashMap<>(1);
            idmapHeader.put("User-Agent", "vmf");
            String reloadUrl;
            // 非V8时使用另一uri，并在请求头中携带采集组
            if (isV8Router()) {
                reloadUrl = "/rest/ipinvcollectorservice/v1/notice/reload/";
            } else {
                // The filter value is the partition name returned by queryCollectorGroup for a
                // resource ID built from the procHandle system property. On any lookup failure it
                // is an empty string, and the request is still sent.
                idmapHeader.put("XX-Forward-Filter", "filter=group,"
                        + "value=" + queryCollectorGroup("IpPtnV8InvCollectorService_0_"
                                + Integer.valueOf(System.getProperty("procHandle"))) + ", "
                        + "policy=limit");
                reloadUrl = "/rest/ipptnv8invcollectorservice/v1/notice/reload/";
            }
            // The NE ID is appended as the last path segment of whichever reload URI was chosen.
            String url = WrapUtil.getIRBaseURL() + reloadUrl + devSyncInfo.getNeID();
            try {
                // A null response, status 200 and any other status are each only logged; nothing
                // is retried.
                IRWebResponse restResp = IRWebClient.get(url, idmapHeader);
                if (null == restResp) {
                    LOGGER.error("Query failed,response is null. url={}", url);
                } else if (restResp.getStatusLine().getStatusCode() == 200) {
                    LOGGER.info("Notice to inv success. {}", url);
                } else {
                    LOGGER.error("Notice to inv failed. url:{}, status:{}, content:{}.",
                            url, restResp.getStatusLine().getStatusCode(), restResp.getContent());
                }
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        });
    }
    
    /**
     * Resolves the collector partition name through the router driver lookup; returns an empty
     * string on every failure path.
     */
    @SuppressWarnings("unchecked")
    private static String queryCollectorGroup(String resourceInnerId){
        try {
            // Asks the router for the driver URL registered for this resource and the ressyn
            // service path.
            String url = WrapUtil.getIRBaseURL() + "/rest/system-access/v1/router/driver/url?resourceInnerId=" 
                    + resourceInnerId + "&serviceUrl=/v1/ressyn";
            HashMap<String, String> idmapHeader = new HashMap<>(1);
            idmapHeader.put("Content-Type", "application/json;charset=UTF-8");
            IRWebResponse restResp = IRWebClient.get(url, idmapHeader);
            if (null == restResp) {
                LOGGER.error("Query collector driver group failed, response is null.");
                return "";
            } else if (restResp.getStatusLine().getStatusCode() == 200) {
                // The body is parsed as a JSON object whose "data" field must be a collection of
                // maps; a different shape throws and is caught below, giving "".
                Object data = ((Map<?, ?>) JsonUtil
                        .unMarshal(restResp.getContent(), Map.class)).get("data");
                Collection<Map<?, ?>> drivers = (Collection<Map<?, ?>>) data;
                if (!CollectionUtils.isEmpty(drivers)) {
                    // Only the first driver is used; String.valueOf turns a missing partitionName
                    // into the text "null".
                    String partitionName = String.valueOf(drivers.iterator().next().get("partitionName"));
                    LOGGER.info("Query collector driver group success, partitionName is {}.", partitionName);
                    return partitionName;
                }
            }
            // Reached on a non-200 status or on a 200 response with empty data.
            LOGGER.error("Query v8ptn collector driver group failed, status:{}, content:{}.",
                    restResp.getStatusLine().getStatusCode(), restResp.getContent());
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return "";
    }
    
    @Override
    public void postExecute(DataSyncProcessNode syncJob)
    {
        // Removes the job's data before reporting success with progress 100.
        SyncDataProcessorUtilty.deleteData(syncJob);
        syncJob.setProcessResult(0, StringUtils.EMPTY, 100);
    }
    
    /**
     * <notify otter the device is ready to use>
     * @param devID<设备号>
     * @return void
     */
    public static void notifyPmsDevCreate(int devID) {
        // No event is sent if the device info lookup throws or returns null.
        IDeviceService iDviceService = Activator.getDeviceService();
        DevSysInfo devSysInfo = null;
        try {
            devSysInfo = iDviceService.getDevSysInfo(devID);
        } catch (VMFException e) {
            if (LOGGER.isErrorEnabled()) LOGGER.error("getDevSysInfo error,devID:{}", devID);
            return;
        }
        if (devSysInfo == null) {
            LOGGER.error("getDevSysInfo is null,devID:{}", devID);
            return;
        }
        QAsnPMSDevInfoRpt qAsnPMSDevInfoRpt = new QAsnPMSDevInfoRpt();
        qAsnPMSDevInfoRpt.devId = devID;
        // Type and version IDs go through toString into BigInteger, which requires a decimal
        // integer string.
        qAsnPMSDevInfoRpt.devTypeId = new BigInteger(devSysInfo.getDevTypeID().toString());
        qAsnPMSDevInfoRpt.devVerTypeId = new BigInteger(devSysInfo.getDevVersionID().toString());
        // The product version is sent as UTF-8 bytes.
        qAsnPMSDevInfoRpt.strDevVersion = devSysInfo.getDevProductVersion().getBytes(Charset.forName("UTF-8"));

        try {
            // Sent as a non-reliable event; a failure is logged without details and not retried.
            new MdpSessionImpl().sendNoReliableEvent(PMS_DEV_ADD_AUTO_TASK_NTFN, qAsnPMSDevInfoRpt);
        } catch (VMFException e1) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("sendNoReliableEvent failed");
            }
        }
    }
    
    /**
     * <notify other manager the device is ready to use>
     * @param devSyncInfo<设备信息>
     * @return void
     */
    public static void notifyE2EAndNBIUpload(DataSyncSNNode devSyncInfo, Context ctx) {
        try {
            // The same NE ID is both the event payload and the target list of the reliable event.
            QAsnNEIDList qAsnReloadNERpt = new QAsnNEIDList();
            qAsnReloadNERpt.add(devSyncInfo.getNeID());
            List<Integer> neid = new ArrayList<Integer>();
            neid.add(devSyncInfo.getNeID());
            new MdpSessionImpl().sendReliableEvent(2191386, qAsnReloadNERpt, neid);

            // Handlers run only after the reliable event was sent; a VMFException there skips
            // every handler.
            List<INEUploadHandler> handlers = NEUploadHandlerHolder.getInstance().getListeners();
            if (!handlers.isEmpty()) {
                for (INEUploadHandler handler : handlers) {
                    try {
                        handler.neUploadNotify(devSyncInfo, ctx);
                    } catch (Exception e) {
                        // A failing handler is logged and the remaining handlers are still called.
                        LOGGER.error("error occor when call handler:{} {}", handler, e);
                    } 
                }
            }
        } catch (VMFException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("notify other mgr NE upload fail:devID={} {}", devSyncInfo.getNeID(),e);
            }
        }
    }
    
    @Override
    public boolean preExecute(DataSyncProcessNode syncJob)
    {
        // A finished job means an earlier stage ended it, so processing is refused.
        if (syncJob.isFinished())
        {
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info("synchronize job has occur error:{}", syncJob);
                
            }
            
            return false;
        }
        
        // Progress starts at 62 here; processTarget spreads 37 points over the features, reaching
        // 99, and its final result sets 100.
        syncJob.setProgress(62);
        return true;
    }
    
    private boolean isAllFeaturesSync(int devID, List<String> sortedSyncFeatures)
    {
        // An empty sorted list never counts as all features.
        if (CollectionUtils.isEmpty(sortedSyncFeatures))
        {
            return false;
        }
        
        List<String> allSyncFeatures = null;
        try
        {
            // A lookup failure is logged at info level and leaves the list null, which yields
            // false below.
            allSyncFeatures = SyncFeatureInfoMgr.getInstance().getSyncFeatureNames(devID);
        }
        catch (VMFException e)
        {
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info("getSyncFeatureNames ex. devID={} {}", devID, e);
            }
        }
        
        if (CollectionUtils.isEmpty(allSyncFeatures))
        {
            return false;
        }
        
        if (LOGGER.isInfoEnabled())
        {
            LOGGER.info("isAllFeaturesSync:{}, sortedSyncFeatures size:{} , allSyncFeatures size:{} , "
                            + "sortedSyncFeatures:{} ,allSyncFeatures:{}",
                    sortedSyncFeatures.size() == allSyncFeatures.size(),
                    sortedSyncFeatures.size(), allSyncFeatures.size(),
                    sortedSyncFeatures, allSyncFeatures);
            
        }
        
        // Compares counts only, not names; e.g. 3 sorted features against 3 configured ones gives
        // true.
        return sortedSyncFeatures.size() == allSyncFeatures.size();
    }
    
    
    @Override
    protected void cancelProcessThread(FutureTask<Void> future, DataSyncProcessNode syncJob)
    {
        try
        {
            // Set before cancelling, so failure callbacks that still arrive record the timeout
            // code.
            timeout = true;
            // Interrupts the processing task if it is running.
            future.cancel(true);
            Set<Integer> devIds = new HashSet<Integer>();
            devIds.add(syncJob.getNeID());
            // Cancels the device-level full sync for just this device.
            new DefaultSyncService().cancelDevFullSync(devIds);
            
            // 在unlockDevice之前添加到未同步列表
            addTimeOutUnSyncNE(syncJob);
            // Unlocks the device held by processTarget.
            Activator.getDeviceService().unlockDevice(syncJob.getNeID());
        }
        catch (Exception e)
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error("cancelProcessThread error!", e);
            }
        }
    }
    
    private void addTimeOutUnSyncNE(DataSyncProcessNode syncJob)
    {
        Map<String, Integer> featureIDInfos = null;
        try
        {
            // The filters supply the feature-name to item-ID map needed to record unsynced items.
            FullSyncInfo fullSyncInfo = 
                SyncFeatureInfoMgr.getInstance().getNetconfFullSyncFilters(syncJob.getNeID());  
            featureIDInfos = fullSyncInfo.getFeatureIDInfos();
        }
        catch (VMFException e)
        {
            // Without the ID map nothing can be recorded, so the sync files are deleted by prefix
            // and the job fails.
            FileUtil.deleteFileByKey(syncJob.getFtpServerVmfRootPath(), syncJob.getFullSyncZipFilePrefixName());
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error("getNetconfFullSyncFilters error. devId={} {}", syncJob.getNeID(), e);
            }
            
            syncJob.setProcessResult(1107498880, StringUtils.EMPTY, 100);
            return;
        }
        
        // Partial success: only features not in the success map are recorded, and the result uses
        // the same code processTarget uses when some features fail.
        if (syncJob.getSucessProcessFeatures() != null && !syncJob.getSucessProcessFeatures().isEmpty())
        {
            // 已有同步成功的特性，去掉同步成功的部分，更新未同步告警
            Set<String> syncFeatures = new HashSet<String>(syncJob.getProcessFeatureLst());
            // Remaining = features to process minus successful ones; e.g. {A, B, C} minus {A}
            // leaves {B, C}.
            syncFeatures.removeAll(syncJob.getSucessProcessFeatures().keySet());
            if (!CollectionUtils.isEmpty(syncFeatures))
            {
                addUnSyncNE(syncJob.getNeID(),
                        new ArrayList<String>(syncFeatures),
                        new ArrayList<String>(syncFeatures),
                        syncJob.getProcessFeatureLst(),
                        featureIDInfos);
            }
            // Set even when every feature had already succeeded and nothing was recorded.
            syncJob.setProcessResult(1107497873, null, 100);
        }
        else
        {
            // 未同步，更新未同步告警
            addUnSyncNE(syncJob.getNeID(),
                    syncJob.getProcessFeatureLst(),
                    syncJob.getProcessFeatureLst(),
                    syncJob.getProcessFeatureLst(),
                    featureIDInfos);
            syncJob.setProcessResult(1107497880, null, 100);
        }
    }
    
    @Override
    protected void processTarget(DataSyncProcessNode syncJob)
    {
        if (LOGGER.isInfoEnabled())
        {
            LOGGER.info("SyncDataProcessorActionAdapter process begin {}", syncJob);
        }
        
        // 任务已取消时，须调用 notifyCancelSuccess 表示数据同步对象结束
        timeout = false;
        
        // Returns without locking or touching sync state.
        if (syncJob.isCanceled())
        {
            syncJob.notifyCancelSuccess();
            return;
        }
        
        int devId = syncJob.getNeID();
        
        Map<String, List<String>> featureRelyInfos = null;
        Map<String, Integer> featureIDInfos = null;
        try
        {
            // Provides both the dependency map used for ordering and the item-ID map used for
            // unsynced records.
            FullSyncInfo fullSyncInfo = SyncFeatureInfoMgr.getInstance().getNetconfFullSyncFilters(devId);  
            featureRelyInfos = fullSyncInfo.getFeatureRelyInfos();
            featureIDInfos = fullSyncInfo.getFeatureIDInfos();
        }
        catch (VMFException e)
        {
            // Early failures pass false to dealSyncfile and set the same error code, with no
            // device lock taken yet.
            SyncCollectorDataSaveAPI.getInstance().dealSyncfile(syncJob.getFtpServerVmfRootPath(),
                    syncJob.getFullSyncZipFilePrefixName(),
                    syncJob.getFullSyncZipFileName(),
                    false);
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error("getNetconfFullSyncFilters error. devId={} {}", devId, e);
            }
            
            syncJob.setProcessResult(1107498880, StringUtils.EMPTY, 100);
            return;
        }
        
        // Ordered copy of the job's feature list; the job's own list is left unchanged.
        List<String> sortedSyncFeatures = getSortedSyncFeatures(syncJob, featureRelyInfos);
        
        // No features means nothing to process, so the job fails before locking.
        if (sortedSyncFeatures.isEmpty())
        {
            SyncCollectorDataSaveAPI.getInstance().dealSyncfile(syncJob.getFtpServerVmfRootPath(),
                    syncJob.getFullSyncZipFilePrefixName(),
                    syncJob.getFullSyncZipFileName(),
                    false);
            
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error("no synchronize features info, {}, featureRelyInfos:{}", syncJob, featureRelyInfos);
            }
            syncJob.setProcessResult(1107498880, StringUtils.EMPTY, 100);
            return;
        }
        
        // The sync node is looked up by device and platform type; its fail lists and serial
        // numbers are updated later in postProcess.
        DataSyncSNNode devSyncInfo =
                SyncNodeInfoMgr.getInstance()
                        .getDataSyncSNNode(devId, syncJob.getPlatformType().getType());
        if (null == devSyncInfo)
        {
            SyncCollectorDataSaveAPI.getInstance().dealSyncfile(syncJob.getFtpServerVmfRootPath(),
                    syncJob.getFullSyncZipFilePrefixName(),
                    syncJob.getFullSyncZipFileName(),
                    false);
           
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error("no synchronize device info, {}", syncJob);
            }
            
            syncJob.setProcessResult(1107498880, StringUtils.EMPTY, 100);
            
            return;
        }
        
        List<String> failedSyncFeatures = new ArrayList<String>();
        
        // 支持sync13或Yang时，以本次处理失败的特性初始化failedSyncFeatures
        if (syncJob.isSupportsync13() || isSupportYang(syncJob.getNeID()))
        {
            // Comma-separated feature names that failed in this sync; each token is used as is,
            // without trimming.
            String processFailFeatureLst = devSyncInfo.getProcessFailFeatureLstThisSync();
            
            if (null != processFailFeatureLst && !processFailFeatureLst.isEmpty()) 
            {
                String processFailFeatureAry[] = processFailFeatureLst.split(",");
                
                for (String processFailFeature : processFailFeatureAry)
                {
                    failedSyncFeatures.add(processFailFeature);
                }
            }
        }
        
        List<String> failedSyncToDBFeatures = new ArrayList<String>();
        List<String> successSyncToDBFeatures = new ArrayList<String>();
        
        long start = System.currentTimeMillis();
        int ret = 0;
        String detail = null;
        IDeviceService service = null;
        final Context totalContext = new Context();
        try
        {
            // The device stays locked from here until the finally block.
            service = Activator.getDeviceService();
            service.lockDevice(devId);
            // Each feature callback adds this share; e.g. 4 features give 9.25 points each, moving
            // progress from 62 to 99.
            final double progressUnit = 37D / Double.valueOf(sortedSyncFeatures.size());
            // A one-element array so the callback lambda can update the overall result.
            final int totalResult[] = {0};
            // Failures inherited from this sync start the overall result in the failed state.
            if (!failedSyncFeatures.isEmpty()) {
                totalResult[0] = 1107497873;
            }
            // A single-feature sync request is never treated as a first sync.
            boolean isFirstSync = devSyncInfo.isFirstSync()
                    && !SyncRequestTypeEnum.SINGLE_FEATURE_SYNC.equals(syncJob.getSyncRequestType());
            
            SyncDataProcessorAPI syncDataProcessorAPI = 
                new SyncDataProcessorAPI(devId, 
                    isFirstSync,
                    syncJob.isNotifyChg(),
                    (ISyncDataProcessorObserver) (featureName, result) -> {
                        // Called once per feature: a non-zero result marks the overall result
                        // failed and records the feature, and zero advances progress with the
                        // feature name as detail.
                        if (0 != result) {
                            totalResult[0] = 1107497873;
                            handleFeatureSyncFail(failedSyncFeatures, featureName, syncJob, progressUnit);
                        } else {
                            syncJob.setProcessResult(result, featureName, syncJob.getProgress() + progressUnit);
                        }
                    });
            
            syncDataProcessorAPI.setDataSyncProcessNode(syncJob);
            syncDataProcessorAPI.setDevSyncInfo(devSyncInfo);
            
            // Later processing can fetch the job from the context under the key
            // "DataSyncProcessNode".
            totalContext.addProperty("DataSyncProcessNode", syncJob);
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info("start to analysis sync-data, {}", syncJob);
            }
            
            // Processes the job's own feature list, not the sorted copy, and returns each
            // feature's DB result.
            Map<String, Integer> syncToDBFeaturesResult = syncDataProcessorAPI.processFeatures(syncJob.getProcessFeatureLst(),
                    syncJob.getSyncDataRspZipFilePath(),
                    totalContext);
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info("end to analysis sync-data, {}", syncJob);
            }
            // DB results only sort features into the two lists used for unsynced records; they do
            // not change ret.
            for(Map.Entry<String, Integer> entry : syncToDBFeaturesResult.entrySet())
            {
                if(entry.getValue() != 0)
                {
                    failedSyncToDBFeatures.add(entry.getKey());
                }
                else
                {
                    successSyncToDBFeatures.add(entry.getKey());
                }
            }
            // The overall result comes only from the callbacks and the inherited failures.
            ret = totalResult[0];
        }
        catch (VMFException e)
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error("Error occurs , device={} {}", devId, e);
            }
            
            // A VMFException supplies both the result code and the detail text.
            ret = e.getErrorCode();
            detail = e.getErrorMessage();
        }
        catch (Exception e)
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error("Error occurs when internal exception, device={} {}", devId, e);
            }
            
            // Any other exception uses the generic error code with no detail.
            ret = 1107498880;
        }
        catch (Throwable t)
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error("Runtime error occurs when internal exception, device={} {}", devId, t);
                
                ret = 1107498880;
            }
        }
        finally
        {
            // When every sorted feature failed, the partial-failure code becomes the all-failed
            // code; e.g. 3 features with 3 failures.
            if (sortedSyncFeatures.size() == failedSyncFeatures.size()
                    && 1107497873 == ret)
            {
                ret = 1107497880;
            }
            
            // Final result with progress 100; detail is null unless a VMFException supplied one.
            syncJob.setProcessResult(ret, detail, 100);
            // service is null only when getDeviceService itself threw, so an obtained service is
            // unlocked even if lockDevice failed.
            if (null != service)
            {
                service.unlockDevice(devId);
            }
            // Records the last success time for full or partial success before the fail list is
            // written.
            updateDevSyncStatus(devSyncInfo, syncJob, ret);
            // Evaluated before the loop below shrinks sortedSyncFeatures; afterwards the count
            // would no longer match.
            boolean isAllFeatures = isAllFeaturesSync(devId, sortedSyncFeatures);
            
            // Keeps the full ordered list for notifications and unsynced-item bookkeeping.
            List<String> tmpSortedSyncFeatures = new ArrayList<String>(sortedSyncFeatures);
            
            // Reduces sortedSyncFeatures in place to the failed features, which postProcess stores
            // as the device fail list.
            for (Iterator<String> iterator = sortedSyncFeatures.iterator(); iterator.hasNext();)
            {
                if (!failedSyncFeatures.contains(iterator.next()))
                {
                    iterator.remove();
                }
            }
            
            detail = detail == null ? StringUtils.EMPTY : detail;
            
            // Moves the serial number only when ret is 0, and stores the fail list.
            postProcess(devSyncInfo, syncJob, sortedSyncFeatures, ret);
            
            boolean result = ret == 0;
            LOGGER.info("SyncDataProcessorActionAdapter :[neID={}, result={}, isAllFeatures={}]",
                    devId, result, isAllFeatures);
            
            // The client is told about a full sync covering every feature, and about any failure.
            if ((syncJob.isFullSyc() && isAllFeatures) || !result)
            {
                // 此处通知全量同步malog成功,或者失败
                Activator.getDeviceService().sendMessageToClient(syncJob.getNeID(),
                        result);
            }
            // Only a successful sync of all features resets incremental-sync tracking to the
            // target serial number.
            if (result && isAllFeatures)
            {
                // 清除IncreSyncServiceMgr中相应设备的flowNum队列
                clearFlowIDForIncreSync(devSyncInfo);
                // 重置IncressSyncQuartzJob中相应设备的流水号记录
                IncressSyncQuartzJob.getInstance().resetFlowMap(devId, syncJob.getTargetSerialNum());
            }
            
            if (result)
            {
                //isAllFeatures表示是否同步全部特性
                LOGGER.info("SyncDataProcessorActionAdapter full success:[neID={}, sortedSyncFeatures={}]",
                        devId, tmpSortedSyncFeatures);
                
                // On success every processed feature's unsynced item is removed, plus the unknown
                // item when all features were covered.
                removeUnSyncNE(devId, tmpSortedSyncFeatures, syncJob.getTargetSerialNum(), featureIDInfos, isAllFeatures);
            }
            else
            {
                LOGGER.info("SyncDataProcessorActionAdapter full fail:[neID={}, failedSyncToDBFeatures={}, failedSyncFeatures={}]",
                        devId, failedSyncToDBFeatures, failedSyncFeatures);
                
                // On failure, features written to the DB are cleared and failed ones are added;
                // addUnSyncNE falls back to the full list if both failure lists are empty.
                removeUnSyncNE(devId, successSyncToDBFeatures, syncJob.getTargetSerialNum(), featureIDInfos, isAllFeatures);
                addUnSyncNE(devId, failedSyncToDBFeatures, failedSyncFeatures, tmpSortedSyncFeatures, featureIDInfos);
            }
            
            // The sync file is handled with the success flag, which is true only when ret is 0.
            SyncCollectorDataSaveAPI.getInstance().dealSyncfile(syncJob.getFtpServerVmfRootPath(),
                    syncJob.getFullSyncZipFilePrefixName(),
                    syncJob.getFullSyncZipFileName(), ret == 0);
            
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info("SyncDataProcessorActionAdapter process end:[neID={}, result={}, elapse={}(ms)]",
                        devId, ret, System.currentTimeMillis() - start);
            }
        }
    }
    
    private boolean isSupportYang(Integer devID)
    {
        // Without a registered Yang extension point the device is treated as not supporting Yang.
        Object yangModelObj = FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IYangModelExtPoint.class);
        boolean isSupportYang = false;
        if (yangModelObj != null)
        {
            isSupportYang = ((IYangModelExtPoint) yangModelObj).isSupportYang(devID, null);
            
        }
        return isSupportYang;
    }
    
    private void removeUnSyncNE(Integer devId, List<String> sortedSyncFeatures, Long serialNum,
            Map<String, Integer> featureIDInfos, boolean isAllFeatures)
    {
        // The mark serial is the job's target serial number narrowed by intValue.
        CUnSyncNE unSyncNE = new CUnSyncNE();
        unSyncNE.setNeID(devId);
        unSyncNE.setMarkSerial(serialNum.intValue());
        // An empty list removes nothing, not even the unknown item.
        if (CollectionUtils.isEmpty(sortedSyncFeatures))
        {
            return;
        }
        
        // Nothing is removed unless the NE is currently marked unsynced.
        if (!CNESyncStateMgr.getInstance().isNEUnSync(devId))
        {
            return;
        }
        
        for (String feature : sortedSyncFeatures)
        {
            CUnSyncItem item = new CUnSyncItem();
            // Without an ID map no feature items are added, but the unknown item below can still
            // be added.
            if (null == featureIDInfos)
            {
                continue;
            }
            Integer itemID = featureIDInfos.get(feature);
            if (null == itemID)
            {
                continue;
            }
            item.setItemID(itemID);
            item.setReason(UPLOAD_FAILED);
            unSyncNE.getItemIdList().add(item);
        }
        
        /* 同步全部特性时，同时移除未知项 */
        if (isAllFeatures)
        {
            // Clears the catch-all unknown item along with the named ones.
            CUnSyncItem item = new CUnSyncItem();
            item.setItemID(UNKNOWN);
            item.setReason(UPLOAD_FAILED);
            unSyncNE.getItemIdList().add(item);
        }
        
        // All items are removed in one call.
        CNESyncStateMgr.getInstance().removeUnSyncItem(unSyncNE);
    }
    
    private void addUnSyncNE(Integer devId,
            List<String> failedSyncToDBFeatures,
            List<String> failedSyncFeatures,
            List<String> sortedSyncFeatures,
            Map<String, Integer> featureIDInfos)
    {
        CUnSyncNE unSyncNE = new CUnSyncNE();
        unSyncNE.setNeID(devId);
        
        // A set merges both failure lists without duplicates; e.g. [A, B] and [B, C] give {A, B,
        // C}.
        Set<String> failList = new HashSet<String>();
        
        if (!CollectionUtils.isEmpty(failedSyncFeatures))
        {
            for(String failedFeature : failedSyncFeatures)
            {
                if (!failList.contains(failedFeature))
                {
                    failList.add(failedFeature);
                }
            }
        }
        
        if (!CollectionUtils.isEmpty(failedSyncToDBFeatures))
        {
            for(String failedFeature : failedSyncToDBFeatures)
            {
                if (!failList.contains(failedFeature))
                {
                    failList.add(failedFeature);
                }
            }
        }
        
        // If neither list named a failure, every sorted feature is recorded instead.
        if (CollectionUtils.isEmpty(failList) && !CollectionUtils.isEmpty(sortedSyncFeatures))
        {
            for(String failedFeature : sortedSyncFeatures)
            {
                if (!failList.contains(failedFeature))
                {
                    failList.add(failedFeature);
                }
            }
        }
        
        try
        {
            // Drops features no longer configured for the device; if the lookup fails the set is
            // kept unfiltered.
            List<String> allFeatures = SyncFeatureInfoMgr.getInstance().getSyncFeatureNames(devId);
            if (!CollectionUtils.isEmpty(failList))
            {
                Iterator<String> it = failList.iterator();
                while (it.hasNext())
                {
                    String feature = it.next();
                    if (!allFeatures.contains(feature))
                    {
                        it.remove();
                    }
                }
            }
        }
        catch (VMFException e)
        {
            if(LOGGER.isWarnEnabled())
            {
                LOGGER.warn("get allFeatures failed, neID={},errorCode={},errorMsg={}",
                        devId, e.getErrorCode(), e.getErrorMessage());
            }
        }

        // Features without an item ID are skipped, as is every feature when the map is null.
        for (String feature : failList)
        {
            CUnSyncItem item = new CUnSyncItem();
            
            if (null == featureIDInfos)
            {
                continue;
            }
            Integer itemID = featureIDInfos.get(feature);
            
            if (null == itemID)
            {
                continue;
            }
            item.setItemID(itemID);
            item.setReason(UPLOAD_FAILED);
            unSyncNE.getItemIdList().add(item);
        }
        // Called even when no items were collected.
        CNESyncStateMgr.getInstance().addUnSyncNE(unSyncNE);
    }
    
    private void clearFlowIDForIncreSync(DataSyncSNNode devSyncInfo)
    {
        // A null node or a negative NE ID is ignored.
        if (null == devSyncInfo || devSyncInfo.getNeID() < 0)
        {
            return;
        }
        // The null second argument is passed unchanged to the manager for this device.
        IncreSyncServiceMgr.getInstance().removeDevIncreConfigNumList(devSyncInfo.getNeID(), null);
    }
    
    private List<String> getSortedSyncFeatures(DataSyncProcessNode dataSyncProcessNode,
        Map<String, List<String>> featureRelyInfos)
    {
        List<String> syncFeatures = new ArrayList<String>(dataSyncProcessNode.getProcessFeatureLst());
        return getSortedSyncFeatures(syncFeatures, featureRelyInfos);
    }
    
    private void handleFeatureSyncFail(List<String> failedSyncFeatures, String failedSyncFeature,
        DataSyncProcessNode dataSyncProcessNode, double progressUnit)
    {
        // Both paths record the failure and advance progress; only the result code depends on
        // whether a timeout cancelled the job.
        if (timeout)
        {
            failedSyncFeatures.add(failedSyncFeature);
            dataSyncProcessNode.setProcessResult(547394571,
                    failedSyncFeature,
                    dataSyncProcessNode.getProgress() + progressUnit);
            return;
        }
        
        failedSyncFeatures.add(failedSyncFeature);
        dataSyncProcessNode.setProcessResult(1107497880,
                failedSyncFeature,
                dataSyncProcessNode.getProgress() + progressUnit);
    }
    
    private void postProcess(DataSyncSNNode devSyncInfo, DataSyncProcessNode syncJob,
        List<String> failFeatures, int ret)
    {
        // The device serial number advances to the target only for a fully successful job that
        // asks for it, and the incremental serial marker is cleared.
        if (ret == 0 && syncJob.needUpdateSerialNum())
        {
            devSyncInfo.setCurNMSerialNum(syncJob.getTargetSerialNum());
            devSyncInfo.setAlreadyIncreSyncSerial(StringUtils.EMPTY);
        }
        
        // Stores the failed features as the device's fail list.
        String fails = SyncFeatureInfoMgr.serializeFeatures(failFeatures);
        devSyncInfo.setProcessFailFeatureLst(fails);
        // Clearing this-sync failures keeps the next processTarget from preloading them into its
        // failed list.
        devSyncInfo.setProcessFailFeatureLstThisSync(null);
        
        // Saves the node changes made above.
        SyncDataProcessorUtilty.saveDevSerialNum(syncJob, devSyncInfo);
    }
    
    private void updateDevSyncStatus(DataSyncSNNode devSyncInfo, DataSyncProcessNode syncJob, int ret)
    {
        // Skipped unless the job asks for the device sync status to be updated.
        if (!syncJob.isUpdateDevSyncStatus())
        {
            return;
        }
        
        // Only full success (0) and partial failure (1107497873) record a success time.
        if (0 != ret && 1107497873 != ret)
        {
            return;
        }
        
        // A fresh context holds a change record for just the lastSuccessSyncTime property, which
        // the merge then writes.
        Context ctx = new Context();
        devSyncInfo.setLastSuccessSyncTime(System.currentTimeMillis());
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        IMOChangeRecord<DataSyncSNNode> record = ctx.addChangeRecord(DataSyncSNNode.class);
        record.addModify(devSyncInfo, new PropertyChangeItem("lastSuccessSyncTime"));
        
        try
        {
            // A merge failure is only logged; the in-memory time has already been set.
            dao.merge(DataSyncSNNode.class, false);
        }
        catch (Exception e)
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error("updateDevSyncStatus error.", e);
            }
        }
    }
    
    @Override
    protected long getTimeout(DataSyncProcessNode syncJob)
    {
        // With no configured value, -1 is returned.
        if (SyncConfigInfoMgr.getInstance().getFullSyncProcessorTimeout() == null)
        {
            return -1L;
        }
        // The configured value is multiplied by 60; e.g. 30 gives 1800.
        return SyncConfigInfoMgr.getInstance().getFullSyncProcessorTimeout() * 60L;
    }
    
    /**
     * 设备是否支持自动创建
     * @param subSystemName 子模块英文名称
     * @param cfgItemName 参数项名称
     * @return 是否支持自动创建标识
     */
    private static boolean isSupportAntoCreateDevStat(String subSystemName, String cfgItemName)
    {
        boolean isSupportAntoCreateDevStat = false;
        // True only when the stored configuration value is exactly "1".
        String strCfg = CommonDBInfoUtil.getUserCfgInfo(subSystemName, cfgItemName);
        if (strCfg != null && SUPPORT_AUTO_CREATE.equals(strCfg))
        {
            isSupportAntoCreateDevStat = true;
            
        }
        
        return isSupportAntoCreateDevStat;
    }
    
    /**
     * 判断时候使用V8的平台标识(nemgr运行在v8平台和vmf一样,只用判断nemgr)
     * @return 是否为V8平台
     */
    private static boolean isV8Router()
    {
        // True only when the appName system property equals "nemgr_vmf"; a missing property gives
        // false.
        String appName = System.getProperty("appName");
        return StringUtils.equals("nemgr_vmf", appName);
    }
}
