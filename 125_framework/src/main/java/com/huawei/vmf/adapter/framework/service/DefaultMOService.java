/*
 * Runs configuration jobs against network devices and records a per-object error for each managed
 * object that fails. Callers first queue work through the add methods. One of deploy, deployBySeq,
 * deployMos, execute, executeSetTime, sendMethod, sendMultipleMethod or poll then turns the queued
 * contexts into Job workers and hands them to one static bounded thread pool shared by every
 * instance of the class. The workers write failures into the concurrent errorInfos map, and
 * callers read it afterwards through getErrorInfo or getAllErrorInfos. A deploy pushes changes to
 * the device, runs the database-linkage handlers, locks resources and merges the database, all
 * inside the context's transaction. After a device-timeout error code, later work for the same
 * device is marked failed and not sent.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.QueueLogger;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DaoUtils;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfAction;
import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.device.INetconfMethod;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.device.SetTimeNetconfAction;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.res.ResLockerExecutorFactory;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.service.device.DeviceConfigTokenMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.IDBLinkageHandler;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.MethodSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.util.SyncCommonUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.res.ResException;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * One instance holds the queued job lists and the error map for one batch of work. Nothing in this
 * class clears either of them, so jobs and errors stay in place across repeated calls on the same
 * instance.
 */
public class DefaultMOService implements IMOService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultMOService.class);

    /**
     * Returned by getErrorInfo for any object that has no recorded failure. The same shared
     * instance is returned for every such object.
     */
    private static final ErrorInfo SUCCESS = new ErrorInfo();

    /**
     * Also sets the period of the pool-size logging thread: MILLI_SECONDS * DEFAULT_TIMEOUT = 1000
     * * 60 = 60000 ms. The no-argument constructors use it as a wait of 60 seconds.
     */
    protected static final int DEFAULT_TIMEOUT = 60;

    /**
     * 30 * 60 = 1800. It is the first argument given to GetDevConfigTokenWrapper whenever a deploy
     * worker takes a device configuration token.
     */
    private static final Long DEFAULT_AUTO_TIME_FOR_CONFIG_TOKEN = 30 * 60L;

    /**
     * 缺省线程池core线程数
      */
    private static final int DEFAULT_CORE_POOL_SIZE = 5;

    /**
     * 缺省线程池最大线程数
     */
    private static final int DEFAULT_MAX_POOL_SIZE = 60;

    /**
     * 任务等待队列的最大等待数
     */
    private static final int DEFAULT_MAX_WAITING_SIZE = 10000;
    
    /**
     * Static, so every DefaultMOService instance competes for the same 60 threads and the same
     * queue of at most 10000 waiting tasks.
     */
    private static final ExecutorService THREADPOOL = VMFSchedulerFactory.createExecutorServiceWithBoundQueue(
    		DefaultMOService.class, DEFAULT_MAX_POOL_SIZE, DEFAULT_MAX_WAITING_SIZE);
    
    /**
     * Key under which the sampling thread reports the current and maximum pool sizes to
     * QueueLogger.
     */
    private static final String THREADPOOL_SIZE = "NetconfThreadpoolSize";
    
    private static final long MILLI_SECONDS = 1000;
    
    /**
     * Passed with timeoutUnit to every invokeAndWait or submit call, so it bounds how long one
     * dispatch of workers waits.
     */
    private int timeout;
    
    private TimeUnit timeoutUnit;

    /**
     * Created on the first addActionJob call. It stays null until then, which is why the lookup
     * methods check for null before scanning.
     */
    private Collection<ActionSchemaTranslatorContext> actionContexts;

    private Collection<MethodSchemaTranslatorContext> methodContexts;

    /**
     * Filled by addDeployJob and consumed by deploy(). Null contexts are never stored here.
     */
    private Collection<NestingContext> deployJobs;

    private Collection<Context> deployJobsBySeq;

    private Collection<QuerySchemaTranslatorContext> queryContexts;

    /**
     * Workers write to this map from pool threads at the same time, so it must be a concurrent
     * map.
     */
    private final Map<VmfMO, ErrorInfo> errorInfos;

    /**
     * When true, deploy() gives each device one worker that processes that device's contexts in
     * order. When false, each context gets its own worker. The (int, TimeUnit) constructor leaves
     * this false.
     */
    private boolean sortByDevId;
    
    /**
     * When set, and the sync manager reports sync-config mutex support, each deploy worker must
     * obtain the device config token before it deploys.
     */
    private boolean isConflictWithFullSync = false;
    
    /**
     * Passed to the config-token wrapper along with the device ID.
     */
    private String operDescription;

    static {
        // Started once, when the class is initialised. The loop has no exit condition, so the
        // thread keeps sampling for the life of the process.
        Thread threadPoolWriter = new Thread(() -> {
            while(true) {
            	// The casts assume createExecutorServiceWithBoundQueue returns a
            	// ThreadPoolExecutor; otherwise a ClassCastException ends the thread.
            	QueueLogger.getLogger().writeQueueLog(THREADPOOL_SIZE, ((ThreadPoolExecutor) THREADPOOL).getPoolSize(), 
            			((ThreadPoolExecutor) THREADPOOL).getMaximumPoolSize());
            	try {
            		TimeUnit.MILLISECONDS.sleep(MILLI_SECONDS * DEFAULT_TIMEOUT);
            	} catch (InterruptedException e) {
            		// An interrupt is only logged and the loop carries on with the next sample.
            		LOGGER.error("Netconf pool writer need sleep. {}", e);
            	}
            }
        });
        threadPoolWriter.start();
    }

    public DefaultMOService() {
        // Uses a 60-second timeout and enables per-device grouping of deploy jobs.
        this(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        this.sortByDevId = true;
    }
    
    public DefaultMOService(boolean sortByDevId) {
    	this(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
    	this.sortByDevId = sortByDevId;
    }

    /**
     * Leaves sortByDevId at false and creates the error map that every worker shares.
     */
    public DefaultMOService(int timeout, TimeUnit timeoutUnit) {
        this.timeout = timeout;
        this.timeoutUnit = timeoutUnit;
        this.errorInfos = new ConcurrentHashMap<>();
    }

    @Override
    public void addActionJob(ActionSchemaTranslatorContext actionContext) {
        // Unlike addDeployJob, this accepts a null context. ActionWorker later skips it by
        // returning early.
        if (null == actionContexts) {
            actionContexts = new ArrayList<>();
        }
        actionContexts.add(actionContext);
    }

    @Override
    public void addMethodJob(MethodSchemaTranslatorContext methodContext) {
        if (null == methodContexts) {
            methodContexts = new ArrayList<>();
        }
        methodContexts.add(methodContext);
    }

    @Override
    public void addDeployJob(NestingContext context) {
        // A null deploy context is dropped here, so deploy() never builds a worker for one.
        if (null == context) {
          return;
        }

        if (null == deployJobs) {
            deployJobs = new ArrayList<>();
        }
        deployJobs.add(context);
    }

    @Override
    public void addQueryJob(QuerySchemaTranslatorContext queryContext) {
        if (null == queryContexts) {
            queryContexts = new ArrayList<>();
        }
        queryContexts.add(queryContext);
    }

    @Override
    public final void deploy() throws VMFException {
        // Returns quietly when nothing has been queued, including when addDeployJob was never
        // called and deployJobs is still null.
        if (CollectionUtils.isEmpty(deployJobs)) {
            return;
        }

        try {
            Collection<VMFSchedulerFactory.Job> workers = new ArrayList<>(deployJobs.size());
            
            // Example: contexts for devices 7, 3, 7 become {7: [first, third], 3: [second]}. That
            // gives two workers, and the worker for device 7 runs its two contexts one after
            // another on the same thread.
            if (sortByDevId) {
            	Map<Integer, List<NestingContext>> sortNestingContextMap = sortNestingContextByDevId(deployJobs);

            	for (Map.Entry<Integer, List<NestingContext>> sortNestingContextEntry : sortNestingContextMap.entrySet()) {
            		workers.add(new DeployWorker(sortNestingContextEntry.getKey(), sortNestingContextEntry.getValue()));
            	}
            } else {
            	for (NestingContext deployJob : deployJobs) {
            		// Each context gets its own single-element list, so contexts for the same
            		// device may run in parallel.
            		workers.add(new DeployWorker(deployJob.getDevID(), Arrays.asList(deployJob)));
            	}
            }
            // The call waits for all workers up to the configured timeout. Any exception from
            // building or waiting on workers is wrapped below with error code 1107498880; failures
            // inside a worker are recorded in errorInfos instead.
            VMFSchedulerFactory.invokeAndWait(THREADPOOL, workers, timeout, timeoutUnit);
        } catch (Exception e) {
            throw new VMFException(1107498880, "invoke DeployWorker thread error", e);
        }
    }
    
    @Override
    public <T extends VmfMO> void deployMos(List<Context> deployJobs, Class<T> clazz) throws VMFException {
    	if (CollectionUtils.isEmpty(deployJobs)) {
    		return;
    	}
    	try {
    		Collection<VMFSchedulerFactory.Job> workers = new ArrayList<>(deployJobs.size());
    		
    		for (Context cxt : deployJobs) {
    			workers.add(new DeployMosWorker(cxt, clazz));
    		}
    		
    		VMFSchedulerFactory.invokeAndWait(THREADPOOL, workers, timeout, timeoutUnit);
    	} catch (Exception e) {
    		throw new VMFException(1107498880, "invoke DeployWorker thread error", e);
    	}
    }
    
    
    @Override
    public final void deployBySeq(List<NestingContext> nestingContexts) throws VMFException {
        if (CollectionUtils.isEmpty(nestingContexts)) {
            return;
        }
        
        try {
            Collection<VMFSchedulerFactory.Job> workers = new ArrayList<>(nestingContexts.size());
            Map<Integer, List<NestingContext>> sortNestingContextMap = sortNestingContextByDevId(nestingContexts);
            
            for (Map.Entry<Integer, List<NestingContext>> sortNestingContextEntry : sortNestingContextMap.entrySet()) {
                workers.add(new DeployWorkerBySeq(sortNestingContextEntry.getKey(), sortNestingContextEntry.getValue()));
            }
            
            VMFSchedulerFactory.invokeAndWait(THREADPOOL, workers, timeout, timeoutUnit);
        } catch (Exception e) {
            throw new VMFException(1107498880, "invoke DeployWorker thread error", e);
        }
    }

    /**
     * Deploys one context in three steps. First it pushes the configuration to the device, but
     * only when isConfigDev holds. Then it runs the database-linkage handlers. Last, when the
     * context asks for a DB update, it locks resources and merges the changes into the database.
     * Any exception propagates to DeployWorker, which rolls back the transaction.
     */
    protected void deploy(INetconfDeployer deployer, IDao dao, NestingContext transaction)
    		throws VMFException, ResException {
        // The device merge works from getFeaturesForFramework, while the database merge below
        // re-reads getFeatures. The two maps can list different MO types.
        Map<String, Collection<Class<? extends VmfMO>>> moTypesByFeature = transaction.getFeaturesForFramework();
        if (isConfigDev(transaction)) {
            // For these three application names the deployer is called without a target
            // configuration type. Every other application passes transaction.getTargetCfgType().
            if ("weblct".equals(VmfCommonContants.APP_NAME) || "nemgr_v8trans".equals(VmfCommonContants.APP_NAME)
                    || "nemgr_webtrans".equals(VmfCommonContants.APP_NAME)) {
                deployer.mergeForFamework(moTypesByFeature);
            } else {
                deployer.mergeForFamework(moTypesByFeature, transaction.getTargetCfgType());
            }
        }

        handleDbLinkage(transaction);

        moTypesByFeature = transaction.getFeatures();
        if (transaction.isUpdateDB()) {
            // Resources are locked before the database merge, inside the transaction begun by the
            // caller.
            lockRes(transaction);
            mergeDB(moTypesByFeature, dao);
        }
    }
    
    /**
     * Sequential variant: the device merge uses the deployer's no-argument form, and locking and
     * the DB merge always run, with no config-device or isUpdateDB checks and no linkage handlers.
     */
    protected void deployBySeq(INetconfDeployer deployer, IDao dao, NestingContext transaction)
    		throws VMFException, DeviceOperationException, ResException {
        deployer.mergeForFamework();

        Map<String, Collection<Class<? extends VmfMO>>> moTypesByFeature = transaction.getFeatures();
        lockRes(transaction);
        mergeDB(moTypesByFeature, dao);
    }

    /**
     * A context counts as configuring the device if it says so itself, or if its total context
     * carries the property configDevByTopMODeployState set to Boolean.TRUE. A missing total
     * context, a missing property or any other value gives false.
     */
    private boolean isConfigDev(NestingContext transaction) {
        if (transaction.isConfigDev()) {
            return true;
        }

        Context context = transaction.getTotalContext();
        if (null == context) {
            return false;
        }

        Object property = context.getProperty("configDevByTopMODeployState");
        return Boolean.TRUE.equals(property);
    }

    /**
     * A new factory is built on each call to register the locker executor for this transaction. It
     * may throw ResException, which the workers record through their ResException-specific
     * setErrorInfo.
     */
    private void lockRes(NestingContext transaction) throws VMFException, ResException {
        new ResLockerExecutorFactory().registerResLockerExecutor(transaction);
    }

    /**
     * Merges every MO type of every feature and retries the whole pass after a deadlock. The
     * counter is decremented before each attempt, so a maximum of N allows N + 1 attempts. Example
     * with N = 3: after the decrements the counter is 2, 1, 0 and -1, and a deadlock on the fourth
     * attempt, at -1, is rethrown. Any non-deadlock VMFException is rethrown at once.
     */
    private void mergeDB(Map<String, Collection<Class<? extends VmfMO>>> moTypesByFeature, IDao dao)
    								throws VMFException {
        int retryTimes = SyncConfigInfoMgr.getInstance().getMaxRetryUpdateDBTimes();
        while (true) {
            try {
                --retryTimes;
                for (Map.Entry<String, Collection<Class<? extends VmfMO>>> moTypes : moTypesByFeature.entrySet()) {
                    for (Class<? extends VmfMO> moType : moTypes.getValue()) {
                        dao.mergeByMoRelation(moType, true);
                    }
                }
                break;
            } catch (VMFException e) {
                // Before a retry the DAO is rolled back, so the repeated pass starts from the
                // state before the failed merge rather than from half-merged rows.
                if (DaoUtils.isDeadLock(e) && retryTimes >= 0) {
                    LOGGER.warn("merge DB deadlock error. retryTimes={}...", retryTimes);
                    dao.rollback();
                    retrySleep();
                    continue;
                } else {
                    throw e;
                }
            }
        }
    }
    /**
     * Waits the interval configured in SyncConfigInfoMgr, in milliseconds. An interrupt is logged
     * and the retry goes ahead at once.
     */
    private void retrySleep() {
        try {
            TimeUnit.MILLISECONDS.sleep(SyncConfigInfoMgr.getInstance().getRetryUpdateDBInterval());
        } catch (InterruptedException e) {
            LOGGER.error("retrySleep error.", e);
        }
    }

    /**
     * Handlers run in list order, each given the whole transaction. A null handler list is
     * skipped.
     */
    private void handleDbLinkage(NestingContext transaction) {
        if (transaction.getDbLinkageHandlers() != null) {
            for (IDBLinkageHandler handler : transaction.getDbLinkageHandlers()) {
                handler.handler(transaction);
            }
        }
    }

    /**
     * Creates one ActionWorker per queued action context and waits for all of them. Failures
     * reported by an action are recorded per MO, not thrown.
     */
    @Override
    public void execute() throws VMFException {
        if (CollectionUtils.isEmpty(actionContexts)) {
            return;
        }
        
        try {
            Collection<VMFSchedulerFactory.Job> workers = new ArrayList<>(actionContexts.size());
            for (ActionSchemaTranslatorContext actionContext : actionContexts) {
                workers.add(new ActionWorker(actionContext));
            }
            VMFSchedulerFactory.invokeAndWait(THREADPOOL, workers, timeout, timeoutUnit);
        } catch (Exception e) {
            throw new VMFException(1107498880, "invoke ActionWorker thread error", e);
        }
    }
    
	/**
	 * Like execute(), but every worker is a SetTimeActionWorker, which uses a SetTimeNetconfAction
	 * in place of the factory's default action.
	 */
	public void executeSetTime() throws VMFException {
		if (CollectionUtils.isEmpty(actionContexts)) {
			return;
		}
        
        try {
            Collection<VMFSchedulerFactory.Job> workers = new ArrayList<>(actionContexts.size());
            for (ActionSchemaTranslatorContext actionContext : actionContexts) {
                workers.add(new SetTimeActionWorker(actionContext));
            }
            VMFSchedulerFactory.invokeAndWait(THREADPOOL, workers, timeout, timeoutUnit);
        } catch (Exception e) {
            throw new VMFException(1107498880, "invoke ActionWorker thread error", e);
        }
	}
    

    /**
     * Linear scan that returns the first action context for the device. Returns null when nothing
     * has been queued or no context matches.
     */
    @Override
    public ActionSchemaTranslatorContext getActionContext(int devID) {
        if (null == actionContexts) {
            return null;
        }

        for (ActionSchemaTranslatorContext actionContext : actionContexts) {
            if (actionContext.getDevID() == devID) {
                return actionContext;
            }
        }

        return null;
    }

    /**
     * Creates one MethodWorker per queued method context, so several methods for the same device
     * may run in parallel.
     */
    @Override
    public void sendMethod() throws VMFException {
        if (CollectionUtils.isEmpty(methodContexts)) {
            return;
        }

        try {
            Collection<VMFSchedulerFactory.Job> workers = new ArrayList<>(methodContexts.size());
            for (MethodSchemaTranslatorContext methodContext : methodContexts) {
                workers.add(new MethodWorker(methodContext));
            }
            VMFSchedulerFactory.invokeAndWait(THREADPOOL, workers, timeout, timeoutUnit);
        } catch (Exception e) {
            throw new VMFException(1107498880, "invoke MethodWorker thread error", e);
        }
    }

    /**
     * Groups method contexts by device, so each device's methods run one at a time in one worker.
     * This lets a device-timeout result stop the remaining methods for that device.
     */
    @Override
    public void sendMultipleMethod() throws VMFException {
        if (CollectionUtils.isEmpty(methodContexts)) {
            return;
        }

        try {
            Collection<VMFSchedulerFactory.Job> workers = new ArrayList<>(methodContexts.size());
            Map<Integer, List<MethodSchemaTranslatorContext>> sortMethodSchemaTranslatorContextMap =
            		sortMethodSchemaTranslatorContextByDevId(methodContexts);
            for (Map.Entry<Integer, List<MethodSchemaTranslatorContext>> sortMethodContextEntry : 
            	sortMethodSchemaTranslatorContextMap.entrySet()) {
                workers.add(new MethodWorker(sortMethodContextEntry.getValue()));
            }
            
            // Goes through VMFSchedulerFactory.submit instead of the invokeAndWait used by the
            // other entry points.
            VMFSchedulerFactory.submit(THREADPOOL, workers, timeout, timeoutUnit);
        } catch (Exception e) {
            throw new VMFException(1107498880, "invoke MethodWorker thread error", e);
        }
    }
    /**
     * Same grouping as sortNestingContextByDevId, applied to method contexts. The LinkedHashMap
     * keeps devices in the order they first appear.
     */
    private Map<Integer, List<MethodSchemaTranslatorContext>> sortMethodSchemaTranslatorContextByDevId(
    		Collection<MethodSchemaTranslatorContext> methodContexts) {
        if (CollectionUtils.isEmpty(methodContexts)) {
            return Collections.emptyMap();
        }

        Map<Integer, List<MethodSchemaTranslatorContext>> sortMethodSchemaTranslatorContextMap =
        		new LinkedHashMap<>();

        for (MethodSchemaTranslatorContext nestingContext : methodContexts) {
        	int devID = nestingContext.getDevID();

        	List<MethodSchemaTranslatorContext> sortMethodSchemaTranslatorContexts = sortMethodSchemaTranslatorContextMap.get(devID);
            if (null == sortMethodSchemaTranslatorContexts) {
            	sortMethodSchemaTranslatorContexts = new ArrayList<>();
            	sortMethodSchemaTranslatorContextMap.put(devID, sortMethodSchemaTranslatorContexts);
            }
            sortMethodSchemaTranslatorContexts.add(nestingContext);
        }

        return sortMethodSchemaTranslatorContextMap;
    }
    /**
     * Returns the first method context whose device ID matches, or null.
     */
    @Override
    public MethodSchemaTranslatorContext getMethodContext(int devID) {
        if (null == methodContexts) {
            return null;
        }

        for (MethodSchemaTranslatorContext methodContext : methodContexts) {
            if (methodContext.getDevID() == devID) {
                return methodContext;
            }
        }

        return null;
    }

    @Override
    public Map<VmfMO, ErrorInfo> getAllErrorInfos() {
        return new HashMap<>(errorInfos);
    }

    @Override
    public ErrorInfo getErrorInfo(VmfMO mo) {
        // The isEmpty check is a shortcut. The result is SUCCESS whenever no entry exists for the
        // MO.
        ErrorInfo error = null;
        if (!CollectionUtils.isEmpty(errorInfos)) {
            error = errorInfos.get(mo);
        }

        return null == error ? SUCCESS : error;
    }

    /**
     * Returns the first query context whose device ID matches, or null.
     */
    @Override
    public QuerySchemaTranslatorContext getQueryContext(int devID) {
        if (null == queryContexts) {
            return null;
        }

        for (QuerySchemaTranslatorContext queryContext : queryContexts) {
            if (queryContext.getDevID() == devID) {
                return queryContext;
            }
        }

        return null;
    }

    /**
     * Creates one PollerWorker per queued query context and waits for all of them up to the
     * timeout.
     */
    @Override
    public void poll() throws VMFException {
        if (CollectionUtils.isEmpty(queryContexts)) {
            return;
        }

        try {
            Collection<VMFSchedulerFactory.Job> workers = new ArrayList<>(queryContexts.size());
            for (QuerySchemaTranslatorContext queryContext : queryContexts) {
            	workers.add(new PollerWorker(queryContext));
            }
            VMFSchedulerFactory.invokeAndWait(THREADPOOL, workers, timeout, timeoutUnit);
        } catch (Exception e) {
            throw new VMFException(1107498880, "invoke PollerWorker thread error", e);
        }
    }
    
    @Override
    public void setConflictWithFullSync(boolean isConflictWithFullSync) {
        this.isConflictWithFullSync = isConflictWithFullSync;
    }
    
    @Override
    public void setOperDescription(String operDescription) {
        this.operDescription = operDescription;
    }

    /**
     * Buckets contexts by getDevID(), keeping their input order within each bucket and the
     * first-seen order of devices. Example: IDs [5, 9, 5] give {5: [c0, c2], 9: [c1]}. An empty or
     * null input returns an immutable empty map.
     */
    private Map<Integer, List<NestingContext>> sortNestingContextByDevId(Collection<NestingContext> nestingContexts) {
        if (CollectionUtils.isEmpty(nestingContexts)) {
            return Collections.emptyMap();
        }

        Map<Integer, List<NestingContext>> sortNestingContextMap = new LinkedHashMap<>();

        for (NestingContext nestingContext : nestingContexts) {
        	int devID = nestingContext.getDevID();

            List<NestingContext> sortNestingContexts = sortNestingContextMap.get(devID);
            if (null == sortNestingContexts) {
            	sortNestingContexts = new ArrayList<>();
            	sortNestingContextMap.put(devID, sortNestingContexts);
            }
            sortNestingContexts.add(nestingContext);
        }

        return sortNestingContextMap;
    }


    /**
     * Deploys one device's contexts, and the sub-contexts of each, breadth-first. It keeps the
     * device timeout and the current context in fields so that handleException can tell which
     * contexts to mark.
     */
    private class DeployWorker extends VMFSchedulerFactory.Job {

        private final Integer devId;

        private List<NestingContext> deployJobs;

        /**
         * The context being deployed. handleException marks only this context and its subtree;
         * when it is still null, it marks every job's tree.
         */
        private NestingContext currentContext;
        
        /**
         * Set after a failure with error code 1107495875. While it is set, later contexts whose
         * device ID equals devId are marked with 1107499884 and not deployed. Only a failure with
         * another code clears it.
         */
        private boolean isDeviceTimeOut = false;

        public DeployWorker(Integer devId, List<NestingContext> deployJobs) {
            super(true);
            this.devId = devId;
            this.deployJobs = deployJobs;
        }

        @Override
        protected void execute() {
            if (CollectionUtils.isEmpty(deployJobs)) {
                return;
            }
            DeviceConfigTokenMgr.GetDevConfigTokenWrapper devConfigTokenWrapper = null;

            int getDevConfigTokenResult = 0;

            try {
                // The token is requested only when the sync manager supports the config mutex and
                // the caller has flagged a conflict with full sync. If the request fails, the
                // error code is kept so that every context is marked with it instead of being
                // deployed.
                if (SyncConfigInfoMgr.getInstance().isSupportSyncConfigMutex() && isConflictWithFullSync) {
                    try {
                        devConfigTokenWrapper = new DeviceConfigTokenMgr.GetDevConfigTokenWrapper(
                                DEFAULT_AUTO_TIME_FOR_CONFIG_TOKEN, devId, operDescription);
                    } catch (DeviceConfigTokenMgr.GetDevConfigTokenFailed e) {
                        getDevConfigTokenResult = e.getErrorCode();
                    }
                }

                executeImp(getDevConfigTokenResult);
            } finally {
                // The token is released only if it was obtained. The finally block ensures this
                // also happens when executeImp throws.
                if (null != devConfigTokenWrapper) {
                    devConfigTokenWrapper.releaseConfigToken();
                }
            }
        }

        /**
         * Marks the affected contexts, and all of their sub-contexts, with error 1107499872. The
         * queue walks the subtrees breadth-first.
         */
        @Override
        protected void handleException(Throwable e) {
            LOGGER.error("mo service fail.", e);
            ErrorInfo errorInfo = new ErrorInfo(1107499872, "config device or DB error.");
            Queue<NestingContext> contexts = new LinkedList<>();
            if (null != currentContext) {
            	contexts.add(currentContext);
            } else {
            	contexts.addAll(deployJobs);
            }
            
            while (!contexts.isEmpty()) {
                NestingContext context = contexts.poll();
                setErrorInfo(context, errorInfo, null);

                if (!CollectionUtils.isEmpty(context.getSubContexts())) {
                    contexts.addAll(context.getSubContexts());
                }
            }
        }

        /**
         * A sub-context is queued only after its parent commits. If a parent fails, its
         * descendants are never deployed here, and only the parent's objects get an error.
         */
        private void executeImp(int getDevConfigTokenResult) {
            for (NestingContext deployJob : deployJobs) {
                if (null == deployJob) {
                    continue;
                }
                Queue<NestingContext> contexts = new LinkedList<>();
                contexts.add(deployJob);
                
                while (!contexts.isEmpty()) {
                    boolean success = false;
                    // Kept in a field so that handleException knows where processing stopped.
                    currentContext = contexts.poll(); 
                	
                    // The token failure applies to every context, so each one is marked with the
                    // token error code and skipped.
                    if(0 != getDevConfigTokenResult) {
                    	LOGGER.error("getDevConfigToken failed, devId is {}", devId);
                        ErrorInfo error = new ErrorInfo(getDevConfigTokenResult, "");
                        setErrorInfo(currentContext, error, null);
                        continue;
                	}
                    // The device-ID check lets a timeout on this worker's device skip only the
                    // contexts for that device. Contexts addressed to other devices still run.
                    if (isDeviceTimeOut && currentContext.getDevID() == devId) {
                    	LOGGER.error("device is time out, devId is {}", devId);
                    	ErrorInfo error = new ErrorInfo(1107499884, "");
                    	setErrorInfo(currentContext, error, null);
                    	continue;
                    }
                    try {
                        INetconfDeployer deployer = DeviceAccessorFactory
                                .getDefaultNetconfDeployer(currentContext.getDevID(), currentContext);

                        IDao dao = getDao(currentContext);
                        // Begin, deploy, then commit. If commit is not reached, success stays
                        // false and the finally block rolls back. endTransaction runs in every
                        // case.
                        currentContext.beginTransaction();
                        deploy(deployer, dao, currentContext);
                        currentContext.commit();

                        success = true;
                        // The children are queued only after a successful commit, which gives
                        // parents-before-children breadth-first order.
                        Collection<NestingContext> subContexts = currentContext.getSubContexts();
                        if (null != subContexts) {
                            contexts.addAll(subContexts);
                        }
                    } catch (DeviceOperationException e) {
                        LOGGER.error("deploy mo fail.", e);
                        ErrorInfo error = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
                        // The device may report which objects failed. setErrorInfo uses this map
                        // to narrow the error to those objects and to the objects that reference
                        // them.
                        Map<VmfMO, String> errInfoMoMap = e.getErrInfoMoMap();
                        setErrorInfo(currentContext, error, errInfoMoMap);
                        isDeviceTimeOut = (e.getErrorCode() == 1107495875);
                    } catch(ResException e) {
                    	LOGGER.error("deploy mo fail.", e);
                    	// ResException carries a list of failed objects. It is turned into one
                    	// ErrorInfo whose message is their names.
                    	setErrorInfo(e, currentContext);
                    	isDeviceTimeOut = (e.getErrorCode() == 1107495875);
                    } catch (VMFException e) {
                        LOGGER.error("deploy mo fail.", e);
                        ErrorInfo error = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
                        setErrorInfo(currentContext, error, null);
                        isDeviceTimeOut = (e.getErrorCode() == 1107495875);
                    } finally {
                        if (!success) {
                            currentContext.rollback();
                        }
                        currentContext.endTransaction();
                    }
                }
            }
        }
        
        /**
         * Joins the object names from the exception's error list with single spaces. For example,
         * names "obj1" and "obj2" give the message "obj1 obj2". The result is then applied to
         * every changed MO of the context.
         */
        private void setErrorInfo(ResException e, NestingContext context) {
        	StringBuilder errMsgBuilder = new StringBuilder();
            List<com.huawei.vmf.common.exception.ErrorInfo> errInfos = e.getErrInfos();
            boolean first = true;
            for (com.huawei.vmf.common.exception.ErrorInfo errInfo : errInfos) {
            	if (!first) {
            		errMsgBuilder.append(" ");
            	}
            	errMsgBuilder.append(errInfo.getObjName());
            	first = false;
            }
            setErrorInfo(context, new ErrorInfo(e.getErrorCode(), errMsgBuilder.toString()), null);
        }
        
        /**
         * Without a failed-object map, every changed MO of every feature in the context gets the
         * error. With a map that names at least one of the context's changes, changed MOs that are
         * neither in the map nor linked to one through key references are skipped.
         */
        private void setErrorInfo(NestingContext context, ErrorInfo error, Map<VmfMO, String> errInfoMoMap) {
            boolean hasErrInfoMO = hasErrInfoMO(context, errInfoMoMap);
            LOGGER.info("hasErrInfoMO: {}", hasErrInfoMO);
            
            for (Map.Entry<String, Collection<Class<? extends VmfMO>>> entry : context.getFeatures().entrySet()) {
                for (Class<? extends VmfMO> moType : entry.getValue()) {
                    IMOChangeRecord<? extends VmfMO> record = context.getChangeRecord(moType);

                    // getAllChanges walks every changed MO of this type in the context's change
                    // record.
                    for (VmfMO mo : record.getAllChanges()) {
                           if (hasErrInfoMO) {
                            if (errInfoMoMap.containsKey(mo)) {
                            	errorInfos.put(mo, error);
                            } else {
                            	if (hasKeyRefRelationFailed(mo, errInfoMoMap)) {
                            		errorInfos.put(mo, new ErrorInfo(1107499884)); 
                            	} else {
                            		continue;
                            	}
                            }
                        }
                        errorInfos.put(mo, error);
                    }
                }
            }

            if (hasErrInfoMO && CollectionUtils.isEmpty(errorInfos)) {
                LOGGER.info("DefaultMOService.this.errorInfos is emtity, set errorInfo to all mo. ");
                setErrorInfo(context, error, null);
            }
        }

        /**
         * Searches key references depth-first and returns true when any directly or indirectly
         * referenced MO is in the failed map. Example: A refers to B, B refers to C, and C is in
         * the map, so A yields true. A null MO or an empty map gives false.
         */
        private boolean hasKeyRefRelationFailed(VmfMO mo, Map<VmfMO, String> errInfoMoMap) {
        	if ((null == mo) || CollectionUtils.isEmpty(errInfoMoMap)) {
        		return false;
        	}
        	
			for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> ent : mo.getKeyRefMos().entrySet()) {
				if (CollectionUtils.isEmpty(ent.getValue())) {
					continue;
				}
				for(VmfMO keyRef : ent.getValue()) {
					if (errInfoMoMap.containsKey(keyRef)) {
						return true;
					}
					if (hasKeyRefRelationFailed(keyRef, errInfoMoMap)) {
						return true;
					}
				}
			}
			return false;
		}

		/**
		 * Returns true only when at least one changed MO in the context appears in the device's
		 * failed-object map. This decides whether setErrorInfo filters the changes or marks all of
		 * them.
		 */
		private boolean hasErrInfoMO(NestingContext context, Map<VmfMO, String> errInfoMoMap) {
            if (CollectionUtils.isEmpty(errInfoMoMap)) {
                return false;
            }

            for (Map.Entry<String, Collection<Class<? extends VmfMO>>> entry : context.getFeatures().entrySet()) {
                for (Class<? extends VmfMO> moType : entry.getValue()) {
                    IMOChangeRecord<? extends VmfMO> record = context.getChangeRecord(moType);

                    for (VmfMO mo : record.getAllChanges()) {
                        if (errInfoMoMap.containsKey(mo)) {
                            return true;
                        }
                    }
                }
            }
            
            return false;
        }
    }
    

    /**
     * Sequential, flat variant of DeployWorker. It does not follow sub-contexts, it also catches
     * any other Exception, and its handleException only logs. A null entry, a token failure or a
     * device timeout ends the loop, so later contexts in the list are neither deployed nor marked.
     */
    private class DeployWorkerBySeq extends VMFSchedulerFactory.Job {

        private final Integer devId;

        private List<NestingContext> nestingContexts;
        
        private boolean isDeviceTimeOut = false;


        public DeployWorkerBySeq(Integer devId, List<NestingContext> nestingContexts) {
            this.devId = devId;
            this.nestingContexts = nestingContexts;
        }

        @Override
        protected void execute() {
            if (CollectionUtils.isEmpty(nestingContexts)) {
                return;
            }
            DeviceConfigTokenMgr.GetDevConfigTokenWrapper devConfigTokenWrapper = null;
            int getDevConfigTokenResult = 0;
            
            try {
                if (SyncConfigInfoMgr.getInstance().isSupportSyncConfigMutex() && isConflictWithFullSync) {
                    try {
                        devConfigTokenWrapper = new DeviceConfigTokenMgr.GetDevConfigTokenWrapper(
                                DEFAULT_AUTO_TIME_FOR_CONFIG_TOKEN, devId, operDescription);
                    } catch (DeviceConfigTokenMgr.GetDevConfigTokenFailed e) {
                        getDevConfigTokenResult = e.getErrorCode();
                    }
                }
                executeImp(getDevConfigTokenResult);
            } finally {
                if (null != devConfigTokenWrapper) {
                    devConfigTokenWrapper.releaseConfigToken();
                }
            }
        }

        @Override
        protected void handleException(Throwable e) {
            LOGGER.error("mo service fail.", e);
        }

        /**
         * Each context runs in its own transaction, using this worker's devId for the deployer
         * rather than the context's device ID.
         */
        private void executeImp(int getDevConfigTokenResult) {
            for (NestingContext nestingContext : nestingContexts) {
                if (null == nestingContext) {
            	    return;
                }
            
            	// Only the context being processed when the loop stops is marked with the token
            	// error code.
            	if (0 != getDevConfigTokenResult) {
            		LOGGER.error("getDevConfigToken failed, devId is {}", devId);
            		ErrorInfo error = new ErrorInfo(getDevConfigTokenResult, "");
            		setErrorInfo(nestingContext, error, null);
            		return;
            	}
            	if (isDeviceTimeOut && nestingContext.getDevID() == devId) {
            		LOGGER.error("device is time out, devId is {}", devId);
            		ErrorInfo error = new ErrorInfo(1107499884, "");
            		setErrorInfo(nestingContext, error, null);
            		return;
            	}
            	boolean success = false;
                try {
                    INetconfDeployer deployer = DeviceAccessorFactory
                            .getDefaultNetconfDeployer(devId, nestingContext);

                    IDao dao = getDao(nestingContext);
                    nestingContext.beginTransaction();
                    deployBySeq(deployer, dao, nestingContext);
                    nestingContext.commit();
                    success = true;
                } catch (DeviceOperationException e) {
                	LOGGER.error("deploy mo fail.", e);
                	ErrorInfo error = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
                	Map<VmfMO, String> errInfoMoMap = e.getErrInfoMoMap();
                	setErrorInfo(nestingContext, error, errInfoMoMap);
                	isDeviceTimeOut = (e.getErrorCode() == 1107495875);
                } catch(ResException e) {
                	LOGGER.error("deploy mo fail.", e);
                	setErrorInfo(e, nestingContext);
                	isDeviceTimeOut = (e.getErrorCode() == 1107495875);
                } catch (VMFException e) {
                	LOGGER.error("deploy mo fail.", e);
                	ErrorInfo error = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
                	setErrorInfo(nestingContext, error, null);
                	isDeviceTimeOut = (e.getErrorCode() == 1107495875);
                } catch (Exception e) {
                	LOGGER.error("deploy mo fail.", e);
                    ErrorInfo errorInfo = new ErrorInfo(1107499872,"config device or DB error.");
                    setErrorInfo(nestingContext, errorInfo, null);
                	isDeviceTimeOut = false;
                } finally {
                	// A context that did not commit is rolled back, and endTransaction runs in
                	// every case.
                	if (!success) {
                		nestingContext.rollback();
                	}
                	nestingContext.endTransaction();
                }
            }

        }
        
        
        /**
         * Joins the exception's failed-object names with single spaces, in the same way as
         * DeployWorker.
         */
        private void setErrorInfo(ResException e, NestingContext context) {
        	StringBuilder errMsgBuilder = new StringBuilder();
            List<com.huawei.vmf.common.exception.ErrorInfo> errInfos = e.getErrInfos();
            boolean first = true;
            for (com.huawei.vmf.common.exception.ErrorInfo errInfo : errInfos) {
            	if (!first) {
            		errMsgBuilder.append(" ");
            	}
            	errMsgBuilder.append(errInfo.getObjName());
            	first = false;
            }
            
            setErrorInfo(context, new ErrorInfo(e.getErrorCode(),errMsgBuilder.toString()), null);
        }
        
        /**
         * Same filtering as DeployWorker.setErrorInfo. With a failed-object map that names one of
         * the context's changes, only the named MOs and the MOs that reference them are marked;
         * otherwise all changed MOs are marked.
         */
        private void setErrorInfo(NestingContext context, ErrorInfo error, Map<VmfMO, String> errInfoMoMap) {
            boolean hasErrInfoMO = hasErrInfoMO(context, errInfoMoMap);
            LOGGER.info("hasErrInfoMO: {}", hasErrInfoMO);
            
            for (Map.Entry<String, Collection<Class<? extends VmfMO>>> entry : context.getFeatures().entrySet()) {
                for (Class<? extends VmfMO> moType : entry.getValue()) {
                    IMOChangeRecord<? extends VmfMO> record = context.getChangeRecord(moType);
                        
                    for (VmfMO mo : record.getAllChanges()) {
                        if (hasErrInfoMO) {
                        	if (errInfoMoMap.containsKey(mo)) {
                            	errorInfos.put(mo, error);
                            } else {
                            	if (hasKeyRefRelationFailed(mo, errInfoMoMap)) {
                            		errorInfos.put(mo, new ErrorInfo(1107499884));
                            	} else {
                            		continue;
                            	}
                            }
                        }
                        
                        errorInfos.put(mo, error);
                    }
                }
            }

            if (hasErrInfoMO && CollectionUtils.isEmpty(errorInfos)) {
                LOGGER.info("DefaultMOService.this.errorInfos is emtity, set errorInfo to all mo. ");
                setErrorInfo(context, error, null);
            }
        }

        /**
         * Depth-first search through key references for any MO in the failed map. It returns false
         * for a null MO or an empty map.
         */
        private boolean hasKeyRefRelationFailed(VmfMO mo, Map<VmfMO, String> errInfoMoMap) {
        	if ((null == mo) || CollectionUtils.isEmpty(errInfoMoMap)) {
        		return false;
        	}
        	
			for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> ent : mo.getKeyRefMos().entrySet()) {
				if (CollectionUtils.isEmpty(ent.getValue())) {
					continue;
				}
				for(VmfMO keyRef : ent.getValue()) {
					if (errInfoMoMap.containsKey(keyRef)) {
						return true;
					}
					if (hasKeyRefRelationFailed(keyRef, errInfoMoMap)) {
						return true;
					}
				}
			}
			return false;
		}

		/**
		 * Reports whether any changed MO of the context is named in the failed map.
		 */
		private boolean hasErrInfoMO(NestingContext context, Map<VmfMO, String> errInfoMoMap) {
            if (CollectionUtils.isEmpty(errInfoMoMap)) {
                return false;
            }

            for (Map.Entry<String, Collection<Class<? extends VmfMO>>> entry : context.getFeatures().entrySet()) {
                for (Class<? extends VmfMO> moType : entry.getValue()) {
                    IMOChangeRecord<? extends VmfMO> record = context.getChangeRecord(moType);

                    for (VmfMO mo : record.getAllChanges()) {
                        if (errInfoMoMap.containsKey(mo)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    
    /**
     * The single place where both deploy workers get their DAO. It is protected so that subclasses
     * can supply another DAO per context.
     */
    protected IDao getDao(NestingContext nestingContext) {
        return DaoFactory.getInstance().getDefaultVmfDao(nestingContext);
    }

    /**
     * Runs one device action. A VMFException from the action marks every MO in the context's
     * feature map with that error. Any other Throwable goes to handleException, which records
     * error 1107499889.
     */
    private class ActionWorker extends VMFSchedulerFactory.Job {

        private ActionSchemaTranslatorContext actionJob;

        public ActionWorker(ActionSchemaTranslatorContext actionJob) {
          super(true);
            this.actionJob = actionJob;
        }

        @Override
        protected void execute() {
            if (null == actionJob) {
                return;
            }
            int delayTime = actionJob.getDelayTime();
            if ( delayTime > 0 ) {
                try {
                    // The delay is in seconds. Multiplying by 1000L gives a long, so large delays
                    // cannot overflow int. An interrupt only logs, and the action runs at once.
                    Thread.sleep(delayTime * 1000L);
                } catch (InterruptedException e) {
                    LOGGER.error("wait sleep before perform device error. devID=" + actionJob.getDevID()
                        + ", delayTime=" + delayTime + "s.");
                }
            }
            
          
            // The action implementation is chosen by the context's device ID.
            INetconfAction action = DeviceAccessorFactory.getNetconfAction(actionJob.getDevID());
            try {
                action.execute(actionJob);
            } catch (VMFException e) {
                LOGGER.error("action device error.", e);
                ErrorInfo error = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
                setErrorInfo(error);
            }
        }

        @Override
        protected void handleException(Throwable e) {
            LOGGER.error("perform device error.", e);
            setErrorInfo(new ErrorInfo(1107499889, "perform device error."));
        }

        /**
         * Applies one error to every MO listed under every feature of the action context.
         */
        private void setErrorInfo(ErrorInfo error) {
            for (Map.Entry<FeatureName, Collection<VmfMO>> entry : actionJob.getFeatureMap().entrySet()) {
                for (VmfMO mo : entry.getValue()) {
                    errorInfos.put(mo, error);
                }
            }
        }
    }
	
	
    /**
     * Has two modes. With a single context, one method is sent. With a list, one device's methods
     * are sent in order, and after a device-timeout code the remaining methods are marked instead
     * of sent.
     */
    private class MethodWorker extends VMFSchedulerFactory.Job {
        
	    private MethodSchemaTranslatorContext methodJob;
	    
        private List<MethodSchemaTranslatorContext> methodJobs;
        
        /**
         * Set only by the list constructor. It chooses which implementation execute() runs.
         */
        private boolean multipleMethod = false;
        
        /**
         * Set when a method in the list fails with error code 1107495875. Every later method in
         * this worker then gets error 1107499884 without being sent.
         */
        private boolean isDeviceTimeOut = false;

        public MethodWorker(MethodSchemaTranslatorContext methodJob) {
            super(true);
            this.methodJob = methodJob;
        }
        
        public MethodWorker(List<MethodSchemaTranslatorContext> methodJobs) {
            super(true);
            this.methodJobs = methodJobs;
            this.multipleMethod = true;
        }

        @Override
        protected void execute() {
        	if (multipleMethod) {
        		executeMultipleImp();
        	} else {
        		executeImp();
        	}
        }
        
        private void executeImp() {
            if (null == methodJob) {
                return;
            }
            // The delay is given in seconds, and an interrupted sleep still goes on to send the
            // method.
            int delayTime = methodJob.getDelayTime();
            if ( delayTime > 0 ) {
                try {
                    Thread.sleep(delayTime * 1000L);
                } catch (InterruptedException e) {
                    LOGGER.error("wait sleep before perform device error. devID=" + methodJob.getDevID()
                        + ", delayTime=" + delayTime + "s.");
                }
            }
            INetconfMethod method = DeviceAccessorFactory.getNetconfMethod(methodJob.getDevID());
            try {
                method.execute(methodJob);
            } catch (VMFException e) {
                LOGGER.error("action device error.", e);
                ErrorInfo error = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
                setErrorInfo(error);
            }
        }
        
        /**
         * Each job's failure is recorded against that job's own feature map. Only a failure with a
         * VMFException can set the timeout flag, and a failure with another code clears it.
         */
        private void executeMultipleImp() {
            if (CollectionUtils.isEmpty(methodJobs)) {
                return;
            }
            for (MethodSchemaTranslatorContext job : methodJobs) {
                // Once a timeout has been seen, no further requests go to the device, and each
                // remaining job's MOs are marked as failed.
                if (isDeviceTimeOut) {
                	
                    LOGGER.error("device is time out, devId is {}", job.getDevID());
                    ErrorInfo error = new ErrorInfo(1107499884, "");
                    setErrorInfo(error, job);
                    continue;
               }
                int delayTime = job.getDelayTime();
                if ( delayTime > 0 ) {
                    try {
                        // The delay is applied per job, so in list mode the delays of the jobs add
                        // up.
                        Thread.sleep(delayTime * 1000L);
                    } catch (InterruptedException e) {
                        LOGGER.error("wait sleep before perform device error. devID=" + job.getDevID()
                            + ", delayTime=" + delayTime + "s.");
                    }
                }
                INetconfMethod method = DeviceAccessorFactory.getNetconfMethod(job.getDevID());
                try {
                    method.execute(job);
                } catch (VMFException e) {
                    LOGGER.error("action device error.", e);
                    ErrorInfo error = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
                    setErrorInfo(error, job);
                    isDeviceTimeOut = (e.getErrorCode() == 1107495875);
                }
            }
        }

        /**
         * Records error 1107492880 on the MOs of the single-context job when the worker fails with
         * an unexpected Throwable.
         */
        @Override
        protected void handleException(Throwable e) {
            LOGGER.error("send method error.", e);
            setErrorInfo(new ErrorInfo(1107492880, "send method error."));
        }

        private void setErrorInfo(ErrorInfo error) {
            for (Map.Entry<FeatureName, Collection<VmfMO>> entry : methodJob.getFeatureMap().entrySet()) {
                for (VmfMO mo : entry.getValue()) {
                    errorInfos.put(mo, error);
                }
            }
        }
        
        /**
         * Takes the context as a parameter so that list mode can mark only the job that failed or
         * was skipped.
         */
        private void setErrorInfo(ErrorInfo error, MethodSchemaTranslatorContext methodJob) {
            for (Map.Entry<FeatureName, Collection<VmfMO>> entry : methodJob.getFeatureMap().entrySet()) {
                for (VmfMO mo : entry.getValue()) {
                    errorInfos.put(mo, error);
                }
            }
        }
    }
    
    
	/**
	 * Device time-setting action. Before executing, it stamps each MO of the TM feature through
	 * SyncCommonUtil.setDevTime, then sends the action through a SetTimeNetconfAction built for
	 * the context's device.
	 */
	protected class SetTimeActionWorker extends VMFSchedulerFactory.Job {

		private ActionSchemaTranslatorContext actionJob;

		public SetTimeActionWorker(ActionSchemaTranslatorContext actionJob) {
			super(true);
			this.actionJob = actionJob;
		}

		@Override
		protected void execute() {
			if (null == actionJob) {
				return;
			}
			// The delay is in seconds and converted to milliseconds as a long. An interrupt is
			// only logged.
			int delayTime = actionJob.getDelayTime();
			if (delayTime > 0) {
				try {
					Thread.sleep(delayTime * 1000L);
				} catch (InterruptedException e) {
					LOGGER.error("wait sleep before perform device error. devID=" + actionJob.getDevID()
							+ ", delayTime=" + delayTime + "s.");
				}
			}

			INetconfAction action = new SetTimeNetconfAction(actionJob.getDevID());
			// These are the action's index MOs for the TM feature. Each one gets the device time
			// written into it before the action runs.
			Collection<VmfMO> stime = actionJob.getActionIndexes(FeatureName.TM);
			if (CollectionUtils.isEmpty(stime)) {
                LOGGER.error("sTime is null");
            }
			for (VmfMO vmfMO : stime) {
				SyncCommonUtil.setDevTime(vmfMO);
			}
			try {
				// A VMFException from the device is recorded on every MO in the action's feature
				// map. Other Throwables reach handleException.
				action.execute(actionJob);
			} catch (VMFException e) {
				LOGGER.error("action device error.", e);
				ErrorInfo error = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
				setErrorInfo(error);
			}
		}

		private String getUTCTime(Integer devID) {
			// 1、取得本地时间：
			// 取得时间偏移量：
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
			int dstOffset = cal.get(Calendar.DST_OFFSET);
			// 从本地时间里扣除这些差量，即可以取得UTC时间：
			cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset - 1000));
			// 2、取得时间
			Date date = cal.getTime();
			// 3、取日期和时间
			String pattern = "yyyy-MM-dd";
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			String datePart = format.format(date);
			pattern = "HH:mm:ss";
			format = new SimpleDateFormat(pattern);
			String timePart = format.format(date);
			if (null != devID) {
				if (isSupportYang(devID)) {
					return datePart + 'T' + timePart + 'Z';
				}
				return datePart + 'T' + timePart;
			} else {
				return datePart + 'T' + timePart;
			}
		}

		private boolean isSupportYang(Integer devID) {
			try {
				String devIP = Activator.getDeviceService().getDevIPByID(devID);
				if (!StringUtils.hasText(devIP)) {
					return false;
				}
				Object yangModelObj = FrameExtendPointServiceMgr.getInstance()
						.getExtendPoitService(IYangModelExtPoint.class);
				if (yangModelObj == null) {
					return false;
				}
				// 发现yang模型
				return ((IYangModelExtPoint) yangModelObj).isSupportYang(devID, devIP);
			} catch (Exception e) {
				LOGGER.error(
						"get service failed. service is Activator.getDeviceService().getDevIPByID , devID is " + devID);
				return false;
			}
		}

		/**
		 * Records error 1107499889 on every MO of the action context.
		 */
		@Override
		protected void handleException(Throwable e) {
			LOGGER.error("perform device error.", e);
			setErrorInfo(new ErrorInfo(1107499889, "perform device error."));
		}

		/**
		 * Applies the error to every MO in every feature of the action context.
		 */
		private void setErrorInfo(ErrorInfo error) {
			for (Map.Entry<FeatureName, Collection<VmfMO>> entry : actionJob.getFeatureMap().entrySet()) {
				for (VmfMO mo : entry.getValue()) {
					errorInfos.put(mo, error);
				}
			}
		}

	}
	
	
	/**
	 * Queries one device through the poller for that device ID. It records VMFException failures
	 * with the device's code, and other Throwables with error 1107499873.
	 */
	private class PollerWorker extends VMFSchedulerFactory.Job {

		private QuerySchemaTranslatorContext queryJob;

		public PollerWorker(QuerySchemaTranslatorContext queryJob) {
			super(true);
			this.queryJob = queryJob;
		}

		@Override
		protected void execute() {
			if (null == queryJob) {
				return;
			}
			// Read as a long, so delayTime * 1000 is computed in long arithmetic.
			long delayTime = queryJob.getDelayTime();
			if ( delayTime > 0 ) {
				try {
					Thread.sleep(delayTime * 1000);
				} catch (InterruptedException e) {
					LOGGER.error("wait sleep before query device error. devID=" + queryJob.getDevID()
							+ ", delayTime=" + delayTime + "s.");
				}
			}

			INetconfPoller poller = DeviceAccessorFactory.getNetconfPoller(queryJob.getDevID());
			try {
				poller.query(queryJob);
			} catch (VMFException e) {
				LOGGER.error("query device error.", e);
				ErrorInfo error = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
				setErrorInfo(error);
			}
		}

		@Override
		protected void handleException(Throwable e) {
			LOGGER.error("query device error.", e);
			setErrorInfo(new ErrorInfo(1107499873, "query device error."));
		}

		/**
		 * Null MOs in the feature map are logged and skipped, because a null key would make
		 * ConcurrentHashMap.put throw.
		 */
		private void setErrorInfo(ErrorInfo error) {
			for (Map.Entry<FeatureName, Collection<VmfMO>> entry : queryJob.getFeatureMap().entrySet()) {
				for (VmfMO mo : entry.getValue()) {
					if (mo == null) {
						LOGGER.error("mo is null, featureName is " + entry.getKey());
						continue;
					}
					errorInfos.put(mo, error);
				}
			}
		}

	}	
	
    /**
     * Null contexts are ignored. The list is created on first use, like the other job lists.
     */
    @Override
    public void addDeployJobBySeq(Context context) {
        if (null == context) {
	      return;
        }
        if (null == deployJobsBySeq) {
		    deployJobsBySeq = new ArrayList<>();
		}
		deployJobsBySeq.add(context);
	}
	
	/**
	 * Static nested class, so it cannot reach the outer errorInfos map. A failure is stored
	 * instead as the "errorInfo" property of the worker's own Context, where the caller can read
	 * it.
	 */
	private static class DeployMosWorker extends VMFSchedulerFactory.Job {
		
		private Context cxt;
        private Class<? extends VmfMO> clazz;
		
		
        public <T extends VmfMO> DeployMosWorker(Context cxt, Class<T> clazz) {
        	this.cxt = cxt;
            this.clazz = clazz;
		}
		
        @Override
		protected void execute() {
			try {
				// Only objects created in the context for the given class are deployed. When there
				// are none, the worker does nothing.
				Set<? extends VmfMO> mos = cxt.getChangeRecord(clazz).getCreates();
				if (CollectionUtils.isEmpty(mos)) {
					return;
				}
				// The first created MO supplies the feature name and the device ID for the whole
				// set, so every created MO is assumed to share them.
				VmfMO mo = mos.iterator().next();
				Map<FeatureName, Collection<Class<? extends VmfMO>>> features = new HashMap<>();
				features.put(mo.getFeatureName(), Arrays.asList(clazz));
				// The device is updated first, and the database merge runs only if the device
				// merge did not throw.
				DeviceAccessorFactory.getDefaultNetconfDeployer(mo.getDevID(), cxt).merge(features);
				IDao dao = DaoFactory.getInstance().getDefaultVmfDao(cxt);
				// The DAO merge uses the runtime class of the sampled MO, which may be a subclass
				// of clazz.
				dao.merge(mo.getClass(), true);
            } catch (DeviceOperationException e) {
                LOGGER.error("deploy mo fail.", e);
                ErrorInfo errorInfo = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
                cxt.addProperty("errorInfo", errorInfo);
            } catch (VMFException e) {
                LOGGER.error("deploy mo fail.", e);
                ErrorInfo errorInfo = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
                cxt.addProperty("errorInfo", errorInfo);
            }
		}
		
		/**
		 * Unexpected Throwables are only logged, so the context gets no errorInfo property for
		 * them.
		 */
		@Override
		protected void handleException(Throwable e) {
			LOGGER.error("handleException fail.", e);
		}
	}
}
