/*
 * Applies configuration data pushed from the network manager to the local store, feature by
 * feature. syncNmsData turns the RPCs in an RpcAndRpcReplyInfo into a map of device ID to feature
 * name to content, then getSyncResult runs every registered IFeatureSyncHandle for each supported
 * feature, collecting changes in one shared ConfigContext that is published once at the end. The
 * full-sync filters are cached in a ThreadLocal, so a caller must invoke clearSyncInfo on the same
 * thread to force a fresh lookup. Failures do not stop the loop: they mark the item unsynchronized
 * and turn the returned code into NOT_FOUND_THE_NODE.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.commextend.nesyncstatemgr.CNESyncStateMgr;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.device.AdapterRpcReplyUtil;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncInfo;
import com.huawei.vmf.adapter.framework.syncdata.IFeatureSyncHandle;
import com.huawei.vmf.adapter.framework.transaction.ConfigContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.sync.IConfigDataSyncHolder;
import com.huawei.vmf.common.sync.RpcAndRpcReplyInfo;
import com.huawei.vmf.extendpoint.framework.ISwitchTunnelName;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class ConfigDataSyncHolder implements IConfigDataSyncHolder
{
    private static Logger logger = RunLogger.getLogger(ConfigDataSyncHolder.class);
    
    /**
     * Reason code passed to CNESyncStateMgr.addUnSyncItem for each failed handler.
     */
    private static final int UPDATEDATA_FAILED = 6;
    
    private final ThreadLocal<FullSyncInfo> fullsyncInfo = new ThreadLocal<FullSyncInfo>();
    
    /**
     * Returns SUCESS_SYNC (0) only when every device and feature succeeded or there is nothing to
     * apply; once any step fails the result stays NOT_FOUND_THE_NODE, because getSyncResult starts
     * from the running result and only ever keeps it or sets that code.
     */
    public int syncNmsData(RpcAndRpcReplyInfo rpcAndRpcReplyInfo) throws VMFException
    {
        Map<Integer, Map<String, Map<Integer, Collection<String>>>> devRpcContexts = parseRpcContext(rpcAndRpcReplyInfo);
        
        if (CollectionUtils.isEmpty(devRpcContexts))
        {
            logger.warn("devRpcContexts is empty.");
            return DataSyncErrorCode.SUCESS_SYNC;
        }
        
        int result = 0;
        
        ConfigContext context = new ConfigContext();
        
        // Every handler shares this context with merge as its default operation, so the changes of
        // all devices accumulate in one place.
        context.setDefaultOperation("merge");
        
        for (Map.Entry<Integer, Map<String, Map<Integer, Collection<String>>>> devRpcContextEntry : devRpcContexts.entrySet())
        {
            Integer devID = devRpcContextEntry.getKey();
            
            // sync filters are cached per thread until clearSyncInfo is called
            FullSyncInfo syncInfo = fullsyncInfo.get();
            
            // Filters are fetched only when the thread has none, using the device ID seen first;
            // later devices in this and following calls on the thread reuse them.
            if (syncInfo == null)
            {
                try
                {
                    syncInfo = SyncFeatureInfoMgr.getInstance().getNetconfFullSyncFilters(devID);
                    fullsyncInfo.set(syncInfo);
                }
                catch (com.huawei.vmf.adapter.common.exception.VMFException e)
                {
                    // This catches the adapter VMFException, not the imported one the method
                    // declares; the device is skipped with the error code set, and the next device
                    // retries the fetch since nothing was cached.
                    logger.error("getNetconfFullSyncFilters error. devID = {}", devID);
                    result = DataSyncErrorCode.NOT_FOUND_THE_NODE;
                    continue;
                }
            }
            
            result = getSyncResult(result, context, devRpcContextEntry, devID, syncInfo);
        }
        
        // Published only if some handler recorded a change, and only after all devices are done.
        if (!context.getAllChanges().isEmpty())
        {
            MOChangePublisher.getInstance().notifyChanges(context);
        }
        
        return result;
    }
    
    /**
     * The incoming result is carried through and returned unless a feature fails. Features with
     * empty content, unsupported names or no handlers are skipped, and only the last of these
     * counts as a failure.
     */
    private int getSyncResult(int result, ConfigContext context, Map.Entry<Integer, Map<String, Map<Integer, Collection<String>>>> devRpcContextEntry, Integer devID, FullSyncInfo syncInfo){
        int syncResult = result;
        
        Set<FeatureName> features = syncInfo.getSyncFeatureInfos().keySet();
        
        Map<String, Map<Integer, Collection<String>>> featureRpcContexts = devRpcContextEntry.getValue();
        
        for (Map.Entry<String, Map<Integer, Collection<String>>> featureRpcContextEntry : featureRpcContexts.entrySet())
        {
            String featureName = featureRpcContextEntry.getKey();
            
            Map<Integer, Collection<String>> contents = featureRpcContextEntry.getValue();
            
            if (CollectionUtils.isEmpty(contents))
            {
                logger.info("feature data is empty. featureName = {}, devId = {}", featureName, devID);
                continue;
            }
            
            // Runs before the support check, so the contents of unsupported features are still
            // handed to the tunnel-name converter.
            convertTunnelName(devID, contents);
            
            if(!hasFeature(features,featureName))
            {
                logger.info("donot support this feature. featureName = {}, devId = {}", featureName, devID);
                continue;
            }
            
            List<IFeatureSyncHandle> featureSyncHandlers = SyncFeatureInfoMgr
                    .getInstance().getFeatureSyncHandlers(featureName);
            
            if (CollectionUtils.isEmpty(featureSyncHandlers))
            {
                getLogger()
                        .error("Vmt config sync nms data error. IFeatureSyncHandle is null, featureName={}",
                                featureName);
                syncResult = DataSyncErrorCode.NOT_FOUND_THE_NODE;
                continue;
            }

            // One serial sync job for the device is shared by all handlers of this feature.
            DataSyncProcessNode serialSyncJob = DataSyncProcessNode.createSerialSyncJob(devID);
            for (IFeatureSyncHandle featureSyncHandler : featureSyncHandlers)
            {
                // Both calls run for every handler regardless of the first one's outcome, and a
                // failure of either marks the feature unsynchronized once per failing handler.
                int tmpResult1 = featureSyncHandler.increaseSyncHandler(serialSyncJob, contents, context);
                int tmpResult2 = featureSyncHandler.postProcess(devID, featureName, contents);
                
                if (DataSyncErrorCode.SUCESS_SYNC != tmpResult1 || DataSyncErrorCode.SUCESS_SYNC != tmpResult2)
                {
                    getLogger()
                            .error("Vmt config sync nms data error. sync db error. featureName={}, featureSyncHandler={}",
                                    featureName, featureSyncHandler.getClass().getName());
                    
                    syncResult = DataSyncErrorCode.NOT_FOUND_THE_NODE;
                    
                    addUnSyncItem(devID, featureName, syncInfo.getFeatureIDInfos());
                }
            }
            // Clears the feature's contents after all handlers ran; skipped features keep theirs.
            contents.clear();
        }
        
        return syncResult;
    }
    
    /**
     * Linear scan comparing the trimmed name case-insensitively with each feature's root name; an
     * empty set gives false.
     */
    private boolean hasFeature(Set<FeatureName> features,String featureName){
        boolean hasFeature = false;
        for(FeatureName tempFeatureName : features){
            if(featureName.trim().equalsIgnoreCase(tempFeatureName.getFeatureRootName())){
                hasFeature = true;
                break;
            }
        }
        return hasFeature;
    }
    
    private void convertTunnelName(Integer devID, Map<Integer, Collection<String>> contents)
    {
        ISwitchTunnelName switchTunnelName =
                (ISwitchTunnelName)FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                        ISwitchTunnelName.class);
        // The tunnel-name extension point is optional; when none is registered the contents pass
        // through unchanged.
        if (switchTunnelName != null)
        {
            switchTunnelName.convertToVrpTunnelNameByXmlStr(devID, contents);
        }
    }
    
    /**
     * Sets this thread's cached filters to null so the next syncNmsData on the thread fetches them
     * again; other threads' caches are untouched.
     */
    public void clearSyncInfo()
    {
        fullsyncInfo.set(null);
    }
    
    private void addUnSyncItem(Integer devID, String featureName, Map<String, Integer> featureIDInfos)
    {
        if (null == devID || StringUtil.isEmpty(featureName) || null == featureIDInfos)
        {
            getLogger().error(
                    "Vmt config sync nms data error. addUnSyncItem error. devID={}, featureName={}", devID,
                    featureName);
            return;
        }
        
        // Unlike hasFeature, this lookup uses the feature name exactly as given, without trimming
        // or case folding, so a name accepted there may still find no ID here.
        Integer unSyncItem = featureIDInfos.get(featureName);
        
        if (null == unSyncItem)
        {
            getLogger().error(
                    "Vmt config sync nms data error. addUnSyncItem unSyncItem error. devID={}, featureName={}",
                    devID, featureName);
            return;
        }
        
        CNESyncStateMgr.getInstance().addUnSyncItem(devID, unSyncItem, UPDATEDATA_FAILED);
    }
    
    private Logger getLogger()
    {
        return logger;
    }
    
    private Map<Integer, Map<String, Map<Integer, Collection<String>>>> parseRpcContext(
            RpcAndRpcReplyInfo rpcAndRpcReplyInfo)
    {
        Map<Integer, Map<IRpc, IRpcReply>> devRpcInfos = rpcAndRpcReplyInfo.getDevRpcInfos();
        
        if (CollectionUtils.isEmpty(devRpcInfos))
        {
            return Collections.emptyMap();
        }
        
        // LinkedHashMap keeps devices in the iteration order of the source map.
        Map<Integer, Map<String, Map<Integer, Collection<String>>>> devRpcContexts =
                new LinkedHashMap<Integer, Map<String, Map<Integer, Collection<String>>>>();
        
        for (Map.Entry<Integer, Map<IRpc, IRpcReply>> devRpcInfoEntry : devRpcInfos.entrySet())
        {
            Integer devID = devRpcInfoEntry.getKey();
            
            // Only the RPC keys are used; the replies are ignored.
            Set<IRpc> rpcInfos = devRpcInfoEntry.getValue().keySet();
            
            devRpcContexts.put(devID, AdapterRpcReplyUtil.parseRpcContext(rpcInfos));
        }
        
        return devRpcContexts;
    }
    
}
