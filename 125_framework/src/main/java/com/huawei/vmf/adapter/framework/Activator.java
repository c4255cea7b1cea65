/*
 * Boots the adapter framework and serves as its static lookup point for Spring beans and the
 * device service. start() records the singleton and registers log info. It then launches init on
 * its own thread, which reads frame.properties and resolves the cluster status with retries.
 * Unless the process is an excluded app in independent deployment, start() goes on to register
 * dispatcher tasks, listeners, extension services, the cache, ASN mask mappings and capability
 * loading. setApplicationContext fills the static context that getBean and getService read.
 * setDeviceService starts the four data-sync scheduler tasks and, unless switched off by a system
 * property, the timed scheduler.
 */
package com.huawei.vmf.adapter.framework;

import com.huawei.commextend.nesyncstatemgr.CNESyncStateTask;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.u2020.u2020ipcommon.cbb.perf.RetryUtil;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.PropertiesFileUtility;
import com.huawei.vmf.adapter.framework.capability.NeCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.task.DevCapabilityTask;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.framework.dao.cache.CacheManager;
import com.huawei.vmf.adapter.framework.devicereplylog.AsnLogInfoFileRegister;
import com.huawei.vmf.adapter.framework.devicereplylog.AsnLogInfoRegister;
import com.huawei.vmf.adapter.framework.devicereplylog.RpcLogInfoRegister;
import com.huawei.vmf.adapter.framework.notify.DeviceDeleteChangeListener;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DeviceStateService;
import com.huawei.vmf.adapter.framework.service.ImapRightForVmt;
import com.huawei.vmf.adapter.framework.service.YangNameSpaceImpl;
import com.huawei.vmf.adapter.framework.service.device.qtask.QAsnLockDevTask;
import com.huawei.vmf.adapter.framework.service.device.qtask.QueryNEInfoTask;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.impl.ConfigChangeFaultListener;
import com.huawei.vmf.adapter.framework.syncdata.impl.TimeTaskScheduler;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.CollectorNodeQueueMgr;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.DataSyncSchedulerPolicy;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.IActionAdapter;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.SchedulerTask;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.SyncDataCollectByNetconfAdapter;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.SyncDataCollectByNetconfQueueMgr;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.SyncDataCollectorActionAdapter;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.SyncDataProcessNodeQueueMgr;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.SyncDataProcessorActionAdapter;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.SyncDataRequestActionAdapter;
import com.huawei.vmf.adapter.framework.syncdata.scheduler.SyncDataRequestQueueMgr;
import com.huawei.vmf.adapter.framework.syncdata.task.SyncDataTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnAdapterServiceMgr;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.framework.trapadmin.TrapNoAlarmForward;
import com.huawei.vmf.adapter.framework.trapadmin.internal.TrapNoAlarmListener;
import com.huawei.vmf.adapter.framework.trapadmin.internal.TrapReceiver;
import com.huawei.vmf.adapter.fservice.clusterstatus.model.ClusterStatusInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;
import com.huawei.vmf.extendpoint.framework.IIMapRight;
import com.huawei.vmf.extendpoint.netconf.filter.IDeviceStateService;
import com.huawei.vmf.extendpoint.netconf.namspace.YangNameSpaceService;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.datadefination.ClusterStatus;
import com.huawei.vmf.netconf.service.ITransportTypeService;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.util.CollectionUtils;

public class Activator extends AbstractBundleActivator {

    /**
     * Name of the system property read in setDeviceService; when its value equals
     * NOT_NEED_VMF_AUTO_SYNC the TimeTaskScheduler is not created.
     */
    private static final String NEED_VMF_AUTO_SYNC = "needVmfAutoSync";

    private static final String NOT_NEED_VMF_AUTO_SYNC = "0";

    /**
     * Wait between attempts and attempt count, both passed to RetryUtil.retryAndWait in
     * initClusterStatus.
     */
    private static final int SLEEP_TIME = 3000;

    private static final int TRY_COUNT = 200;

    public static final Logger LOGGER = LoggerFactory.getLogger(Activator.class);

    /**
     * Set by start() through setInstance; getInstance returns null until then.
     */
    private static Activator plugin;

    /**
     * Static so the static lookups can reach it; null until setApplicationContext runs, which
     * getBean turns into null and getService into ServiceNotAvailableException.
     */
    private static ApplicationContext applicationContext;

    /**
     * Filled by setDeviceService; getDeviceService throws while it is still null.
     */
    private static IDeviceService deviceService;

    /**
     * Resolves to APP_PATH/conf/framework/frame.properties with the platform separator; read once
     * by init.
     */
    private static final String FRAME_CONFIG_FILE_PATH = ProcessInfoHelper.APP_PATH + File.separator + "conf"
            + File.separator + "framework" + File.separator + "frame.properties";

    /**
     * Overwritten by init on a background thread from IS_NEED_ERRORCODE, with the current value 0
     * as the default, so callers of getIsNeedErrorCode before init finishes see 0.
     */
    private static int isNeedErrorCode = 0;

    /**
     * Created only when auto sync is not disabled, so it can remain null.
     */
    private TimeTaskScheduler timeTaskScheduler;

    /**
     * query a bean by class; for interfaces the first matching bean is returned
     * @param clazz class
     * @param <T> type
     * @return object
     */
    public static <T> T getBean(Class<T> clazz) {
        // Returns null rather than throwing when no context is set yet, unlike getService.
        if (applicationContext == null) {
            return null;
        }

        // Interfaces may have several implementing beans, so getBeansOfType is used and the first
        // value in the map's iteration order is returned, or null if none exist. Concrete classes
        // go to getBean(Class), which Spring fails on when no unique bean matches.
        if (clazz.isInterface()) {
            Collection<T> beans = getBeanList(clazz);
            if (!beans.isEmpty()) {
                return beans.iterator().next();
            }
            return null;
        }
        return applicationContext.getBean(clazz);
    }

    private static <T> Collection<T> getBeanList(Class<T> clazz) {
        Map<String, T> bean = applicationContext.getBeansOfType(clazz);
        return bean.values();
    }

    public static IDeviceService getDeviceService() throws ServiceNotAvailableException {
        if (null == deviceService) {
            throw new ServiceNotAvailableException(IDeviceService.class);
        }
        return deviceService;
    }

    /**
     * query a {@code Activator}
     * @return activator instance
     */
    public static Activator getInstance() {
        return plugin;
    }

    /**
     * query a service
     * @param clazz service class
     * @param <T> service
     * @return object
     * @throws ServiceNotAvailableException if service not available
     */
    public static <T> T getService(Class<T> clazz) throws ServiceNotAvailableException {
        if (applicationContext == null) {
            throw new ServiceNotAvailableException(clazz);
        }
        // When an interface has no beans, this falls through to getBean(clazz) and Spring's
        // exception propagates, instead of returning null as getBean does.
        if (clazz.isInterface()) {
            Map<String, T> bean = applicationContext.getBeansOfType(clazz);
            if (!bean.values().isEmpty()) {
                return bean.values().iterator().next();
            }
        }
        return applicationContext.getBean(clazz);
    }

    /**
     * Query a service by name and class
     * @param name service name
     * @param clazz service class
     * @param <T> type of service
     * @return service
     * @throws ServiceNotAvailableException if service not available
     */
    public static <T> T getService(String name, Class<T> clazz) throws ServiceNotAvailableException {
        if (applicationContext == null) {
            throw new ServiceNotAvailableException(clazz);
        }
        return applicationContext.getBean(name, clazz);
    }

    /**
     * Query a service by name
     * @param name service name
     * @param <T> class
     * @return service
     * @throws ServiceNotAvailableException if service not available
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(String name) throws ServiceNotAvailableException {
        // The cast is unchecked, so a mismatched T only fails with ClassCastException where the
        // caller assigns the result.
        return (T) applicationContext.getBean(name);
    }

    /**
     * query a list of service by class
     * @param clazz service class
     * @param <T> type
     * @return service list
     * @throws ServiceNotAvailableException if service not available
     */
    public static <T> List<?> getServiceList(Class<T> clazz) throws ServiceNotAvailableException {
        // Passes the current static context, which may still be null, to the inherited overload.
        return getServiceList(clazz, applicationContext);
    }

    public static void setInstance(Activator activator) {
        Activator.plugin = activator;
    }

    public static int getIsNeedErrorCode() {
        return isNeedErrorCode;
    }

    /**
     * set application context to this class
     * @param context application context
     * @throws BeansException if any spring exception occurs
     */
    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        // The static context is stored before the framework hook runs, so anything triggered by
        // setContextforFramework can already use getBean and getService.
        setAppContext(context);
        setContextforFramework(context);
    }

    private static void setAppContext(ApplicationContext context) throws BeansException {
        Activator.applicationContext = context;
    }

    private static void setDevService(IDeviceService deviceService) {
        Activator.deviceService = deviceService;
    }

    /**
     * Set Device Service
     * @param deviceService service
     */
    public void setDeviceService(IDeviceService deviceService) {
        LOGGER.debug("device service is available, start schedule job.");
        setDevService(deviceService);
        IApplyDifference applyDiff = FrameExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IApplyDifference.class);
        // Scheduling starts only for a non-null service, and only if no IApplyDifference extension
        // is registered or the registered one asks for it. Each task pairs a queue-manager
        // singleton with an action adapter and a parallel limit from DataSyncSchedulerPolicy.
        if ((null != deviceService) && (null == applyDiff || applyDiff.isNeedSetDeviceService())) {
            registerDataSyncRequestSchedulerTask();
            registerDataCollectorSchedulerTask();
            registerDataCollectByNetconfRequestSchedulerTask();
            registerSyncDataProcessorSchedulerTask();
            String needVmfAutoSync = System.getProperty(NEED_VMF_AUTO_SYNC);
            LOGGER.info("needVmfAutoSync={}", needVmfAutoSync);
            // StringUtils.equals is null-safe, so an unset property counts as different from "0".
            // For example, -DneedVmfAutoSync=0 skips the timer, while an absent property or "1"
            // starts it.
            if (!StringUtils.equals(needVmfAutoSync, NOT_NEED_VMF_AUTO_SYNC)) {
                timeTaskScheduler = new TimeTaskScheduler();
                try {
                    // A failure here is only logged, so the four scheduler tasks already started
                    // keep running.
                    timeTaskScheduler.scheduler();
                } catch (Exception e) {
                    LOGGER.error("start TimeTaskScheduler exception.", e);
                }
            }
        }
    }

    private void initClusterStatus() {
        // A one-element array lets the retry lambda write the result, because Java lambdas can
        // only capture effectively final locals.
        String[] clusterStatus = new String[1];
        // Apps other than nemgr_vmf start with "active", which is published if no attempt
        // succeeds; for nemgr_vmf the value stays null in that case.
        if (!"nemgr_vmf".equals(DefaultConstants.getAppName())) {
            clusterStatus[0] = "active";
        }
        // The lambda returns true on success, which ends the retries, and false on VMFException so
        // another attempt follows after SLEEP_TIME.
        RetryUtil.retryAndWait(TRY_COUNT, SLEEP_TIME, () -> {
            try {
                clusterStatus[0] = getClusterStatus();
                return true;
            } catch (VMFException e) {
                LOGGER.error("Init Cluster Status Failed : {}", e);
                return false;
            }
        });

        // Publishes the last value written, whether from the database or the preset default.
        ClusterStatus.getInstance().setClusterStatus(clusterStatus[0]);
    }

    private String getClusterStatus() throws VMFException {
        // Returned unchanged when the table is empty or its first element is null.
        String clusterStatus = "active";
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // Polls every 3000 until the DAO factory yields a DAO; an interrupt is logged and the
            // loop keeps polling, so this can block the init thread indefinitely.
            while (dao == null) {
                try {
                    Thread.sleep(3000);
                    dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                } catch (InterruptedException e) {
                    LOGGER.warn("db not ready, cannot get cluster status.");
                }
            }
            
            Collection<ClusterStatusInfo> clusterStatusInfos = dao.queryAll(ClusterStatusInfo.class);
            if (!CollectionUtils.isEmpty(clusterStatusInfos)) {
                Iterator<ClusterStatusInfo> iterator = clusterStatusInfos.iterator();
                // Only the first element is read; its cfgStatus replaces the default even when
                // that status is null.
                if (iterator.hasNext()) {
                    ClusterStatusInfo statusInfo = iterator.next();
                    if (null != statusInfo) {
                        clusterStatus = statusInfo.getCfgStatus();
                        LOGGER.info("Cluster status is {}", clusterStatus);
                    } else {
                        LOGGER.info("db has no data, return default value: active.");
                    }
                }
            }
        } catch (VMFException e) {
            LOGGER.error("getAllClusterStatus error.", e);
            // The cause is logged here and replaced by a VMFException with code -1, which makes
            // initClusterStatus retry.
            throw new VMFException(-1, "Get Cluster Status Error.");
        }

        return clusterStatus;
    }

    /**
     * start frame
     */
    public void start() {
        // The singleton is published first, so the threads and registrations started below can
        // reach it through getInstance.
        Activator.setInstance(this);

        AsnLogInfoRegister.register();

        // asn log register
        AsnLogInfoFileRegister asnlogfilereg = new AsnLogInfoFileRegister();
        asnlogfilereg.register();

        // init runs on its own thread, so configuration values and the cluster status may not be
        // set yet when start() returns.
        new Thread(this::init).start();

        // 添加独立单板部署模式下的App排除功能
        if ("independent".equals(System.getProperty("deploymentMode"))) {
            String appName = System.getProperty("appName");
            String weblct = "weblct";
            String nemgrWebTrans = "nemgr_webtrans";
            if (weblct.equals(appName) || nemgrWebTrans.equals(appName)) {
                return;
            }
        }

        // The dispatcher is fetched for this runtime process and initialised with the task path
        // before any registerTask call.
        TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        taskDispatcherMgr.init(VmfCommonContants.TASK_PATH);

        taskDispatcherMgr.registerTask(TrapReceiver.class);
        taskDispatcherMgr.registerTask(DevCapabilityTask.class);
        taskDispatcherMgr.registerTask(SyncDataTask.class);

        taskDispatcherMgr.registerTask(QAsnLockDevTask.class);
        // query ne information
        taskDispatcherMgr.registerTask(QueryNEInfoTask.class);
        // EmsSync sync ne state task
        taskDispatcherMgr.registerTask(CNESyncStateTask.class);

        // Subscribes to managed-object change notifications so device deletions reach
        // DeviceDeleteChangeListener.
        MOChangePublisher.getInstance().registry(new DeviceDeleteChangeListener());
        registerFaultListener();

        new RpcLogInfoRegister().registerLogXpath();

        // IIMapRight is registered with ExtendPointServiceMgr, while the device-state service
        // below goes to FrameExtendPointServiceMgr.
        registerExtendPoitService();

        // Register device status query service
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IDeviceStateService.class,
                new DeviceStateService());
        CacheManager.getInstance().initCache();
        try {
            // Loaded synchronously here and again on the named thread at the end of start(); both
            // calls log and swallow exceptions so startup continues.
            AsnAdapterServiceMgr.loadAsnMaskMapping();
        } catch (Exception e) {
            LOGGER.error("loadAsnMaskMapping exception.", e);
        }
        // NE capabilities load on an unnamed background thread, and start() does not wait for it.
        new Thread(() -> NeCapabilityInfo.getInstance().loadNeCapabilitisFromNemgr()).start();
        registerYangNameSpaceService();
        Thread loadAsnMaskMappingThread = new Thread(() -> {
            loadAsnMaskMapping();
        });
        // The thread is named so it can be identified in logs and thread dumps.
        loadAsnMaskMappingThread.setName("Framework.loadAsnMaskMapping");
        loadAsnMaskMappingThread.start();
    }

    private void loadAsnMaskMapping() {
        LOGGER.info("OSGI adapter framework loadAsnMaskMapping start");
        try {
            AsnAdapterServiceMgr.loadAsnMaskMapping();
        } catch (Exception e) {
            LOGGER.error("loadAsnMaskMapping exception.", e);
        }
        LOGGER.info("OSGI adapter framework loadAsnMaskMapping finish");
    }

    private void init() {
        Properties properties = PropertiesFileUtility.parse(FRAME_CONFIG_FILE_PATH);
        // getIntProperty takes the fallback as its third argument, so a missing key leaves the
        // field at its current value.
        isNeedErrorCode = PropertiesFileUtility.getIntProperty(properties, "IS_NEED_ERRORCODE", isNeedErrorCode);
        // Without TEMP_TABLE_QUERY_MIN_COND_SIZE in the file, 30 is passed to SQLHelper as the
        // threshold.
        int triggerTempTableConditionCnt = PropertiesFileUtility.getIntProperty(properties, "TEMP_TABLE_QUERY_MIN_COND_SIZE", 30);
        SQLHelper.setTempTableQueryMinCondSize(triggerTempTableConditionCnt);

        // Done last because it may wait a long time for the DAO and retries, which is why init
        // runs off the starting thread.
        initClusterStatus();
    }

    private void registerYangNameSpaceService() {
        // Installs the YANG namespace handler on the YangNameSpaceService singleton for later
        // namespace lookups.
        YangNameSpaceService.getInstance().setYangNameSpaceHandle(new YangNameSpaceImpl());
    }

    private void registerDataCollectorSchedulerTask() {
        IActionAdapter<DataSyncProcessNode> syncDataCollectorActionAdapter = new SyncDataCollectorActionAdapter();
        // The collector is bounded by the maximum FTP parallel number, unlike the request and
        // netconf tasks, which share the sync-request limit.
        SchedulerTask<DataSyncProcessNode> dataCollectorSchedulerTask = new SchedulerTask<>(
                CollectorNodeQueueMgr.getInstance(), syncDataCollectorActionAdapter,
                DataSyncSchedulerPolicy.getMaxFtpParallelNum());
        dataCollectorSchedulerTask.start();
    }

    private void registerDataCollectByNetconfRequestSchedulerTask() {
        IActionAdapter<DataSyncProcessNode> dataSyncCollectByNetconfAdapter = new SyncDataCollectByNetconfAdapter();
        SchedulerTask<DataSyncProcessNode> dataSyncCollectByNetconfSchedulerTask = new SchedulerTask<>(
                SyncDataCollectByNetconfQueueMgr.getInstance(), dataSyncCollectByNetconfAdapter,
                DataSyncSchedulerPolicy.getMaxSyncRequestProcessParallelNum());
        dataSyncCollectByNetconfSchedulerTask.start();
    }

    private void registerDataSyncRequestSchedulerTask() {
        IActionAdapter<DataSyncProcessNode> dataSyncRequestActionAdapter = new SyncDataRequestActionAdapter();
        SchedulerTask<DataSyncProcessNode> dataSyncRequestSchedulerTask = new SchedulerTask<>(
                SyncDataRequestQueueMgr.getInstance(), dataSyncRequestActionAdapter,
                DataSyncSchedulerPolicy.getMaxSyncRequestProcessParallelNum());
        dataSyncRequestSchedulerTask.start();
    }

    private void registerFaultListener() {
        // register config change fault detect
        FaultConfiguration.getDefaultConfiguration().registerFaultListener(this.getClass().getPackage().getName(),
                new ConfigChangeFaultListener());

        // Adds a listener for traps that are forwarded without raising an alarm.
        TrapNoAlarmForward.getInstance().addListener(new TrapNoAlarmListener());
    }

    private void registerSyncDataProcessorSchedulerTask() {
        IActionAdapter<DataSyncProcessNode> syncDataProcessorActionAdapter = new SyncDataProcessorActionAdapter();
        // The processor task uses its own limit, getMaxSyncDataProcessParallelNum, separate from
        // the collection and request limits.
        SchedulerTask<DataSyncProcessNode> syncDataProcessorSchedulerTask = new SchedulerTask<>(
                SyncDataProcessNodeQueueMgr.getInstance(), syncDataProcessorActionAdapter,
                DataSyncSchedulerPolicy.getMaxSyncDataProcessParallelNum());
        syncDataProcessorSchedulerTask.start();
    }

    /**
     * 获取TransportTypeService接口
     *
     * @return ITransportTypeService TransportTypeService
     * @throws VMFException TransportTypeService获取异常
     */
    public static ITransportTypeService getTransportTypeService() throws VMFException {
        // getBean returns null both when the context is not set and when no implementation exists;
        // both cases end in the VMFException below.
        ITransportTypeService instance = Activator.getBean(ITransportTypeService.class);
        if (instance != null) {
            return instance;
        }

        LOGGER.info("ITransportTypeService instance null.");
        throw new VMFException(1107498879, Activator.class.getName() + "getTransportTypeService()");
    }

    private void registerExtendPoitService() {
        // Binds ImapRightForVmt as the IIMapRight implementation for callers that look it up
        // through ExtendPointServiceMgr.
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IIMapRight.class, new ImapRightForVmt());
    }
}
