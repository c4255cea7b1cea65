/*
 * Runs a full data sync of one feature on one device. It loads every stored object of the
 * feature's persistent types for that device, decodes the incoming JSON for each vrID into those
 * objects through a translation context, and turns stored objects that were never matched into
 * delete records. It then drops change records of other types, merges the data and commits in a
 * private transaction, and finally copies the changes into the caller's context. The persistent
 * types are the top types from getTopMoClasses plus every child type reached breadth-first through
 * the DAO relation metadata; they are computed once and cached. The sync node gets a phase
 * timestamp after each step, and fullSyncPost runs in the finally block with the result code.
 */
package com.huawei.nglct.l3vpn.sync;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.AbstractSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.DefaultSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.weblct.vmf_adapter.transition.VMFAdapterActivator;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 特性数据全量同步抽象类
 */
public abstract class TETransFeatureSyncHandle implements TEITransFeatureSyncHandle {
    private Logger logger;
    
    /**
     * Lazily built cache of the top types followed by all their descendant types. It is used both
     * to load data and to filter change records, and it is built only on the first call, so later
     * relation metadata is never re-read.
     */
    private Set<Class> allPersistentType;
    
    /**
     * Resolved on first use and then reused for every translator lookup.
     */
    private IFeatureSchemaTranslatorServiceMgr schemaTranslatorServiceMgr;
    
    public TETransFeatureSyncHandle() {
        // getClass() yields the concrete subclass, so log lines carry the name of the feature
        // handler rather than this abstract class.
        logger = LoggerFactory.getLogger(getClass());
    }
    
    /**
     *devID,vrID,Collection<String> json 解析转换数据并持久化
     * 
     * @param syncNode 数据同步节点
     * @param syncContent 待更新的数据 <vrID, json>
     * @param syncContext 传入的事务节点上下文
     * @return 错误码，0为成功
     */
    @Override
    public final int fullSyncHandler(DataSyncProcessNode syncNode, Map<Integer, Collection<String>> syncContent,
            Context syncContext) {
        // Null or empty content returns success before any transaction is opened, so neither
        // fullSyncPost nor any phase timestamp happens in that case.
        if (CollectionUtils.isEmpty(syncContent)) {
            return 0;
        }
        // Preset to the generic failure value, so fullSyncPost still receives a failure code if an
        // Error escapes both catch blocks.
        int errorCode = 1107497880;
        int devID = syncNode.getNeID();
        // A fresh transaction owned by this call and kept apart from syncContext. The DAO is bound
        // to it, so loads, merges and change records land here and reach the caller only after the
        // commit succeeds.
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        try {
            // 1.加载设备上面已有的数据
            Map<Class<?>, Map<Object, Object>> data = fullSyncLoadData(dao, devID);
            syncNode.addPhaseTime("load", System.currentTimeMillis());
            // 2.初始化解析上下文
            TETransFullSyncTranslationContext translationContext = new TETransFullSyncTranslationContext(devID, data, dao, context);
            
            // 3.解析数据和合并数据
            // 解析函数会修改data里面的持久化对象，所以这里不限制data返回，直接用最原本的对象
            decode(syncContent, translationContext);
            syncNode.addPhaseTime("decode", System.currentTimeMillis());
            
            // 4.处理整网同步的老化对象
            fullSyncPreProcess(translationContext);
            syncNode.addPhaseTime("preProcess", System.currentTimeMillis());

            // 5.清理掉不属于本特性持久化类型的变更记录
            cleanOtherFeatureChanges(dao, translationContext.getContext());
            
            // 6.持久化数据
            saveData(translationContext);

            //提交事务
            context.commit();
            syncNode.addPhaseTime("save", System.currentTimeMillis());
            
            // 7.将变更记录合并到传入的事务上下文
            if (syncContext != null) {
                // With a null syncContext the committed records stay only in the local context.
                syncContext.mergeChangeRecord(context);
            }
            errorCode = 0;
        } catch (VMFException e) {
            // The framework exception's own code becomes the result, for example the code raised
            // when the translator manager cannot be obtained.
            errorCode = e.getErrorCode();
            this.getLogger().error("full sync " + getFeatureName() + " fail:", e);
            context.rollback();
        } catch (Exception e) {
            errorCode = 1107497880;
            this.getLogger().error("full sync " + getFeatureName() + " fail:", e);
            context.rollback();
        } finally {
            // Runs on success and on failure after commit or rollback, so the post hook sees a
            // finished transaction and the final code.
            context.endTransaction();
            fullSyncPost(errorCode, context);
            syncNode.addPhaseTime("fullSyncPost", System.currentTimeMillis());
        }
        return errorCode;
    }
    
    /**
     * 获取log
     * 
     * @return logger
     */
    public Logger getLogger() {
        return this.logger;
    }
    
    /**
     * 解析数据成对应的持久化对象
     * 
     * @param contents data
     * @param translationContext 转换上下文
     * @throws VMFException vmf exception
     */
    protected final void decode(Map<Integer, Collection<String>> contents, DefaultSchemaTranslationContext translationContext)
            throws VMFException {
        // The translator is looked up once for the device and the feature name and is reused for
        // every vrID entry.
        IFeatureSchemaTranslator translator = findSchemaTranslator(translationContext.getDevID());
        for (Map.Entry<Integer, Collection<String>> entry : contents.entrySet()) {
            // The vrID is set before each entry is parsed and decoded, so the translator sees the
            // vrID of the JSON it is working on.
            translationContext.setVrID(entry.getKey());
            List<INode> rootNodes = NodeFactory.parse(entry.getValue());
            translator.decode(rootNodes, translationContext);
        }
    }
    
    /**
     * 加载特定持久化对象的特定设备的全部数据
     * 
     * @param dao dao
     * @param moClass 持久化对象
     * @param neIDs 多个设备id
     * @return 查询到的对象集合
     * @throws VMFException vmf exception
     */
    protected Collection<?> fullSyncLoadData(IDao dao, Class<?> moClass, Collection<Integer> neIDs) throws VMFException {
        return dao.queryByNeID(moClass, neIDs, false);
    }

    /**
     * 加载设备上面已有的数据
     * 
     * @param dao dao
     * @param devID 设备id
     * @return 按类型分组的已有数据
     * @throws VMFException vmf exception
     */
    protected Map<Class<?>, Map<Object, Object>> fullSyncLoadData(IDao dao, int devID) throws VMFException {
        // An empty type set throws IllegalArgumentException, which fullSyncHandler catches as a
        // generic Exception and reports with the preset failure code.
        Set<Class> persistentTypes = getAllPersistentType(dao);
        if (persistentTypes == null || persistentTypes.isEmpty()) {
            throw new IllegalArgumentException("getMoTypes not allow empty collection.");
        }
        Map<Class<?>, Map<Object, Object>> rs = new HashMap<Class<?>, Map<Object, Object>>();
        Collection<Integer> neIDs = Arrays.asList(devID);
        for (Class<?> type : persistentTypes) {
            Collection<?> col = fullSyncLoadData(dao, type, neIDs);
            // Every type gets a map even when its query returns nothing, so later lookups by type
            // find an empty map instead of null.
            Map<Object, Object> data = rs.get(type);
            if (data == null) {
                data = new HashMap<Object, Object>();
                rs.put(type, data);
            }
            // Each object is both key and value, so a decoded object that is equal to a stored one
            // can fetch the stored instance. Matching therefore follows the model classes' equals
            // and hashCode.
            for (Object object : col) {
                data.put(object, object);
            }
        }
        return rs;
    }
    
    /**
     * 全量同步后处理
     * @param result 处理结果
     * @param context context
     */
    protected void fullSyncPost(int result, Context context) {
        
    }

    /**
     * 处理老化对象
     * 
     * @param translationContext 同步上下文
     * @throws VMFException 异常
     */
    protected void fullSyncPreProcess(TETransFullSyncTranslationContext translationContext) throws VMFException {
        // Works in two passes. First, aged objects of each top type get delete records and are
        // indexed by type. Second, walking the types breadth-first from the top, each aged child
        // is either attached to an aged parent, found through a key rebuilt from the child, or
        // given its own delete record.
        Map<Class<? extends VmfMO>, Map<VmfMO, VmfMO>> deleteMoMap = new HashMap<Class<? extends VmfMO>, Map<VmfMO, VmfMO>>();
        Context context = translationContext.getContext();
        LinkedHashSet<Class<? extends VmfMO>> moTypes = getTopMoClasses();
        for (Class clazz : moTypes) {
            // Aged means loaded from the store for this device but never visited while decoding.
            Collection<Object> aging = translationContext.getAgingData(clazz);
            if (CollectionUtils.isEmpty(aging)) {
                continue;
            }
            Map<VmfMO, VmfMO> tmpDeleteMos = new HashMap<VmfMO, VmfMO>();
            deleteMoMap.put(clazz, tmpDeleteMos);
            for (Object object : aging) {
                // The record is keyed by the object's runtime class, which can be a subclass of
                // clazz.
                IMOChangeRecord changeRecord = context.addChangeRecord(object.getClass());
                if (object instanceof DeployableMO) {
                    addDeletedDeployMo((DeployableMO) object, changeRecord);
                } else {
                    changeRecord.addDelete(object);
                }
                tmpDeleteMos.put((VmfMO) object, (VmfMO) object);
            }
        }
        IDao dao = translationContext.getDao();
        // Breadth-first order means a parent type's aged objects are already indexed in
        // deleteMoMap when its child types are processed.
        Queue<Class> types = new LinkedList<Class>(moTypes);
        while (!types.isEmpty()) {
            Class<?> parentType = types.poll();
            IRelationMeta parentRelation = dao.getRelationMeta(parentType);
            Map<VmfMO, VmfMO> tmpDeleteParentMos = deleteMoMap.get(parentType);
            Collection<Class<? extends VmfMO>> childTypes = parentRelation.getChildrenType();
            // A scratch parent object whose key fields setParentKeyByChildKey overwrites for each
            // child. The map lookup finds a parent only when this rebuilt object equals a stored
            // aged parent.
            Object parentIndex = parentRelation.newInstance(parentType);
            for (Class childClass : childTypes) {
                Map<VmfMO, VmfMO> tmpDeleteChilds = deleteMoMap.get(childClass);
                if (null == tmpDeleteChilds) {
                    // Created even when no child is aged, so the next level can look this type up.
                    tmpDeleteChilds = new HashMap<VmfMO, VmfMO>();
                    deleteMoMap.put(childClass, tmpDeleteChilds);
                }
                Collection<Object> aging = translationContext.getAgingData(childClass);
                for (Object childMo : aging) {
                    Class<? extends Object> moClass = childMo.getClass();
                    IMOChangeRecord childRecord = context.addChangeRecord(moClass);
                    parentRelation.setParentKeyByChildKey(parentIndex, childMo);
                    VmfMO realParentMo = null;
                    if (null != tmpDeleteParentMos) {
                        realParentMo = tmpDeleteParentMos.get(parentIndex);
                    }
                    if (null != realParentMo) {
                        parentRelation.addChild(realParentMo, childClass, childMo);
                    } else if (childMo instanceof DeployableMO) {
                        addDeletedDeployMo((DeployableMO) childMo, childRecord);
                    } else {
                        childRecord.addDelete(childMo);
                    }
                    // Indexed whether it was attached or recorded on its own, so its own aged
                    // children can be attached to it one level down.
                    tmpDeleteChilds.put((VmfMO) childMo, (VmfMO) childMo);
                }
            }
            types.addAll(childTypes);
        }
    }
    
    /**
     * 获取整网同步支持的持久化对象类型，及其子类型
     * 
     * @param dao dao
     * @return 整网同步支持的持久化对象类型，及其子类型
     */
    protected final synchronized Set<Class> getAllPersistentType(IDao dao) {
        // synchronized together with the null check means the walk over relation metadata runs
        // once per handler instance. The LinkedHashSet keeps the top types first, then the
        // children level by level, and ignores repeats.
        if (null == allPersistentType) {
            allPersistentType = new LinkedHashSet<Class>();
            Set<Class<? extends VmfMO>> moTypes = getTopMoClasses();
            allPersistentType.addAll(moTypes);
            Queue<Class> types=new LinkedList<Class>(moTypes);
            while (!types.isEmpty()) {
                Class<?> moType = types.poll();
                IRelationMeta relation = dao.getRelationMeta(moType);
                Collection<Class<? extends VmfMO>> childTypes = relation.getChildrenType();
                allPersistentType.addAll(childTypes);
                types.addAll(childTypes);
            }
        }
        return allPersistentType;
    }

    /**
     * 持久化老化数据
     * 
     * @param translationContext 同步上下文
     * @throws VMFException 异常
     */
    protected final void saveData(AbstractSyncTranslationContext translationContext) throws VMFException {
        // Merges only the top types, in the order getTopMoClasses returns them, each with the flag
        // true; no child type is passed to merge here.
        IDao dao = translationContext.getDao();
        LinkedHashSet<Class<? extends VmfMO>> moTypes = getTopMoClasses();
        for (Class<?> type : moTypes) {
            dao.merge(type, true);
        }
    }
    
    private void addDeletedDeployMo(DeployableMO deployableMO, IMOChangeRecord changeRecord) {
        // 部署状态为0的对象不记录删除变更
        if (Integer.valueOf(0).equals(deployableMO.getDeployStatus())) {
            return;
        }
        changeRecord.addDelete(deployableMO);
    }
    
    private void cleanOtherFeatureChanges(IDao dao, Context context) {
        // Records are keyed by runtime class; a key is kept only if it is exactly one of the
        // persistent types, and others are removed through the iterator while walking.
        Map<Class<?>, IMOChangeRecord<?>> allMOChangeRecords = context.getAllChanges();
        if (CollectionUtils.isEmpty(allMOChangeRecords)) {
            return;
        }
        Set<Class> persistentTypes = getAllPersistentType(dao);
        Iterator<Map.Entry<Class<?>, IMOChangeRecord<?>>> iterator = allMOChangeRecords.entrySet().iterator();
        while (iterator.hasNext()) {
            if (!persistentTypes.contains(iterator.next().getKey())) {
                iterator.remove();
            }
        }
    }

    private IFeatureSchemaTranslator findSchemaTranslator(int neID) throws VMFException {
        try {
            // The adapter info pairs the device ID with getFeatureName(). The common framework
            // VMFException is wrapped into the adapter VMFException that callers handle.
            return (IFeatureSchemaTranslator) getSchemaTranslatorServiceMgr()
                    .getAdapterService(new FeatureAdapterInfo(neID, getFeatureName()));
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            throw new VMFException(e);
        }
    }

    private IFeatureSchemaTranslatorServiceMgr getSchemaTranslatorServiceMgr() throws VMFException {
        if (null == schemaTranslatorServiceMgr) {
            try {
                // A missing service is rethrown as a VMFException with its own code, which
                // fullSyncHandler then returns as the sync result.
                schemaTranslatorServiceMgr = VMFAdapterActivator.getFeatureScheTranslatorMgr();
            } catch (ServiceNotAvailableException e) {
                throw new VMFException(1107498880, "get schemaTranslatorServiceMgr error.", e);
            }
        }
        return schemaTranslatorServiceMgr;
    }
    
}
