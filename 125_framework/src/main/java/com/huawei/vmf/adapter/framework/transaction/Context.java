package com.huawei.vmf.adapter.framework.transaction;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.util.TreeTrunk;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.CollectionUtils;

/**
 * Class Context
 *
 * transaction context
 */
public class Context {
    /**
     * Per-transaction state: caches, data sources, change records, linkage handlers and per-MO
     * results. Collections are plain maps and lists, so one instance is meant for one thread.
     */
    private boolean bestEffort;
    /**
     * VmfMO cache ---just for query
     */
    private Map<Class<?>, Map<Object, Object>> cacheMoMap = new HashMap<>();

    private Map<Object, Set<Object>> cacheComponentMap = new HashMap<>();

    /**
     * Multiple transactions can join at a same transaction
     */
    private Map<String, IDataSource> datasources;

    /**
     * when VmfMO deleting or updating, linkage database
     */
    private final Map<Class<? extends VmfMO>, Collection<IDBLinkageHandler>> newdbLinkageHandlers = new HashMap<Class<? extends VmfMO>, Collection<IDBLinkageHandler>>();

    /**
     * when VmfMO deleting or updating, linkage database
     */
    private final Collection<IDBLinkageHandler> dbLinkageHandlers = new LinkedList<IDBLinkageHandler>();

    /**
     * handler for CallBack. keep callbackhandlers order
     */
    private final Collection<ICallBackHandler> callBacks = new LinkedList<>();

    /**
     * changed data from database that affect device
     */
    private Map<Class<?>, IMOChangeRecord<?>> dbRecords;
    /**
     * operation discription
     */
    private String description;

    /**
     * created, deleted, modified instances
     *
     * @see IMOChangeRecord
     */
    private Map<Class<?>, IMOChangeRecord<?>> devRecords;

    /***
     * 本次操作的flowId ，获取不到值则为-1
     */
    private long flowID = -1;

    /***
     * 是否是全量同步，默认是false
     */
    private boolean isFullSync = false;

    /**
     * task execute result
     */
    private final OperResult operResult = new OperResult();

    /***
     * properties of transaction
     */
    private Map<String, Object> properties;

    /***
     * task flag
     */
    private String taskFlag;

    /**
     * The current thread whether add the transaction
     */
    protected boolean transaction;

    /***
     * transaction will check whether to add deploy state of MO
     */
    private Map<Class<? extends DeployableMO>, List<DeployableMO>> checkDeployStateMos = new HashMap<>();

    /**
     * get check deploy state mos
     *
     * @return copy of the mos to check, grouped by class
     */
    public Map<Class<? extends DeployableMO>, List<DeployableMO>> getCheckDeployStateMos() {
        // Shallow copy: the map is new but the lists inside are shared, so adding to them changes
        // this context.
        return new HashMap<>(checkDeployStateMos);
    }

    /**
     * add deployMo which need to check deploy state
     *
     * @param deployableMos - deployMo which need to add to set
     */
    public void addDeployMo2Check(Collection<? extends DeployableMO> deployableMos) {
        if (CollectionUtils.isEmpty(deployableMos)) {
            return;
        }
        // All MOs are filed under the single class CommonUtil.getClass reports for the collection,
        // so a collection should hold one MO type.
        Class<? extends DeployableMO> moClass = CommonUtil.getClass(deployableMos);
        List<DeployableMO> tmpDeployableMos = checkDeployStateMos.get(moClass);
        if (null == tmpDeployableMos) {
            tmpDeployableMos = new ArrayList<>();
            checkDeployStateMos.put(moClass, tmpDeployableMos);
        }
        tmpDeployableMos.addAll(deployableMos);
    }

    /**
     * context constructor
     *
     * @param beginTransaction
     *            indicates whether this context shall begin transaction or not
     */
    public Context(boolean beginTransaction) {
        if (beginTransaction) {
            beginTransaction();
        }
    }

    /**
     * add VmfMO to cache,this cache does not have side effect to operation in context such as delete, modify,etc
     *
     * @param mo
     *            this may be transaction VmfMO in context, with new property values
     */
    public void addCacheMo(Object mo) {
        if (null == mo) {
            return;
        }
        Class<?> moClass = mo.getClass();
        Map<Object, Object> cacheMos = cacheMoMap.get(moClass);
        if (null == cacheMos) {
            cacheMos = new HashMap<Object, Object>();
            cacheMoMap.put(moClass, cacheMos);
        }
        // The MO is key and value: a lookup with an equal index object returns the cached instance
        // and its current property values.
        cacheMos.put(mo, mo);
    }

    public void addCacheComponentMap(Object mo, Object prefix) {
        if (null == mo) {
            return;
        }

        Set<Object> cacheComponentSet = cacheComponentMap.get(mo);
        if (null == cacheComponentSet) {
            cacheComponentSet = new HashSet<Object>();
            cacheComponentMap.put(mo, cacheComponentSet);
        }

        cacheComponentSet.add(prefix);

    }

    /**
     * add change record of VmfMO
     *
     * @return change record
     */
    public <T> IMOChangeRecord<T> addChangeRecord(Class<? extends T> type) {
        if (null == devRecords) {
            devRecords = new LinkedHashMap<Class<?>, IMOChangeRecord<?>>();
        }

        // Keyed by the exact class passed; a subclass gets its own record. LinkedHashMap keeps the
        // order in which types were first recorded.
        @SuppressWarnings("unchecked") MOChangeRecord<T> record = (MOChangeRecord<T>) devRecords.get(type);
        if (null == record) {
            record = new MOChangeRecord<T>();
            devRecords.put(type, record);
        }
        return record;
    }

    /**
     * add change record of VmfMO
     *
     * @return change record
     */
    public <T> IMOChangeRecord<T> addDBChangeRecord(Class<? extends T> type) {
        if (null == dbRecords) {
            dbRecords = new LinkedHashMap<Class<?>, IMOChangeRecord<?>>();
        }

        @SuppressWarnings("unchecked") MOChangeRecord<T> record = (MOChangeRecord<T>) dbRecords.get(type);
        if (null == record) {
            record = new MOChangeRecord<T>();
            dbRecords.put(type, record);
        }
        return record;
    }

    /**
     * add updating or deleting database linkage handler
     *
     * @param dbLinkageHandler
     *            updating or deleting database linkage handler
     */
    public void addDBLinkageHandler(IDBLinkageHandler dbLinkageHandler) {
        if (null == dbLinkageHandler) {
            return;
        }
        dbLinkageHandlers.add(dbLinkageHandler);
    }

    /**
     * add updating or deleting database linkage handler
     *
     * @param dbLinkageHandler
     *            updating or deleting database linkage handler
     */
    public void addDBLinkageHandlerByMo(Class<? extends VmfMO> mo, IDBLinkageHandler dbLinkageHandler) {
        if (null == dbLinkageHandler) {
            return;
        }
        Collection<IDBLinkageHandler> dbLinkList = null;
        // Handlers per MO class run in the order they were added.
        if (!newdbLinkageHandlers.containsKey(mo)) {
            dbLinkList = new LinkedList<IDBLinkageHandler>();
            newdbLinkageHandlers.put(mo, dbLinkList);
        }
        dbLinkList = newdbLinkageHandlers.get(mo);
        dbLinkList.add(dbLinkageHandler);
    }

    /**
     * add callback handler
     *
     * @param callBackHandler
     *            callback handler
     */
    public void addCallBacks(ICallBackHandler callBackHandler) {
        if (null == callBackHandler) {
            return;
        }
        callBacks.add(callBackHandler);
    }

    /**
     * @param mo
     *            VmfMO
     * @param errorInfo
     *            error info
     */
    public void addMoOperResult(VmfMO mo, ErrorInfo errorInfo) {
        operResult.addMoOperResult(mo, errorInfo);
    }

    /**
     * set oper result of a VmfMO
     *
     * @param mo
     *            VmfMO
     * @param errorCode
     *            errorcode
     */
    public void addMoOperResult(VmfMO mo, int errorCode) {
        operResult.addMoOperResult(mo, errorCode);
    }

    /**
     * set oper result of VmfMO list
     *
     * @param mos
     *            VmfMO list
     * @param errorCode
     *            errorcode
     */
    public void addMoOperResults(Collection<? extends VmfMO> mos, int errorCode) {
        operResult.addMoOperResults(mos, errorCode);
    }

    /**
     * set oper result of VmfMO list
     *
     * @param moResults
     *            VmfMO list
     */
    public void addMoOperResults(Map<VmfMO, ErrorInfo> moResults) {
        if (CollectionUtils.isEmpty(moResults)) {
            return;
        }
        for (Map.Entry<VmfMO, ErrorInfo> entry : moResults.entrySet()) {
            operResult.addMoOperResult(entry.getKey(), entry.getValue());
        }
    }

    /***
     * add property to transaction
     *
     * @param name name
     * @param value value
     */
    public void addProperty(String name, Object value) {
        if (properties == null) {
            properties = new ConcurrentHashMap<String, Object>();
        }
        properties.put(name, value);
    }

    /**
     * to be invoked begin transaction
     */
    public void beginTransaction() {
        // Data sources registered later join through registryDataSource, which starts their
        // transaction when this flag is set.
        transaction = true;
        if (null != datasources) {
            for (Map.Entry<String, IDataSource> source : datasources.entrySet()) {
                source.getValue().beginTransaction();
            }
        }
    }

    /**
     * clean the cache changed record
     */
    public void cleanChangeRecords() {
        if (null != devRecords) {
            for (Map.Entry<Class<?>, IMOChangeRecord<?>> entry : devRecords.entrySet()) {
                entry.getValue().clear();
            }
        }
        if (null != dbRecords) {
            for (Map.Entry<Class<?>, IMOChangeRecord<?>> entry : dbRecords.entrySet()) {
                entry.getValue().clear();
            }
        }
    }

    /**
     * to be invoked after transaction
     */
    public void clear() {
        // Caches and handler collections are emptied, not nulled, because add methods use them
        // without null checks; lazily built maps are nulled.
        if (null != cacheMoMap) {
            cacheMoMap.clear();
        }
        if (null != cacheComponentMap) {
            cacheComponentMap.clear();
        }
        if (null != datasources) {
            datasources.clear();
            datasources = null;
        }
        if (null != dbLinkageHandlers) {
            dbLinkageHandlers.clear();
        }
        if (null != newdbLinkageHandlers) {
            newdbLinkageHandlers.clear();
        }
        if (null != dbRecords) {
            dbRecords.clear();
            dbRecords = null;
        }
        if (null != devRecords) {
            devRecords.clear();
            devRecords = null;
        }
        if (null != operResult) {
            operResult.clear();
        }
        if (null != properties) {
            properties.clear();
            properties = null;
        }
    }

    /**
     * mark transtion can be commited
     *
     * @throws VMFException
     *             vmf exception
     */
    public void commit() throws VMFException {
        // The last data source returning a positive value sets flowID; zero or negative returns
        // leave it as it was.
        if (!transaction || CollectionUtils.isEmpty(datasources)) {
            return;
        }
        for (Map.Entry<String, IDataSource> source : datasources.entrySet()) {
            IDataSource dataSource = source.getValue();
            int ret = dataSource.commit();
            if (ret > 0) {
                flowID = ret;
            }
        }
    }

    /**
     * to be invoked end transaction
     */
    public void endTransaction() {
        if (!transaction || CollectionUtils.isEmpty(datasources)) {
            return;
        }
        for (Map.Entry<String, IDataSource> source : datasources.entrySet()) {
            if (null == source.getValue()) {
                continue;
            }
            source.getValue().endTransaction();
        }
        // The flag is cleared only when data sources exist; with none the context stays marked
        // transactional.
        transaction = false;
    }

    public Map<Class<?>, IMOChangeRecord<?>> getAllChanges() {
        return null == devRecords ? Collections.emptyMap() : devRecords;
    }

    public Map<Class<?>, IMOChangeRecord<?>> getAllDBChanges() {
        return null == dbRecords ? Collections.emptyMap() : dbRecords;
    }

    /**
     * get cache VmfMO
     *
     * @param moIndex
     *            index VmfMO
     * @param <T>
     *            T
     * @return VmfMO,with cached property values if the object has
     * @see #addCacheMo(Object)
     */
    @SuppressWarnings("unchecked")
    public <T> T getCacheMo(T moIndex) {
        Map<Object, Object> cacheMos = cacheMoMap.get(moIndex.getClass());
        if (null == cacheMos) {
            return null;
        }
        return (T) cacheMos.get(moIndex);
    }

    public Set<Object> getCacheComponentSet(Object mo) {
        return cacheComponentMap.get(mo);
    }

    /**
     * get VmfMO change record
     *
     * @param type
     *            VmfMO class
     * @return change record contain created,deleted,modified VmfMOs
     */
    @SuppressWarnings("unchecked")
    public <T> IMOChangeRecord<T> getChangeRecord(Class<? extends T> type) {
        // For an unknown type a new empty record is returned but not stored, so changes made to it
        // are lost; use addChangeRecord to record.
        return (null == devRecords || !devRecords.containsKey(type)) ? new MOChangeRecord<>()
                : (IMOChangeRecord<T>) devRecords.get(type);
    }

    /**
     * @param key:
     *            key
     * @return data source
     */
    public IDataSource getDataSource(String key) {
        if (null == datasources) {
            return null;
        }
        return datasources.get(key);
    }

    /**
     * get db changed record of VmfMO
     *
     * @param type
     *            VmfMO class
     * @return change record contain created,deleted,modified VmfMOs
     */
    @SuppressWarnings("unchecked")
    public <T> IMOChangeRecord<T> getDBChangeRecord(Class<? extends T> type) {
        // Unlike getChangeRecord, this returns null when there is no record for the type.
        return null == dbRecords ? null : (IMOChangeRecord<T>) dbRecords.get(type);
    }

    /**
     * added database linkage handler
     *
     * @return database linkage handlers
     */
    public Collection<IDBLinkageHandler> getDbLinkageHandlers(Class<? extends VmfMO> mo) {
        // The per-class list stored in the map is returned and extended with the general handlers,
        // so each call adds them again to that stored list.
        Collection<IDBLinkageHandler> handlerList =
            newdbLinkageHandlers.containsKey(mo) ? newdbLinkageHandlers.get(mo)
                : new LinkedList<IDBLinkageHandler>();
        if (!dbLinkageHandlers.isEmpty()) {
            handlerList.addAll(dbLinkageHandlers);
        }

        return handlerList;
    }

    /**
     * @param mo
     *            VmfMO
     * @return error code
     */
    public <T extends VmfMO> int getMoErrorCode(T mo) {
        ErrorInfo moOperResult = getOperResult().getMoOperResult(mo);
        return null == moOperResult ? 0 : moOperResult.getErrorCode();
    }

    /**
     * get property value by name
     *
     * @param name
     *            property name
     * @return return property value
     */
    public Object getProperty(String name) {
        if (properties == null) {
            return null;
        }
        return properties.get(name);
    }

    /**
     * @param mos
     *            VMF objects
     * @return error code about the total result
     */
    public int getTotalErrorCode(Collection<? extends VmfMO> mos) {
        // Maps the overall outcome for the MOs to an error code: all failed, partly failed, or 0
        // for anything else.
        switch (operResult.getOperResult(mos)) {
            case FAILED:
                return 1107499878;
            case PARTLY_SUCCESS:
                return 1107499879;
            default:
                return 0;
        }
    }

    public boolean isFullSync() {
        return isFullSync;
    }

    public void setFullSync(boolean isFullSync) {
        this.isFullSync = isFullSync;
    }

    /**
     * judge whether the current transaction is supported
     *
     * @return support transtion or not
     */
    public boolean isTransactional() {
        return transaction;
    }

    public void mergeChangeRecord(Context ctx) {
        if (null == ctx) {
            return;
        }
        // merge changed records
        if (!CollectionUtils.isEmpty(ctx.devRecords)) {
            if (devRecords == null) {
                devRecords = new LinkedHashMap<>(ctx.devRecords);
            } else {
                // putAll replaces whole records per class; a record of the same type here is
                // overwritten, not merged.
                devRecords.putAll(ctx.devRecords);
            }
        }

        // merge db changed records
        if (!CollectionUtils.isEmpty(ctx.dbRecords)) {
            if (dbRecords == null) {
                dbRecords = new LinkedHashMap<>(ctx.dbRecords);
            } else {
                dbRecords.putAll(ctx.dbRecords);
            }
        }
    }

    /**
     * merge source context to current context
     *
     * @param ctx
     *            source context
     */
    public void mergeContext(Context ctx) {
        if (null == ctx) {
            return;
        }
        mergeChangeRecord(ctx);
        // merge cached records
        if (!CollectionUtils.isEmpty(ctx.cacheMoMap)) {
            if (null == cacheMoMap) {
                cacheMoMap = new HashMap<>();
            }
            // Per-class cache maps are replaced by the source's maps rather than merged entry by
            // entry.
            cacheMoMap.putAll(ctx.cacheMoMap);
        }
    }

    public void registryDataSource(String key, IDataSource datasource) {

        if (null == datasource) {
            return;
        }

        if (null == datasources) {
            datasources = new LinkedHashMap<>();
        }

        // Late-registered data sources join an ongoing transaction; registering the same key again
        // replaces the old source without ending it.
        if (transaction) {
            datasource.beginTransaction();
        }

        datasources.put(key, datasource);
    }

    /**
     * to be invoked after transaction rollback
     */
    public void rollback() {
        if (!transaction || CollectionUtils.isEmpty(datasources)) {
            return;
        }
        for (Map.Entry<String, IDataSource> source : datasources.entrySet()) {
            source.getValue().rollback();
        }
    }

    private void addChildClassNode(TreeTrunk parent, VmfMO parentObj, Class<? extends VmfMO> currentClass,
        Map<Class<?>, IMOChangeRecord<?>> changeRecords) {
        TreeTrunk keyrefClassTree = new TreeTrunk("keyrefClass: " + currentClass.getCanonicalName());
        List<VmfMO> currentMOs = parentObj.getKeyRefVmfMos(currentClass);
        if (!CollectionUtils.isEmpty(currentMOs)) {
            for (VmfMO currentMO : currentMOs) {
                addChildObjectNode(keyrefClassTree, currentMO, changeRecords);
            }
        }
        parent.addChild(keyrefClassTree);
    }

    private void addChildObjectNode(TreeTrunk parent, VmfMO currentMO,
        Map<Class<?>, IMOChangeRecord<?>> changeRecords) {
        String moString = currentMO.toString();
        // Hides the whole MO text if it names a password field, so credentials are kept out of the
        // printed tree.
        if (moString.contains("password") || moString.contains("pwd") || moString.contains("Password")
            || moString.contains("Pwd") || moString.contains("PassWord") || moString.contains("PWD")) {
            moString = "";
        }
        StringBuilder treeInfo = new StringBuilder("instance: " + moString);
        @SuppressWarnings("unchecked") IMOChangeRecord<VmfMO> changeRecord =
            (IMOChangeRecord<VmfMO>) changeRecords.get(currentMO.getClass());

        if (changeRecord != null) {
            if (changeRecord.isCreated(currentMO)) {
                treeInfo.append("[create]");
            }
            if (changeRecord.isDeleted(currentMO)) {
                treeInfo.append("[delete]");
            }
            Collection<PropertyChangeItem> propChanges = changeRecord.getModifyPropertyItems(currentMO);
            if (!CollectionUtils.isEmpty(propChanges)) {
                treeInfo.append("[modify{");
                for (PropertyChangeItem propertyChangeItem : propChanges) {
                    treeInfo.append("(").append(propertyChangeItem.getPropertyName()).append(",");
                    treeInfo.append(propertyChangeItem.getNewValue()).append(",");
                    treeInfo.append(propertyChangeItem.getOldValue()).append(")");
                }
                treeInfo.append("}]");
            }

        }
        TreeTrunk objTree = new TreeTrunk(treeInfo.toString());

        // Recurses through key references; a cycle of references would recurse without end.
        Set<Class<? extends VmfMO>> keyRefClazzs = currentMO.getKeyRefMos().keySet();
        for (Class<? extends VmfMO> keyRefClazz : keyRefClazzs) {
            addChildClassNode(objTree, currentMO, keyRefClazz, changeRecords);
        }

        parent.addChild(objTree);
    }

    /**
     * print the device and db change records of the given root class as trees
     *
     * @param rootClass
     *            root VmfMO class
     * @return change record trees
     */
    public String toString(Class<?> rootClass) {
        // Tree text for debugging; a root class with no records prints only the section headers.
        String dbRootClazz = "rootClass: ";

        StringBuilder sb = new StringBuilder();

        sb.append("devRecords: \r\n");
        if (devRecords != null && devRecords.containsKey(rootClass)) {
            TreeTrunk root = new TreeTrunk(dbRootClazz + rootClass.getCanonicalName());
            for (Object obj : devRecords.get(rootClass).getAllChanges()) {

                VmfMO mo = (VmfMO) obj;
                addChildObjectNode(root, mo, devRecords);

            }
            sb.append(root.getTree());
        }
        sb.append("dbRecords: \r\n");
        if (dbRecords != null && dbRecords.containsKey(rootClass)) {
            TreeTrunk dbRoot = new TreeTrunk(dbRootClazz + rootClass.getCanonicalName());
            for (Object obj : dbRecords.get(rootClass).getAllChanges()) {
                VmfMO mo = (VmfMO) obj;
                addChildObjectNode(dbRoot, mo, dbRecords);
            }
            sb.append(dbRoot.getTree());
        }

        return sb.toString();
    }

    /**
     * Creates an instance of {@code Context}.
     */
    public Context() {
    }

    /**
     * is bestEffort
     *
     * @return bestEffort
     */
    public boolean isBestEffort() {
        return bestEffort;
    }

    /**
     * set bestEffort
     *
     * @param bestEffort bestEffort
     */
    public void setBestEffort(boolean bestEffort) {
        this.bestEffort = bestEffort;
    }

    public Map<Class<?>, Map<Object, Object>> getCacheMoMap() {
        return cacheMoMap;
    }

    public Collection<ICallBackHandler> getCallBacks() {
        return callBacks;
    }

    /***
     * get description
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /***
     * set description
     * @param description description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /***
     * get flowId
     * @return flowId
     */
    public long getFlowID() {
        return flowID;
    }

    /***
     * set flowID
     * @param flowID flowID
     */
    public void setFlowID(long flowID) {
        this.flowID = flowID;
    }

    /***
     * get operResult
     * @return operResult
     */
    public OperResult getOperResult() {
        return operResult;
    }

    /***
     * get properties
     * @return properties
     */
    public Map<String, Object> getProperties() {
        return properties;
    }

    /***
     * set
     * @param properties properties
     */
    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }

    /***
     * get taskflag
     * @return taskFlag
     */
    public String getTaskFlag() {
        return taskFlag;
    }

    /***
     * set task flag
     * @param taskFlag taskFlag
     */
    public void setTaskFlag(String taskFlag) {
        this.taskFlag = taskFlag;
    }
}
