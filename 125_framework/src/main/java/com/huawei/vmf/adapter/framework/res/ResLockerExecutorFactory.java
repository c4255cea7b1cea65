/*
 * Builds resource-locker executors from the lockers of every factory registered in
 * ResLockerFactoryMgr, in four variants: unfiltered, matched to one MO type, matched to the MO
 * types changed in a context, and driven by device RPC content. A factory is matched when one of
 * its top MO types equals a changed type. The RPC variant parses each device's RPC requests and
 * decodes them with feature schema translators into one merged ConfigContext. It then locks every
 * locker at once, collects lock failures and rolls back the ones that locked.
 * registerResLockerExecutor stores its executor in a NestingContext before locking, so it can be
 * reached even if a lock fails part way.
 */
package com.huawei.vmf.adapter.framework.res;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.device.AdapterRpcReplyUtil;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.ConfigContext;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.res.IResLocker;
import com.huawei.vmf.common.res.IResLockerExecutor;
import com.huawei.vmf.common.res.IResLockerExecutorFactory;
import com.huawei.vmf.common.res.ResException;
import com.huawei.vmf.common.sync.RpcAndRpcReplyInfo;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ResLockerExecutorFactory implements IResLockerExecutorFactory
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ResLockerExecutorFactory.class);
    
    /**
     * Filled on the first call to getSchemaTranslatorServiceMgr and reused by every later
     * translator lookup.
     */
    private IFeatureSchemaTranslatorServiceMgr schemaTranslatorServiceMgr;
    
    /**
     * Makes one locker per non-null factory with no MO-type filter, and does not call lock on it.
     * Returns null only when no factory is registered. Otherwise it returns an executor, which can
     * be empty when every factory returns null or throws.
     */
    public IResLockerExecutor getResLockerExecutor()
    {
        // getResLockerFactorys returns a copy, so a factory that registers or unregisters during
        // this loop does not affect it.
        List<IResLockerFactory> resLockerFactorys = ResLockerFactoryMgr.getInstance().getResLockerFactorys();
        if (CollectionUtils.isEmpty(resLockerFactorys))
        {
            return null;
        }
        
        ResLockerExecutor resLockerExecutor = new ResLockerExecutor();
        for (IResLockerFactory resLockerFactory : resLockerFactorys)
        {
            if (null == resLockerFactory)
            {
                continue;
            }
            
            // A failing factory is logged and skipped, so the rest still add their lockers.
            try
            {
                IResLocker resLocker = resLockerFactory.createResLocker();
                if (null == resLocker)
                {
                    LOGGER.info("getResLockerExecutor() resLocker is null. resLockerFactory={}", resLockerFactory.getClass()
                            .getName());
                    continue;
                }
                
                resLockerExecutor.addIResLocker(resLocker);
            }
            catch (Exception e)
            {
                LOGGER.error("getResLockerExecutor() is not get resLocker.", e);
            }
        }
        
        return resLockerExecutor;
    }
    
    /**
     * Only factories whose top MO types contain moType add a locker. Class equality is used, so a
     * subclass of a top type does not match.
     */
    public IResLockerExecutor getResLockerExecutor(Class<?> moType, Context context)
    {
        List<IResLockerFactory> resLockerFactorys = ResLockerFactoryMgr.getInstance().getResLockerFactorys();
        if (CollectionUtils.isEmpty(resLockerFactorys))
        {
            return null;
        }
        
        ResLockerExecutor resLockerExecutor = new ResLockerExecutor();
        for (IResLockerFactory resLockerFactory : resLockerFactorys)
        {
            if (null == resLockerFactory)
            {
                continue;
            }
            
            Set<Class<?>> topMoTypes = resLockerFactory.getTopMoTypes();
            if (CollectionUtils.isEmpty(topMoTypes) || (!topMoTypes.contains(moType)))
            {
                continue;
            }
            
            try
            {
                IResLocker resLocker = resLockerFactory.createResLocker(moType, context);
                if (null == resLocker)
                {
                    LOGGER.info("resLocker is null. resLockerFactory={}", resLockerFactory.getClass().getName());
                    continue;
                }
                
                resLockerExecutor.addIResLocker(resLocker);
            }
            catch (Exception e)
            {
                LOGGER.error("lock or unlock res error. moType={}{}", moType.getName(), e);
            }
        }
        
        return resLockerExecutor;
    }
    
    /**
     * Selects factories whose top MO types meet the MO classes in the context's change records.
     * Returns null when no factory is registered or nothing changed, so callers must handle null
     * as well as an empty executor.
     */
    public IResLockerExecutor getResLockerExecutor(Context context)
    {
        List<IResLockerFactory> resLockerFactorys = ResLockerFactoryMgr.getInstance().getResLockerFactorys();
        if (CollectionUtils.isEmpty(resLockerFactorys))
        {
            return null;
        }
        
        Set<Class<?>> changeMoTypes = getChangeMoTypes(context);
        if (CollectionUtils.isEmpty(changeMoTypes))
        {
            return null;
        }
        
        ResLockerExecutor resLockerExecutor = new ResLockerExecutor();
        for (IResLockerFactory resLockerFactory : resLockerFactorys)
        {
            if (!relativeMoChanged(changeMoTypes, resLockerFactory))
            {
                continue;
            }
            
            try
            {
                IResLocker resLocker = resLockerFactory.createResLocker(context);
                if (null == resLocker)
                {
                    LOGGER.info("resLocker is null. resLockerFactory={}", resLockerFactory.getClass().getName());
                    continue;
                }
                
                resLockerExecutor.addIResLocker(resLocker);
            }
            catch (Exception e)
            {
                LOGGER.error("lock or unlock res error. resLockerFactory=" + resLockerFactory.getClass().getName(), e);
            }
        }
        
        return resLockerExecutor;
    }
    
    /**
     * Unlike the other variants, every factory is asked for a locker with no MO-type filter, and
     * each locker is locked here. A ResException from lock is gathered rather than thrown at once,
     * so every factory is still tried. Returns null when no factory is registered or no RPC
     * content was parsed.
     */
    @Override
    public IResLockerExecutor getResLockerExecutor(RpcAndRpcReplyInfo rpcAndRpcReplyInfo)
            throws VMFException
    {
        // get resLocker factories and create resLockers
        List<IResLockerFactory> resLockerFactorys = ResLockerFactoryMgr.getInstance().getResLockerFactorys();
        if (CollectionUtils.isEmpty(resLockerFactorys))
        {
            return null;
        }
        
        // Nested keys are device ID, then feature root name, then an integer that
        // decodeFeatureRpcContext sets as the VR ID, mapping to the raw RPC content strings.
        Map<Integer, Map<String, Map<Integer, Collection<String>>>> devRpcContexts = parseRpcContext(rpcAndRpcReplyInfo);
        if (CollectionUtils.isEmpty(devRpcContexts))
        {
            LOGGER.info("rpcAndRpcReplyInfo is empty.");
            return null;
        }

        // Decoding runs before the try block because nothing is locked yet, so a decode failure
        // needs no rollback.
        ConfigContext context = decodeRpcContexts(devRpcContexts);
        ResLockerExecutor resLockerExecutor = new ResLockerExecutor();
        // Stays false if anything other than a caught ResException escapes the loop, such as an
        // exception from createResLocker. The finally block then rolls back the lockers already
        // added.
        boolean success = false;
        ResException totaolResEx = null;
        try
        {
            for (IResLockerFactory resLockerFactory : resLockerFactorys)
            {
                IResLocker resLocker = resLockerFactory.createResLocker(context);
                if (null == resLocker)
                {
                    LOGGER.info("resLocker is null. resLockerFactory={}", resLockerFactory.getClass().getName());
                    continue;
                }
                
                // Only ResException is caught here; any other exception leaves the loop.
                try
                {
                    // try lock
                    resLocker.lock();
                    // if lock success add to resLockerExecutor
                    resLockerExecutor.addIResLocker(resLocker);
                }
                catch(ResException e) // continue lock resource
                {
                    // The first failure becomes the accumulator and later ones are merged into it.
                    // Example: factories A, B and C; A locks, B and C fail, so C's exception
                    // merges into B's, A is rolled back and B's exception is thrown.
                    if (null == totaolResEx)
                    {
                        totaolResEx = e;
                    }
                    else
                    {
                        totaolResEx.merge(e);
                    }
                    LOGGER.error("createrResLock failed. " + e);
                }
            }
            success = true;
        }
        finally
        {
            // when lock failed(ResException or VMFException) rollback
            if (!success || (null != totaolResEx))
            {
                // The executor only holds lockers whose lock() returned normally, so those are the
                // ones it is asked to undo.
                resLockerExecutor.rollback();
            }
        }
        
        if (null != totaolResEx)
        {
            // Thrown after the finally block, so the rollback has already run.
            throw totaolResEx;
        }
        return resLockerExecutor;
    }
    
    /**
     * The executor is registered in the context under the ResLockerExecutor class name before any
     * lock. Lockers that locked before a failure therefore remain reachable through the context.
     * The first lock failure ends the loop and propagates; nothing is rolled back in this method.
     */
    public void registerResLockerExecutor(NestingContext context)
            throws ResException, com.huawei.vmf.adapter.common.exception.VMFException
    {
        List<IResLockerFactory> resLockerFactorys = ResLockerFactoryMgr.getInstance().getResLockerFactorys();
        if (CollectionUtils.isEmpty(resLockerFactorys))
        {
            return;
        }
        
        // get all changed MO types
        Set<Class<?>> changeMoTypes = getChangeMoTypes(context);
        if (CollectionUtils.isEmpty(changeMoTypes))
        {
            return;
        }
        
        ResLockerExecutor resLockerExecutor = new ResLockerExecutor();
        context.registryDataSource(ResLockerExecutor.class.getName(), resLockerExecutor);
        try
        {
            for (IResLockerFactory resLockerFactory : resLockerFactorys)
            {
                if (!relativeMoChanged(changeMoTypes, resLockerFactory))
                {
                    continue;
                }

                IResLocker resLocker = resLockerFactory.createResLocker(context);
                if (null == resLocker)
                {
                    LOGGER.info("resLocker is null. resLockerFactory={}", resLockerFactory.getClass().getName());
                    continue;
                }

                // try lock
                resLocker.lock();
                // if lock success add to resLockerExecutor
                resLockerExecutor.addIResLocker(resLocker);
            }
        }
        catch (VMFException e)
        {
            // Rewraps the common-package VMFException as the adapter-package VMFException that
            // this method declares.
            throw new com.huawei.vmf.adapter.common.exception.VMFException(e);
        }
    }
    
    /**
     * Decodes one feature's RPC content for one device into a scratch ConfigContext. Returns
     * without touching totalContext when there is no content or no translator was found.
     */
    private void decodeFeatureRpcContext(Integer devID, FeatureName featureName,
            Map<Integer, Collection<String>> featureRpcContext, ConfigContext totalContext) throws VMFException // NOSONAR
    {
        if (CollectionUtils.isEmpty(featureRpcContext))
        {
            return;
        }
        
        // The scratch context inherits the total context's default operation ("merge" here). The
        // DAO and translation context are bound to it, so decode results collect there.
        ConfigContext tmpContext = new ConfigContext();
        tmpContext.setDefaultOperation(totalContext.getDefaultOperation());
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(tmpContext);
        IncreaseSyncTranslationContext incrSyncContext = new IncreaseSyncTranslationContext(devID, dao, tmpContext);

        // A null translator means the lookup failed softly, and this feature is skipped for this
        // device.
        IFeatureSchemaTranslator featureSchemaTranslator = findSchemaTranslator(devID, featureName);
        if (null == featureSchemaTranslator)
        {
            return;
        }

        for (Map.Entry<Integer, Collection<String>> featureRpcContextEntry : featureRpcContext.entrySet())
        {
            // One translation context is reused for every VR entry, with only the VR ID changed
            // before each decode.
            incrSyncContext.setVrID(featureRpcContextEntry.getKey());
            List<INode> rootNodes = NodeFactory.parse(featureRpcContextEntry.getValue());
            try
            {
                featureSchemaTranslator.decode(rootNodes, incrSyncContext);
            }
            catch (SchemaTransformException e)
            {
                LOGGER.error("decode rpc error. devID=" + devID + ", featureName=" + featureName, e);
                // Aborting here leaves tmpContext unmerged, so a feature that decodes only in part
                // adds nothing to the total.
                throw new VMFException(e);
            }
        }
        // Merged only after every VR entry of this feature has decoded.
        totalContext.mergeContext(tmpContext);
    }
    
    /**
     * Walks devices in map order; parseRpcContext builds a LinkedHashMap, so this is the order of
     * the device RPC info. For each device it decodes only the features tied to registered
     * factories. A feature with no content for a device gives null, which decodeFeatureRpcContext
     * treats as empty.
     */
    private ConfigContext decodeRpcContexts(Map<Integer, Map<String, Map<Integer, Collection<String>>>> devRpcContexts)
            throws VMFException // NOSONAR
    {
        ConfigContext totalContext = new ConfigContext();
        totalContext.setDefaultOperation("merge");
        // Computed once and reused for every device.
        Set<FeatureName> resFeatureNames = getResFeatureNames();
        for (Map.Entry<Integer, Map<String, Map<Integer, Collection<String>>>> devRpcContextEntry : devRpcContexts.entrySet())
        {
            Integer devID = devRpcContextEntry.getKey();
            Map<String, Map<Integer, Collection<String>>> featureRpcContexts = devRpcContextEntry.getValue();

            for (FeatureName resFeatureName : resFeatureNames)
            {
                // decode feature
                Map<Integer, Collection<String>> featureRpcContext = featureRpcContexts.get(resFeatureName
                        .getFeatureRootName());
                decodeFeatureRpcContext(devID, resFeatureName, featureRpcContext, totalContext);
            }
        }
        
        return totalContext;
    }
    
    /**
     * A lookup can end three ways. If the service manager cannot be obtained, an adapter
     * VMFException is rethrown as a common VMFException. If getAdapterService throws a common
     * VMFException, it is logged and null is returned, so the feature is skipped. Any other
     * exception becomes a VMFException with a fixed code.
     */
    private IFeatureSchemaTranslator findSchemaTranslator(Integer devID, FeatureName featureName) // NOSONAR
            throws VMFException
    {
        try
        {
            return (IFeatureSchemaTranslator)getSchemaTranslatorServiceMgr().getAdapterService(
                    new FeatureAdapterInfo(devID, featureName));
        }
        catch (com.huawei.vmf.adapter.common.exception.VMFException e)
        {
            LOGGER.error("get SchemaTranslatorServiceMgr error. devID=" + devID + ", featureName=" + featureName, e);
            throw new VMFException(e);
        }
        catch (VMFException e) // NOSONAR
        {
            LOGGER.error("findSchemaTranslator error. devID=" + devID + ", featureName=" + featureName, e);
            return null;
        }
        catch (Exception e)
        {
            LOGGER.error("findSchemaTranslator Exception. devID=" + devID + ", featureName=" + featureName, e);
            throw new VMFException(1107498880);
        }
    }
    
    /**
     * get changed MO types from the context's change records
     */
    private Set<Class<?>> getChangeMoTypes(Context context)
    {
        // The keys of the change-record map are the changed MO classes.
        Map<Class<?>, IMOChangeRecord<?>> allChanges = context.getAllChanges();
        if (CollectionUtils.isEmpty(allChanges))
        {
            return Collections.emptySet();
        }
        
        // Returns the map's key-set view rather than a copy; callers here only read it.
        return allChanges.keySet();
    }
    
    /**
     * get changed MO types from the context's features
     */
    private Set<Class<?>> getChangeMoTypes(NestingContext context)
    {
        // The result is the union of MO classes over all features; null or empty collections are
        // skipped.
        Map<String, Collection<Class<? extends VmfMO>>> features = context.getFeatures();
        if (CollectionUtils.isEmpty(features))
        {
            return Collections.emptySet();
        }
        
        Set<Class<?>> changeMoTypes = new HashSet<Class<?>>();
        for (Map.Entry<String, Collection<Class<? extends VmfMO>>> featuresEntry : features.entrySet())
        {
            Collection<Class<? extends VmfMO>> tmpMoClasses = featuresEntry.getValue();
            if (CollectionUtils.isEmpty(tmpMoClasses))
            {
                continue;
            }
            
            changeMoTypes.addAll(tmpMoClasses);
        }
        
        return changeMoTypes;
    }
    
    /**
     * get all relative FeatureName by resLockerFactorys
     */
    private Set<FeatureName> getResFeatureNames()
    {
        List<IResLockerFactory> resLockerFactorys = ResLockerFactoryMgr.getInstance().getResLockerFactorys();
        if (CollectionUtils.isEmpty(resLockerFactorys))
        {
            return Collections.emptySet();
        }
        
        Set<FeatureName> resFeatureNames = new HashSet<FeatureName>();
        for (IResLockerFactory resLockerFactory : resLockerFactorys)
        {
            Set<Class<?>> topMoTypes = resLockerFactory.getTopMoTypes();
            if (CollectionUtils.isEmpty(topMoTypes))
            {
                continue;
            }
            
            for (Class<?> topMoType : topMoTypes)
            {
                try
                {
                    VmfMO mo = (VmfMO)topMoType.newInstance();
                    resFeatureNames.add(mo.getFeatureName());
                }
                catch (Exception e)
                {
                    LOGGER.error("newInstance error, topMoType={}{}", topMoType.getName(), e);
                }
            }
        }
        
        return resFeatureNames;
    }
    
    private IFeatureSchemaTranslatorServiceMgr getSchemaTranslatorServiceMgr()
        throws com.huawei.vmf.adapter.common.exception.VMFException
    {
        // The lookup runs only while the field is still null. A failed lookup leaves it null, so
        // the next call tries again.
        if (null == schemaTranslatorServiceMgr)
        {
            try
            {
                schemaTranslatorServiceMgr = (IFeatureSchemaTranslatorServiceMgr)Activator
                        .getService("featureSchemaTranslatorServiceMgrBean");
            }
            catch (ServiceNotAvailableException e)
            {
                throw new com.huawei.vmf.adapter.common.exception.VMFException(
                        1107498880, "get schemaTranslatorServiceMgr error.", e);
            }
        }
        
        return schemaTranslatorServiceMgr;
    }

    /**
     * Returns an empty map for null info or no devices. Otherwise, for each device, it passes that
     * device's requests to AdapterRpcReplyUtil.parseRpcContext.
     */
    private Map<Integer, Map<String, Map<Integer, Collection<String>>>> parseRpcContext(RpcAndRpcReplyInfo rpcAndRpcReplyInfo)
    {
        if (null == rpcAndRpcReplyInfo)
        {
            return Collections.emptyMap();
        }
        
        Map<Integer, Map<IRpc, IRpcReply>> devRpcInfos = rpcAndRpcReplyInfo.getDevRpcInfos();
        if (CollectionUtils.isEmpty(devRpcInfos))
        {
            return Collections.emptyMap();
        }
        
        Map<Integer, Map<String, Map<Integer, Collection<String>>>> devRpcContexts
                = new LinkedHashMap<Integer, Map<String,Map<Integer,Collection<String>>>>();
        for (Map.Entry<Integer, Map<IRpc, IRpcReply>> devRpcInfoEntry : devRpcInfos.entrySet())
        {
            Integer devID = devRpcInfoEntry.getKey();
            // Only the request keys are used; the replies in the map are not read.
            Set<IRpc> rpcInfos = devRpcInfoEntry.getValue().keySet();
            
            devRpcContexts.put(devID, AdapterRpcReplyUtil.parseRpcContext(rpcInfos));
        }
        return devRpcContexts;
    }

    /**
     * True when any of the factory's top MO types is among the changed types. Returns false when
     * either set is empty, and logs a warning for a factory with no top types.
     */
    private boolean relativeMoChanged(Set<Class<?>> changeMoTypes, IResLockerFactory resLockerFactory)
    {
        if (CollectionUtils.isEmpty(changeMoTypes))
        {
            return false;
        }
        
        Set<Class<?>> topMoTypes = resLockerFactory.getTopMoTypes();
        if (CollectionUtils.isEmpty(topMoTypes))
        {
            LOGGER.warn("topMoTypes is empty. resLockerFactory={}", resLockerFactory);
            return false;
        }
        
        for (Class<?> topMoType : topMoTypes)
        {
            if (changeMoTypes.contains(topMoType))
            {
                return true;
            }
        }
        
        return false;
    }
}
