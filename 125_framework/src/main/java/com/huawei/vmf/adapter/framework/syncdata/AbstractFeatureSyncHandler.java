/*
 * Runs full and incremental data synchronization for one device feature, with the feature name,
 * top MO classes and optional hooks coming from subclasses. Full sync loads every persistent
 * type's rows for the device into caches and hands them to the feature's schema translator.
 * Objects left over after decoding (aging data) become deletes, cascading down the relation tree.
 * Incremental sync decodes per-VR content and reconciles creates and modifies against existing
 * rows. It then drops deletes for objects already undeployed and polls dynamic status for new
 * objects. Both paths strip changes of types outside this feature, merge per top type, commit,
 * then copy changes plus parent modifications into the caller's context. A thread-local sync type,
 * set on entry and removed in finally, decides which top classes and which cached persistent-type
 * set the helpers use, so those helpers give the intended result only inside a handler on the same
 * thread.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.cache.SyncCacheUtil;
import com.huawei.vmf.adapter.framework.common.EFunctionType;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.res.ResLockerExecutorFactory;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.ConfigContext;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.AbstractSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.DefaultSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.cache.ICache;
import com.huawei.vmf.common.res.IResLockerExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Feature同步处理器抽象基类.
 * @see IFeatureSyncHandle
 */
public abstract class AbstractFeatureSyncHandler implements IFeatureSyncHandle {

    /**
     * LOG
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Fetched from the service registry on the first translator lookup and reused for every later
     * sync on this instance.
     */
    private IFeatureSchemaTranslatorServiceMgr schemaTranslatorServiceMgr;
	
	/**
	 * Prefix of the key under which a full sync tells the caller's context that resources changed;
	 * the device ID is appended, so device 12 gives "fullSync_12".
	 */
	private static final String FULL_SYNC_KEY = "fullSync_";
	/**
	 * 当前线程的同步类型
	 */
	public static final ThreadLocal<EOperationType> SYNCTYPE_THREADLOCAL = new ThreadLocal<>();

    /**
     * 增量同步的全部FVO的表索引对应的类Class
     */
    private volatile Set<Class<? extends VmfMO>> allPersistentTypeForIncreSync;
    
    /**
     * 全同步的全部FVO的表索引对应的类Class
     */
    private volatile Set<Class<? extends VmfMO>> allPersistentTypeForFullSync;

    /**
     * Deprecated overload that always throws; full sync only works through the FullSyncFileInfo
     * overload below.
     */
    @SuppressWarnings("deprecation")
    @Override
    public int fullSyncHandler(DataSyncProcessNode syncJob, Map<Integer, Collection<String>> syncContent, Context totalContext)
    {
        throw new UnsupportedOperationException("old interface, not supported.");
    }

    /**
     * 业务-获取设备全部数据-全量同步处理。
     * <p>
     * 1、加载设备在DB中的数据 2、调用业务模型转换器进行数据解码与转换
     * 3、预处理老化数据 4、保存数据并提交事务
     * </p>
     */
    @Override
    public int fullSyncHandler(DataSyncProcessNode syncJob, FullSyncFileInfo fullSyncFileInfo, Context totalContext)
    {
    	// Set first so that getAbstractTopMoClasses and getAllPersistentType, called during this
    	// run, see FULL_SYNC: top classes only and the full-sync type cache.
    	setSyncType(EOperationType.FULL_SYNC);
    	// A null file counts as success with nothing loaded, decoded or saved.
    	if(null == fullSyncFileInfo)
    		return 0;
    	// Stays 0 unless one of the catch blocks replaces it.
    	int ret = 0;
    	final int devID = syncJob.getNeID();
    	// A private context and transaction for this feature; its changes reach totalContext only
    	// after a successful commit.
    	Context featureContext = new Context();
        featureContext.setFullSync(true);
        IDao dao = null;
        Map<Class<?>, ICache> dbMoDatas = null;
        try
        {
        	dao = DaoFactory.getInstance().getDefaultVmfDao(featureContext);
        	// Every persistent type's rows for the device, each in its own cache; types with no
        	// rows have no map entry.
        	dbMoDatas = fullSyncLoadData(syncJob, dao, devID);
        	syncJob.addPhaseTime("load", System.currentTimeMillis());
            // The translation context gets the DB caches and the DAO, so the translator works
            // against the device's current stored state.
            FullSyncTranslationContext translationContext = new FullSyncTranslationContext(devID, dbMoDatas, dao, featureContext);
            translationContext.setFeaturesSyncReqInfo(syncJob.getFeaturesSyncReqInfo());
            decode(fullSyncFileInfo, translationContext);
            syncJob.addPhaseTime("decode", System.currentTimeMillis());
            
            // Turns aging data into deletes before the foreign-type cleanup and the save.
            fullSyncPreProcess(translationContext);

            syncJob.addPhaseTime("preProcess", System.currentTimeMillis());

            // 清除其他Feature产生的变化，防止其他Feature变化写入当前Feature的DB数据
            cleanOtherFeatureChanges(dao, translationContext.getContext());
            logModifyProperties(translationContext.getContext());
            // True when at least one top type had a resource locker executor to confirm.
            boolean hasChanedRes = saveData(translationContext);
            if (hasChanedRes)
            {
            	// Written only when true, so a missing key means no resource change for this
            	// device.
            	totalContext.addProperty(FULL_SYNC_KEY + devID, hasChanedRes);
            }           
            // Committed before merging, so a later merge failure cannot undo this feature's saved
            // data.
            featureContext.commit();
            syncJob.addPhaseTime("save", System.currentTimeMillis());
            mergeFullSyncContext(featureContext, totalContext);
            // Reached only on the success path, so ret is 0 here and the post hook never runs
            // after a failure.
            fullSyncPost(ret, featureContext);
        }
        catch (VMFException e)
        {
        	// The exception's own error code becomes the handler's result.
        	ret = e.getErrorCode();
        	getLogger().error("FULL_SYNC full sync " + getFeatureName() + " fail:", e);
        	featureContext.rollback();
        }
        catch (Exception e)
        {
            // Any other failure, including the IllegalArgumentException for an empty
            // persistent-type set, maps to this fixed code.
            ret = 1107497880;
            getLogger().error("FULL_SYNC full sync " + getFeatureName() + " fail:", e);
            featureContext.rollback();
        }finally{
        	// Removing the thread-local in finally keeps a pooled thread from carrying FULL_SYNC
        	// into its next task.
        	releaseSyncType();
        	featureContext.endTransaction();
        	
        	//如果业务中没有释放dbMoDatas，将这里来置空或clear
        	clearCache(dbMoDatas);
        	syncJob.addPhaseTime("FULL_SYNC fullSyncPost", System.currentTimeMillis());
        }

        return ret;
    }

    /**
     * A null or empty map returns at once; each non-null cache is cleared and then destroyed.
     */
    private void clearCache(Map<Class<?>, ICache> dbMoDatas) {
		if(CollectionUtils.isEmpty(dbMoDatas)){
			return;
		}
		for(Entry<Class<?>, ICache> dbMoDataEntry : dbMoDatas.entrySet()){
			ICache cache = dbMoDataEntry.getValue();
			if(null != cache){
				cache.clear();
				cache.destroy();
			}
		}
	}

	/**
	 * Does nothing without a caller context; otherwise parent modifications are added first so
	 * they are included in the merge.
	 */
	protected void mergeFullSyncContext(Context featureContext, Context totalContext){
        if(null != totalContext){
        	appendParentModify(featureContext);
        	totalContext.mergeChangeRecord(featureContext);
        }
    }

    /**
     * For each top class, a breadth-first walk collects parent/child type pairs with offerFirst,
     * so the deque holds the deepest pairs first. For A->B->C the order is (B,C) then (A,B). B's
     * record therefore gains the modify caused by C before B's changes are propagated up to A.
     */
    private void appendParentModify(Context context){
    	Collection<Class<? extends VmfMO>> topMoClasses = getAbstractTopMoClasses();
    	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
    	Deque<Pair<Class<?>, Class<?>>> moRelationDeque = new LinkedList<>();
    	Deque<Class<?>> queue = new LinkedList<>();
    	for(Class<?> topMoClass: topMoClasses){
    		queue.offer(topMoClass);
    		while(!queue.isEmpty()){
    			Class<?> type = queue.poll();
    			// The relation metadata of each type supplies its child types for the walk.
    			IRelationMeta relation = dao.getRelationMeta(type);
        		Collection<Class<? extends VmfMO>> childTypes = relation.getChildrenType();
        		for(Class<?> childType : childTypes){
        			moRelationDeque.offerFirst(new Pair<Class<?>, Class<?>>(type, childType));
        			queue.offer(childType);
        		}
    		}
    		
    		for(Pair<Class<?>, Class<?>> moRelation: moRelationDeque){
    			Class<?> parentMoClass = moRelation.getKey();
    			Class<?> childMoClass = moRelation.getValue();
    			IRelationMeta parentRelation = dao.getRelationMeta(parentMoClass);
				addRelativeParent2Record(parentMoClass, childMoClass, parentRelation,  context);
    		}
    		// Cleared per top class so the next top class does not reprocess these pairs.
    		moRelationDeque.clear();
    	}
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addRelativeParent2Record(Class<?> parentMoClass, Class<?> childMoClass, IRelationMeta parentRelation,  Context context){
    	IMOChangeRecord<?> childRecord = context.getChangeRecord(childMoClass);
        if(null == childRecord){
        	return;
        }
        // One list of creates, modifies and deletes; an empty union returns before any parent
        // record is created.
        List<VmfMO> childChangeMos = new ArrayList<>((Collection<? extends VmfMO>) childRecord.getCreates());
        childChangeMos.addAll((Collection<? extends VmfMO>) childRecord.getModifies());
        childChangeMos.addAll((Collection<? extends VmfMO>) childRecord.getDeletes());
        if(CollectionUtils.isEmpty(childChangeMos)){
        	return;
        }
        // Obtains the parent's record, creating it when absent.
        IMOChangeRecord<Object> parentRecord = context.addChangeRecord(parentMoClass);
        // One key object is reused for every child; setParentKeyByChildKey overwrites it in each
        // pass.
        Object parentIndex = parentRelation.newInstance(parentMoClass);
    	for(VmfMO childChangeMo: childChangeMos){
    	    parentRelation.setParentKeyByChildKey(parentIndex, childChangeMo);
    	    VmfMO cacheParentMo = (VmfMO) context.getCacheMo(parentIndex);
    	    // A missing cached parent is skipped, with a warning only when the parent is not
    	    // itself recorded as deleted.
    	    if(null == cacheParentMo){
    	    	if(!parentRecord.isDeleted(parentIndex)){
    	    		getLogger().warn("can'tmp get cacheMO, indexMO=" + parentIndex);
    	    	}
    	    	continue;
    	    }
    		// Skipped when the record contains the parent but not as modified.
    		if(!parentRecord.contains(parentIndex) || parentRecord.isModified(parentIndex))
    		{
    		    String childFieldName = parentRelation.getChildFieldName(childMoClass);
    		    // Checked per field so several children of one parent add a single change item.
    		    if(!parentRecord.isModified(cacheParentMo, childFieldName)){
    		    	parentRecord.addModify(cacheParentMo, new PropertyChangeItem(childFieldName));
    		    }
    		}
    		if(isDelete(childChangeMo, (IMOChangeRecord) childRecord)){
    			addChild2Parent(cacheParentMo, childChangeMo, parentRelation);
    		}
    	}
    }

    /**
     * When deployStatus was modified, deletion means the object is now undeployed; this casts to
     * DeployableMO. Otherwise it falls back to the record's delete set.
     */
    private boolean isDelete(VmfMO mo, IMOChangeRecord<VmfMO> moChangeRecord) {
	    return moChangeRecord.isModified(mo, "deployStatus") ? !((DeployableMO)mo).isDeployed() : moChangeRecord.isDeleted(mo);
	}

	/**
	 * Adds the child only when the parent's collection of that child class is empty or lacks an
	 * equal child, so repeated calls add no duplicates.
	 */
	private void addChild2Parent(VmfMO parentMo, VmfMO childMo, IRelationMeta parentRelation){
        Collection<? extends VmfMO> tmpchildrenMos = parentRelation.getChildrenMo(parentMo, childMo.getClass());
		if(CollectionUtils.isEmpty(tmpchildrenMos) || !tmpchildrenMos.contains(childMo)){
			parentRelation.addChild(parentMo, childMo.getClass(), childMo);
		}
    }

    protected Logger getLogger()
    {
        return logger;
    }

    /**
     * Final, so subclasses change incremental behaviour only through the hooks it calls.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final int increaseSyncHandler(DataSyncProcessNode syncJob, Map<Integer, Collection<String>> syncContent,
        Context syncContext)
    {
    	// INC_SYNC makes top classes include relation MO classes and selects the incremental
    	// persistent-type cache.
    	setSyncType(EOperationType.INC_SYNC);
    	// Null or empty content counts as success; nothing is decoded.
    	if(CollectionUtils.isEmpty(syncContent))
    		return 0;
        // Starts as the failure code and becomes 0 only after the commit and the optional merge.
        int ret = 1107499874;
        final int devID = syncJob.getNeID();
        Context ctx = new Context();
        // When the caller uses a ConfigContext, the child context is one too and inherits the
        // caller's default operation.
        if(syncContext instanceof ConfigContext){
            ctx = new ConfigContext();
            ((ConfigContext)ctx).setDefaultOperation(((ConfigContext)syncContext).getDefaultOperation());
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try
        {
            IncreaseSyncTranslationContext incrSyncContext =
                new IncreaseSyncTranslationContext(devID, dao, ctx);
            // Each VR entry is decoded into the same translation context.
            decode(syncContent, incrSyncContext);
            syncJob.addPhaseTime("decode", System.currentTimeMillis());
            incrSyncPreProcess(incrSyncContext);

            syncJob.addPhaseTime("incrSyncHandleChanges", System.currentTimeMillis());

            // 清除其他Feature产生的变化，防止其他Feature变化写入当前Feature的DB数据
            cleanOtherFeatureChanges(dao, incrSyncContext.getContext());

            // Runs after the foreign-type cleanup, so only this feature's remaining changes are
            // used to build status queries.
            incrSyncDynamicStatus(incrSyncContext);

            syncJob.addPhaseTime("syncDynamicStatus", System.currentTimeMillis());
            saveData(devID, incrSyncContext, syncJob);
            // Committed before merging into the caller's context, as in full sync.
            ctx.commit();
            syncJob.addPhaseTime("save", System.currentTimeMillis());
            
            // Parent modifications and the merge happen only with a caller context; this path uses
            // mergeContext, while full sync uses mergeChangeRecord.
            if(null != syncContext){
            	//附加父MO的Modify数据到总的context中
            	appendParentModify(ctx);
            	syncContext.mergeContext(ctx);
            }
            // Success is reported only when every earlier step finished without throwing.
            ret = 0;
        }
        catch (VMFException e)
        {
        	// The exception's own error code becomes the result.
        	ret = e.getErrorCode();
        	getLogger().error("INC_SYNC inc sync " + getFeatureName() + " fail:", e);
            ctx.rollback();
        }
        catch (Exception e)
        {
            // Any other exception resets to the same fixed failure code set at the start.
            ret = 1107499874;
            getLogger().error("INC_SYNC inc sync " + getFeatureName() + " fail:", e);
            ctx.rollback();
        }
        finally
        {
        	// The sync type is cleared and the transaction ended on every path, success or
        	// failure.
        	releaseSyncType();
        	ctx.endTransaction();
            // Unlike fullSyncPost, this hook runs in finally and receives the failure code when
            // the sync failed.
            incrSyncPost(ret, ctx);
            syncJob.addPhaseTime("INC_SYNC incrSyncPost", System.currentTimeMillis());
        }

        return ret;
    }

    /**
     * 增量同步-保存数据.
     * @param devID
     * @param incrSyncContext
     * @param syncJob
     * @throws VMFException
     */
    private void saveData(int devID, IncreaseSyncTranslationContext incrSyncContext, DataSyncProcessNode syncJob)
        throws VMFException
    {
        // Delegates to the shared saveData, so incremental saves follow the same per-top-type
        // merge.
        saveData(incrSyncContext);
    }

    /**
     * 解码全量同步文件内容.
     * @param fullSyncFileInfo
     * @param translationContext
     * @throws VMFException
     */
    protected void decode(FullSyncFileInfo fullSyncFileInfo,
        DefaultSchemaTranslationContext translationContext)
        throws VMFException
    {
        // The translator is looked up by device ID and this feature's name. A missing translator
        // is only logged, and the caller carries on with nothing decoded.
        IFeatureSchemaTranslator translator =
            findSchemaTranslator(translationContext.getDevID());
        if(null != translator)
        	translator.decode(fullSyncFileInfo.iterator(), translationContext);    
        else
        	logger.error("translator is null");
    }

    /**
     * 按VR解码同步内容.
     * @param contents
     * @param translationContext
     * @throws VMFException
     */
    protected void decode(Map<Integer, Collection<String>> contents,
        DefaultSchemaTranslationContext translationContext)
        throws VMFException
    {
        // One translator serves all VR entries. The VR ID is set on the shared context before each
        // entry's text is parsed into root nodes and decoded.
        IFeatureSchemaTranslator translator =
            findSchemaTranslator(translationContext.getDevID());
        if(null != translator)
        {
            for (Entry<Integer, Collection<String>> entry : contents.entrySet())
            {
                translationContext.setVrID(entry.getKey());
                // 解析得到根节点列表
                List<INode> rootNodes = NodeFactory.parse(entry.getValue());

                translator.decode(rootNodes, translationContext);
            }
        }
        else
        	logger.error("translator is null");
    }

    /**
     * 查询某一类型在指定设备上的DB数据.
     * @param dao
     * @param moClass
     * @param neID
     * @return
     * @throws VMFException
     */
    protected Collection<?> fullSyncLoadData(IDao dao, Class<?> moClass, Integer neID)
        throws VMFException
    {
        // Queries one type's rows for a one-element device list, passing false as the third
        // argument; subclasses may override this per type.
        return dao.queryByNeID(moClass, Arrays.<Integer> asList(neID), false);
    }

    /**
     * 加载设备全部持久化类型的DB数据.
     * @param dao
     * @param devID
     * @throws VMFException
     */
    protected final Map<Class<?>, ICache> fullSyncLoadData(DataSyncProcessNode syncJob, IDao dao, int devID)
        throws VMFException
    {
        // In full sync this is the cached full-sync set: top classes plus every descendant type.
        Set<Class<? extends VmfMO>> persistentTypes = getAllPersistentType(dao);
        if (CollectionUtils.isEmpty(persistentTypes))
        {
            // Thrown as IllegalArgumentException, so fullSyncHandler returns its fixed generic
            // failure code.
            throw new IllegalArgumentException("getMoTypes not allow empty collection.");
        }

        Map<Class<?>, ICache> moDbDataMap = new HashMap<Class<?>, ICache>();
        for (Class<?> moClass : persistentTypes)
        {
            // 查询某一类型的全部分控数据信息
            Collection<?> moDbData = fullSyncLoadData(dao, moClass, devID);
            // Types without rows get no cache, so map lookups for them return null.
            if (CollectionUtils.isEmpty(moDbData))
            {
                continue;
            }
            ICache moDaDataCache = moDbDataMap.get(moClass);
            if (null == moDaDataCache)
            {
                moDaDataCache = SyncCacheUtil.createFullSyncDbDataMapCache();
                moDbDataMap.put(moClass, moDaDataCache);
            }
            for (Object object : moDbData)
            {
                // Each row is stored as both key and value, so an equal object, such as a freshly
                // decoded one, can retrieve the stored instance.
                moDaDataCache.put(object, object);
            }
        }
        
        return moDbDataMap;
    }

    /**
     * 全量同步 - 后置处理
     * @param ret
     * @param ctx
     */
    protected void fullSyncPost(int ret, Context ctx)
    {
        // Default hook only writes a debug line; subclasses override it for post-commit work.
        getLogger().debug("Empty fullSyncPost");
    }

    /**
     * 全量同步 - 预处理.
     * @throws VMFException
     */
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext)
        throws VMFException
    {
        // Per class, maps each aging object to itself, so a key object equal to a parent can fetch
        // the stored parent instance at the next level.
        Map<Class<? extends VmfMO>, Map<VmfMO, VmfMO>> deleteMoMap = new HashMap<Class<? extends VmfMO>, Map<VmfMO,VmfMO>>();
        Context ctx = translationContext.getContext();
        LinkedHashSet<Class<? extends VmfMO>> topMoClasses = getAbstractTopMoClasses();
        for (Class<? extends VmfMO> topMoClass : topMoClasses)
        {
            // Top classes with no aging data get no entry, so their children cannot find a deleted
            // parent below.
            Collection<Object> oldMos = translationContext.getAgingData(topMoClass);
            if (CollectionUtils.isEmpty(oldMos))
            {
                continue;
            }
            Map<VmfMO, VmfMO> tmpDeleteMos = new HashMap<VmfMO, VmfMO>();
            deleteMoMap.put(topMoClass, tmpDeleteMos);
            for (Object oldMo : oldMos)
            {
                // The record is keyed by the object's concrete class, which may differ from the
                // top class being iterated.
                IMOChangeRecord<Object> changeRecord = ctx.addChangeRecord(oldMo.getClass());
                if(oldMo instanceof DeployableMO){
                    // Deployable objects whose deployStatus is 0 are not recorded as deletes.
                    addDeletedDeployMo((DeployableMO)oldMo, changeRecord);
                }else{
                	changeRecord.addDelete(oldMo);
                }
                tmpDeleteMos.put((VmfMO)oldMo, (VmfMO)oldMo);
            }
        }
        
        // 获取关系对象
        IDao dao = translationContext.getDao();
        // Breadth-first over the type tree, starting from the top classes, so each parent level is
        // in deleteMoMap before its children are processed.
        Queue<Class<?>> types = new LinkedList<Class<?>>(topMoClasses);
        while (!types.isEmpty())
        {
            
            Class<?> parentType = types.poll();
            IRelationMeta parentRelation = dao.getRelationMeta(parentType);
            
            // Null when this parent type had no aging objects; its children are then recorded as
            // ordinary deletes.
            Map<VmfMO, VmfMO> tmpDeleteParentMos = deleteMoMap.get(parentType);
            
            Map<VmfMO, VmfMO> tmpDeleteChilds = null;
            Collection<Class<? extends VmfMO>> childTypes = parentRelation.getChildrenType();
            // One parent key object per parent type, refilled from each child's key.
            Object parentIndex = parentRelation.newInstance(parentType);
            for (Class<?> childClass : childTypes)
            {
                tmpDeleteChilds = deleteMoMap.get(childClass);
                if(null == tmpDeleteChilds){
                	tmpDeleteChilds = new HashMap<VmfMO, VmfMO>();
                	// Created even when the child type has no aging data, so a later level always
                	// finds a map for this type.
                	deleteMoMap.put((Class<? extends VmfMO>) childClass, tmpDeleteChilds);
                }
                Collection<Object> aging = translationContext.getAgingData(childClass);
                for (Object childMo : aging)
                {
                    Class<? extends Object> moClass = childMo.getClass();
                    IMOChangeRecord<Object> childRecord =
                        ctx.addChangeRecord(moClass);
                    
                    parentRelation.setParentKeyByChildKey(parentIndex, childMo);
                    
                    VmfMO realParentMo = null;
                    if(null != tmpDeleteParentMos){
                    	// Finds the stored aging parent that equals the key built from the child.
                    	realParentMo = tmpDeleteParentMos.get(parentIndex);
                    }
                    if(null != realParentMo){
                        // A child whose parent is being deleted is attached to that parent's child
                        // collection instead of getting its own delete record.
                        parentRelation.addChild(realParentMo, childClass, childMo);
                    }else if(childMo instanceof DeployableMO){
                        addDeletedDeployMo((DeployableMO)childMo, childRecord);
                    }else{
                    	childRecord.addDelete(childMo);
                    }
                    
                    // Every aging child is registered whether attached or deleted, so its own
                    // children can find it as a parent. Example: top A1 deleted with aging child
                    // B1 and grandchild C1; B1 is attached to A1, and C1 finds B1 and is attached
                    // to it.
                    tmpDeleteChilds.put((VmfMO)childMo, (VmfMO)childMo);
                }
            }
            // Enqueues this level's child types for the next round of the walk.
            types.addAll(childTypes);
        }
    }
    
    /**
     * 获取全部分控数据持久化类型.
     */
    protected Set<Class<? extends VmfMO>> getAllPersistentType(IDao dao){
        //同步数据时需要确定是全同步还是增量同步，使用不同的缓存
        EOperationType syncType = getSyncType();
        
        // Only INC_SYNC uses the incremental cache; any other value, including null outside a
        // handler, uses the full-sync cache. Two caches exist because incremental top classes also
        // include relation MO classes. Each set is computed once per instance by double-checked
        // locking on this, with volatile fields.
        if(EOperationType.INC_SYNC.equals(syncType)){
            if(null == allPersistentTypeForIncreSync)
            {
                synchronized (this)
                {
                    if (allPersistentTypeForIncreSync == null)
                    {
                        allPersistentTypeForIncreSync = getAllPersistenceType(dao);
                    }
                }
            }
            return allPersistentTypeForIncreSync;
        }else{
            if(allPersistentTypeForFullSync == null){
                synchronized (this)
                {
                    if(allPersistentTypeForFullSync == null){
                        allPersistentTypeForFullSync = getAllPersistenceType(dao);
                    }
                }
            }
            return allPersistentTypeForFullSync;
        }
    }
    
    /**
     * Returns the top classes plus every type reachable through relation metadata. The HashSet
     * removes duplicates, but a type reachable from two parents is still polled twice.
     */
    private Set<Class<? extends VmfMO>> getAllPersistenceType(IDao dao)
    {
        // 获取全部类型
       Set<Class<? extends VmfMO>> allPersistentType = new HashSet<Class<? extends VmfMO>>();
       // Which top classes seed the walk depends on the thread-local sync type at the time of the
       // call.
       final Set<Class<? extends VmfMO>> moTypes = getAbstractTopMoClasses();
       allPersistentType.addAll(moTypes);
       Queue<Class<?>> types = new LinkedList<Class<?>>(moTypes);
       while (!types.isEmpty())
       {
           Class<?> moType = types.poll();
           IRelationMeta relation = dao.getRelationMeta(moType);
           // 获取关系类型
           Collection<Class<? extends VmfMO>> childTypes = relation
                   .getChildrenType();
           allPersistentType.addAll(childTypes);
           types.addAll(childTypes);
       }
       return allPersistentType;
    }
    
    /**
     * 查询对象动态状态.
     * 
     * @param incrSyncContext
     * @throws VMFException
     */
    protected void incrSyncDynamicStatus(
        IncreaseSyncTranslationContext incrSyncContext)
        throws VMFException
    {
        // One query context per device, built from this feature's remaining changes; with none, no
        // service is created or polled.
        List<QuerySchemaTranslatorContext> querySchemaTranslatorContexts =
            composeQueryContexts(incrSyncContext);
        if(CollectionUtils.isEmpty(querySchemaTranslatorContexts)){
        	return;
        }
        
        // All query jobs go into one new service instance, then a single poll runs them.
        IMOService pollService = new DefaultMOService();
        for(QuerySchemaTranslatorContext querySchemaTranslatorContext: querySchemaTranslatorContexts){
            pollService.addQueryJob(querySchemaTranslatorContext);
        }
        pollService.poll();        
    }
    
    /**
     * 增量同步-后置处理.
     * @param ret 结果码
     * @param ctx
     */
    protected void incrSyncPost(int ret, Context ctx)
    {
        // Default hook only writes a debug line; it runs on both success and failure.
        getLogger().debug("Empty incrSyncPost");
    }

    /**
     * 增量同步-预处理.
     * @param incrSyncContext
     * @throws VMFException
     */
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext)
        throws VMFException
    {
        // For each persistent type with a change record, existing DB rows are fetched for all
        // creates and modifies. A create that already exists becomes a modify on its differing
        // properties. A modify with no row becomes a create. A modify with a row gets old and new
        // values on its recorded items. Deletes of deployable objects are then filtered.
        Context ctx = incrSyncContext.getContext();
        
        IDao dao = incrSyncContext.getDao();
        // 获取全部类型
        Set<Class<? extends VmfMO>> allPersistentTypes = getAllPersistentType(dao);
        Collection<Object> rs;
        // Reused across types and cleared at the top of each loop pass, so rows from one type
        // never match objects of another.
        HashSet<Object> exists = new HashSet<Object>();
        // 遍历
        for (Class<?> moType : allPersistentTypes)
        {
        	exists.clear();
            // A persistent type with no change record is skipped.
            IMOChangeRecord<Object> record = ctx.getChangeRecord(moType);
            if(null == record){
                continue;
            }
            Set<?> creates = record.getCreates();
            Set<?> modifies = record.getModifies();
            // 新建(creates)所以获取数据库中已经存在的数据，如果存在就不能做新增
            ArrayList<Object> saveOrUpates = new ArrayList<Object>(creates);
            saveOrUpates.addAll(modifies);
            // Existing rows equal to the decoded objects; membership below relies on their equals
            // and hashCode.
            rs = dao.queryByKey(moType, saveOrUpates, false);
            exists.addAll(rs);
            saveOrUpates.clear();
            saveOrUpates.addAll(creates);
            Object oldObject;
            // 获取类变量名称
            Collection<String> propertyNames = dao.getPersistentProperties(moType);
            Iterator<String> it;
            for(Object object : saveOrUpates){
            	if(!exists.contains(object)){
            		continue;
            	}
        		// Retrieves the stored instance so its property values can be compared with the
        		// decoded object.
        		oldObject = getOldObject(exists, object);
            	if(oldObject == null){
            		continue;
            	}
            	// 取消原来的创建
                record.cancelCreate(object);
                Object[] propertyValues = dao.getPropertyValues(object);
                Object[] oldPropertyValues = dao.getPropertyValues(oldObject);
                
                // Without old values the create stays cancelled and no modify item is recorded.
                if(oldPropertyValues == null){
                	continue;
                }
                // 获取类变量名
                it = propertyNames.iterator();
                String propertyName;
                // Positional comparison where null new values never count as changes. New [5,
                // null, "x"] against old [5, 7, "y"] records only the third property.
                for (int i = 0; i < propertyValues.length && it.hasNext(); i++)
                {
                    propertyName = it.next();
                    // 值不相等，记录变化
                    if (propertyValues[i] != null
                        && !propertyValues[i].equals(oldPropertyValues[i]))
                    {
                        increSynProcessModifyItem(record, object, oldObject, propertyName);
                    }
                }
            }
            saveOrUpates.clear();
            saveOrUpates.addAll(modifies);
            for(Object object : saveOrUpates){
            	// A modify with no stored row is switched to a create, since there is nothing to
            	// update.
            	if(!exists.contains(object)){
                    record.cancelModify(object);
                    record.addCreate(object);
                    continue;
            	}
        		oldObject = getOldObject(exists, object);
                Object[] propertyValues = dao.getPropertyValues(object);
                // 获取类变量名
                it = propertyNames.iterator();
                // Only items the decoder already recorded get values; properties without an item
                // stay unrecorded.
                Collection<PropertyChangeItem> items = record.getModifyPropertyItems(object);
                String propertyName;
                for (int i = 0; i < propertyValues.length && it.hasNext(); i++){
                    propertyName = it.next();
                    for(PropertyChangeItem item : items){
                    	if(item.getPropertyName().equals(propertyName)){
    		        		// Both values are read by reflection by property name, from the stored
    		        		// row and the decoded object.
    		        		item.setOldValue(ReflectHelper.getInstance().getPropertyValue(oldObject, propertyName));
    		        		item.setNewValue(ReflectHelper.getInstance().getPropertyValue(object, propertyName));
    		        		break;
    		        	}
                    }
                }
            }
        }
        // Runs last, after creates and modifies are reconciled for every type.
        incrSyncDeleteDeployableMos(incrSyncContext);
    }
    
    /**
     * Linear scan that returns the last element equal to the object, or null when none matches.
     */
    private Object getOldObject(HashSet<?> exists, Object object){
        Object oldObject = null;
    	Iterator<?> it = exists.iterator();
        Object obj;
    	while(it.hasNext()){
    		obj = it.next();
        	if(obj.equals(object)){
        		oldObject = obj;
        	}
        }
    	return oldObject;
    }
    
    /**
     * 增量同步-处理变更.
     * @param record
     * @param newObject
     * @param oldObject
     * @param propertyName
     */
    protected void increSynProcessModifyItem(IMOChangeRecord<Object> record, Object newObject, Object oldObject, String propertyName){
        // Default records only the property name; the old and new objects are passed so overriders
        // can fill values.
        record.addModify(newObject, new PropertyChangeItem(propertyName));
    }

    /**
     * 保存翻译结果.
     * 
     * @param translationContext 转换上下文
     * @throws VMFException 保存失败
     * @return true - 执行了资源保存，false - 未执行资源保存
     */
    protected boolean saveData(
        AbstractSyncTranslationContext translationContext)
        throws VMFException
    {
    	// Top classes are processed in LinkedHashSet order. Each gets a resource locker executor
    	// for the context, then a DAO merge, then a confirm when an executor exists. Returns true
    	// when any executor existed.
    	boolean isChangedRes = false;
        IDao dao = translationContext.getDao();
        Context context = translationContext.getContext();
        IResLockerExecutor rle;
        LinkedHashSet<Class<? extends VmfMO>> moTypes = getAbstractTopMoClasses();
        for(Class<?> type : moTypes)
        {
            rle = new ResLockerExecutorFactory()
                .getResLockerExecutor(type, context);
            dao.merge(type, true);
            if(null != rle){
                rle.confirm();
                isChangedRes = true;
            }
        }
        
        return isChangedRes;
    }

    protected LinkedHashSet<Class<? extends VmfMO>> getAbstractTopMoClasses()
    {
	    // Incremental sync builds a new set of top classes followed by relation classes. Any other
	    // sync type returns getTopMoClasses as it is.
	    EOperationType syncType = getSyncType();
	    //增量同步时才需要关系MO类型
	    if(EOperationType.INC_SYNC.equals(syncType)){
	        LinkedHashSet<Class<? extends VmfMO>> moTypesTemp = new LinkedHashSet<Class<? extends VmfMO>>();
	        moTypesTemp.addAll(getTopMoClasses());
            moTypesTemp.addAll(getRelationMoClasses());
	        return moTypesTemp;
	    }else{
	        return getTopMoClasses();
	    }
	}
    
	/**
     * 获取关系MO类信息
     *
     * @return 关系MO集合
     */
    protected Set<Class<? extends VmfMO>> getRelationMoClasses()
    {
        // Default: no relation MO classes, so incremental sync uses the plain top classes.
        return new LinkedHashSet<Class<? extends VmfMO>>(1);
    }
    
	private void addCreateMo2QueryContext(Map<Integer, QuerySchemaTranslatorContext> querySchemaTranslatorContexts,
        IncreaseSyncTranslationContext incrSyncContext, Map<Class<? extends VmfMO>, Set<? extends VmfMO>> notTopSyncMos)
    {
        // Classes without sync status info registered for SYNC are skipped entirely, including for
        // the non-top bookkeeping. Each created MO is queued for the attribute names held in the
        // pair's key.
        final Map<Class<?>, IMOChangeRecord<?>> allChanges = incrSyncContext.getContext().getAllChanges();
        LinkedHashSet<Class<? extends VmfMO>> topMoTypes = getAbstractTopMoClasses();
        for(Entry<Class<?>, IMOChangeRecord<?>> moChangeRecordEntry : allChanges.entrySet()){
        	Class<?> moClass = moChangeRecordEntry.getKey();
        	Pair<Collection<String>, Integer> moSyncStatusInfo = MOAdditionalInfoMgr.getInstance().
                getMoSyncStatusInfo((Class<? extends VmfMO>)moClass, EFunctionType.SYNC);
            if(null == moSyncStatusInfo)
                continue;

            IMOChangeRecord<?> moChangeRecord = moChangeRecordEntry.getValue();
            Set<? extends VmfMO> creates = (Set<? extends VmfMO>)moChangeRecord.getCreates();
            for(VmfMO create: creates){
                addQueryInfo(create, querySchemaTranslatorContexts, moSyncStatusInfo.getKey());
            }
            //非顶层类，先存储到最后一次增加
            if(!topMoTypes.contains(moClass)){
                // Non-top classes are remembered with their creates, even an empty set, for the
                // top-MO pass that follows.
                notTopSyncMos.put((Class<? extends VmfMO>)moClass, creates);
            }
        }
    }

    /**
     * A deployStatus of 0 is not recorded as a delete; a null status is, because
     * Integer.valueOf(0).equals(null) is false.
     */
    private void addDeletedDeployMo(DeployableMO deployableMO, IMOChangeRecord<Object> changeRecord){
        if(Integer.valueOf(0).equals(deployableMO.getDeployStatus())){
            return;
        }

        changeRecord.addDelete(deployableMO);
    }

    /**
     * Groups queries by the MO's device ID, creating that device's context on first use; attribute
     * names may be null here.
     */
    private void addQueryInfo(VmfMO mo, Map<Integer, QuerySchemaTranslatorContext> querySchemaTranslatorContexts,
            Collection<String> queryAttributeNames)
    {
        Integer devID = mo.getDevID();
        QuerySchemaTranslatorContext querySchemaTranslatorContext = querySchemaTranslatorContexts.get(devID);
        if(null == querySchemaTranslatorContext){
        	querySchemaTranslatorContext = new QuerySchemaTranslatorContext(devID);
            querySchemaTranslatorContexts.put(devID, querySchemaTranslatorContext);
        }
        querySchemaTranslatorContext.addQueryAttributes(mo.getFeatureName(), mo, queryAttributeNames);
    }

    /**
     * For each top type with modifies, it takes the first remembered non-top class, in map order,
     * that descends from it. Each created MO of that class causes a query on the modified top MO
     * it descends from. The class is then removed so no later top type claims it.
     */
    private void addTopMo2QueryContext(Map<Class<? extends VmfMO>, Set<? extends VmfMO>> notTopSyncMos,
        IncreaseSyncTranslationContext incrSyncContext, Map<Integer, QuerySchemaTranslatorContext> querySchemaTranslatorContexts)
    {
    	final Map<Class<?>, IMOChangeRecord<?>> allChanges = incrSyncContext.getContext().getAllChanges();
        IDao dao = incrSyncContext.getDao();
        LinkedHashSet<Class<? extends VmfMO>> topMoTypes = getAbstractTopMoClasses();
        Class<? extends VmfMO> toRemoveMoClass;
        for(Class<? extends VmfMO> topMoType: topMoTypes){
            IMOChangeRecord<VmfMO> moChangeRecord = (IMOChangeRecord<VmfMO>)allChanges.get(topMoType);
            if(null == moChangeRecord){
                continue;
            }
            Set<VmfMO> topModifyMos = moChangeRecord.getModifies();
            if(CollectionUtils.isEmpty(topModifyMos)){
                continue;
            }
            IRelationMeta topMoRelationMeta = dao.getRelationMeta(topMoType);
            toRemoveMoClass = null;
            for(Entry<Class<? extends VmfMO>, Set<? extends VmfMO>> notTopSyncMoEntry: notTopSyncMos.entrySet()){
            	Class<? extends VmfMO> notTopSyncMoClass = notTopSyncMoEntry.getKey();
                //判断次顶层同步MO是否是顶层MO的后代节点
                if(!topMoRelationMeta.isOffspring(notTopSyncMoClass)){
                    continue;
                }
                toRemoveMoClass = notTopSyncMoClass;
                Set<? extends VmfMO> tmpNotTopSyncMos = notTopSyncMoEntry.getValue();
                boolean findParentMo;
                for(VmfMO tmpNotTopSyncMo: tmpNotTopSyncMos){
                    findParentMo = false;
                    for(VmfMO topModifyMo: topModifyMos){
                        if(topMoRelationMeta.isOffspring(topModifyMo, tmpNotTopSyncMo)){
                            addQueryInfo(topModifyMo, querySchemaTranslatorContexts, null);
                            findParentMo = true;
                            break;
                        }
                    }
                    
                    if(!findParentMo){
                        getLogger().error("sync child mo may not find modify parent mo. tmpNotTopSyncMo=" + tmpNotTopSyncMo);
                    }
                }
                // Only one descendant class is handled per top type in each call.
                break;
            }
            
            if(null != toRemoveMoClass){
                notTopSyncMos.remove(toRemoveMoClass);
            }
        }
    }

    /**
     * Drops every change record whose class is outside this feature's persistent types, removing
     * it through the iterator of the map returned by getAllChanges.
     */
    private void cleanOtherFeatureChanges(IDao dao, Context context)
    {
        Map<Class<?>, IMOChangeRecord<?>> allMOChangeRecords = context.getAllChanges();
        if(CollectionUtils.isEmpty(allMOChangeRecords)){
        	return;
        }
        Set<Class<? extends VmfMO>> persistentTypes = getAllPersistentType(dao);
        //去除其他Feature产生的变化
        Iterator<Entry<Class<?>, IMOChangeRecord<?>>> iterator = allMOChangeRecords.entrySet().iterator();
        while(iterator.hasNext()){
            if(!persistentTypes.contains(iterator.next().getKey())){
                iterator.remove();
            }
        }
    }
    
    /**
     * Debug log per class of the distinct modified property names and the total item count. Two
     * MOs with items {a,b} and {b} give the set {a,b} and a count of 3.
     */
    private void logModifyProperties(Context context)
    {
        Map<Class<?>, IMOChangeRecord<?>> allMOChangeRecords = context.getAllChanges();
        if(CollectionUtils.isEmpty(allMOChangeRecords)){
            return;
        }
        for(Entry<Class<?>, IMOChangeRecord<?>> change : allMOChangeRecords.entrySet())
        {
            Class<?> classKey = change.getKey();
            if(null != change.getValue() && !CollectionUtils.isEmpty(change.getValue().getAllModifyProperties())){
                Collection<Map<String,PropertyChangeItem>> modifyMOMaps = change.getValue().getAllModifyProperties().values();
                if(CollectionUtils.isEmpty(modifyMOMaps)){
                    continue;
                }
                Set<String> modifyPropertieSet = new HashSet<String>();
                int changeItemSize = 0;
                for(Map<String,PropertyChangeItem> modifyMOMap : modifyMOMaps)
                {
                    modifyPropertieSet.addAll(modifyMOMap.keySet());
                    changeItemSize += modifyMOMap.size();
                }
                if(changeItemSize > 0){
                    getLogger().debug("modifyProperties class is {}, modifyPropertieSet is {}, changeItemSize is {}.",
                        classKey.toString(), modifyPropertieSet, changeItemSize);
                }
            }
        }
    }

    /**
     * 增量同步-组装查询转换上下文.
     */
	private List<QuerySchemaTranslatorContext> composeQueryContexts(IncreaseSyncTranslationContext incrSyncContext){
		// The create pass must run first, because it fills notTopSyncMos for the top-MO pass.
		Map<Integer, QuerySchemaTranslatorContext> querySchemaTranslatorContexts = new HashMap<Integer, QuerySchemaTranslatorContext>();
        Map<Class<? extends VmfMO>, Set<? extends VmfMO>> notTopSyncMos = new HashMap<Class<? extends VmfMO>, Set<? extends VmfMO>>();
        addCreateMo2QueryContext(querySchemaTranslatorContexts, incrSyncContext, notTopSyncMos);
        addTopMo2QueryContext(notTopSyncMos, incrSyncContext, querySchemaTranslatorContexts);
        return new ArrayList<QuerySchemaTranslatorContext>(querySchemaTranslatorContexts.values());
	}

    /**
     * Looks up the translator by device ID and feature name, rewrapping the common-library
     * VMFException as this package's VMFException.
     */
    private IFeatureSchemaTranslator findSchemaTranslator(int neID) throws VMFException
    {
    	try{
    		return (IFeatureSchemaTranslator)getSchemaTranslatorServiceMgr().
            		getAdapterService(new FeatureAdapterInfo(neID, getFeatureName()));
    	}catch(com.huawei.vmf.common.exception.VMFException e){
    		throw new VMFException(e);
    	}
    }

    private IFeatureSchemaTranslatorServiceMgr getSchemaTranslatorServiceMgr() throws VMFException
    {
    	// Looked up by bean name on first use; a missing service becomes a VMFException with a
    	// fixed code.
    	if (null == schemaTranslatorServiceMgr)
        {
    		try
            {
                schemaTranslatorServiceMgr =
                    (IFeatureSchemaTranslatorServiceMgr) Activator.getService("featureSchemaTranslatorServiceMgrBean");
            }
    		catch (ServiceNotAvailableException e)
    		{
    			throw new VMFException(1107498880, "get schemaTranslatorServiceMgr error.", e);
    		}
        }
        return schemaTranslatorServiceMgr;
    }
    
    @SuppressWarnings("unchecked")  
    private void incrSyncDeleteDeployableMos(IncreaseSyncTranslationContext incrSyncContext) throws VMFException{
        // For deployable classes with deletes, it queries which deleted objects exist in the DB.
        // It removes from the set returned by getDeletes any delete with no stored row or with a
        // stored deployStatus of 0. When no rows exist, every delete of that class is cleared.
        Context ctx = incrSyncContext.getContext();
        IDao dao = incrSyncContext.getDao();
        Map<Class<?>, IMOChangeRecord<?>> allMoChangeRecords = ctx.getAllChanges();
        Set<?> deletes;
        Map<Object, Object> tmpExistDeleteMoMap;
        Iterator<?> iterator;
        for(Entry<Class<?>, IMOChangeRecord<?>> allMoChangeRecordEntry: allMoChangeRecords.entrySet()){
            Class<?> moClass = allMoChangeRecordEntry.getKey();
            // Null keys and non-deployable classes keep their deletes untouched.
            if(null == moClass || !(DeployableMO.class.isAssignableFrom(moClass))){
                continue;
            }
            IMOChangeRecord<?> moChangeRecord = allMoChangeRecordEntry.getValue();
            deletes = moChangeRecord.getDeletes();
            if(CollectionUtils.isEmpty(deletes)){
                continue;
            }
            Collection<?> existDeleteMos = dao.queryByKey(moClass, (Set<Object>)deletes, false);
            if(CollectionUtils.isEmpty(existDeleteMos)){
                deletes.clear();
                continue;
            }
            tmpExistDeleteMoMap = new HashMap<Object, Object>();
            for(Object existDeleteMo: existDeleteMos){
                tmpExistDeleteMoMap.put(existDeleteMo, existDeleteMo);
            }
            //被删除的MO增量同步过来已经是未部署状态，那么不需要删除此MO数据
            iterator = deletes.iterator();
            Object delete;
            Object tmpExistDeleteMo;
            while(iterator.hasNext()){
                delete = iterator.next();
                tmpExistDeleteMo = tmpExistDeleteMoMap.get(delete);
                if(null == tmpExistDeleteMo){
                    iterator.remove();
                    continue;
                }
                
                if(Integer.valueOf(0).equals(((DeployableMO)tmpExistDeleteMo).getDeployStatus())){
                    iterator.remove();
                }
            }
        }
    }
    
    /**
     * 获取同步类型
     * @return EOperationType 同步类型
     *
     */
    protected EOperationType getSyncType(){
    	// Null outside fullSyncHandler and increaseSyncHandler, which makes the helpers take their
    	// full-sync branch.
    	return SYNCTYPE_THREADLOCAL.get();
    }
    
    /**
     *设置同步类型
     */
    protected void setSyncType(EOperationType syncType){
    	// Per thread, so concurrent syncs on one handler instance do not see each other's type.
    	SYNCTYPE_THREADLOCAL.set(syncType);
    }

    /**
    * 业务 获取数据相关，释放资源
    */
    protected void releaseSyncType(){
        // Called in each handler's finally so the value does not outlive the sync.
        SYNCTYPE_THREADLOCAL.remove();
    }

    /**
     * Default post-processing does nothing and reports success.
     */
    @Override
    public int postProcess(final Integer devId, final String featureName, final Map<Integer, Collection<String>> contents) {
        return 0;
    }
}
