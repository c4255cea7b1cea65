/*
 * Starts and stops the device-management module. start() registers the module's jar package, query
 * tasks, change listeners, extension points and event handlers. When the appName system property
 * equals "nemgr_v8trans", it also sets up reliable events, transaction and fault listeners, timers
 * and a delayed reporting thread, and then loads URL getters and reply-log display parameters.
 * stop() cancels fault listeners, timers, event handlers, transaction listeners and query tasks by
 * package or bundle name, so it assumes start() ran. Spring injects the ApplicationContext into a
 * static field, and the static getters serve services from that context or from the
 * TEServiceManager registry.
 */
package com.huawei.trans.devicemgr;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.commextend.reliableevent.ReliableEventProxy;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.core.util.transaction.TransactionMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.devadp.notify.NbiDeviceInfoChangeListener;
import com.huawei.trans.devadp.notify.TEDevChangeListener;
import com.huawei.trans.devadp.notify.TEDevGNEChangeListener;
import com.huawei.trans.devadp.notify.TEDeviceDevEventHandler;
import com.huawei.trans.devadp.task.GetNeCPsTask;
import com.huawei.trans.devadp.task.InventoryDataTask;
import com.huawei.trans.devadp.task.TECommMgrTask;
import com.huawei.trans.devadp.task.TEDevSupportAttrTask;
import com.huawei.trans.devadp.task.TENEConfigManagementTask;
import com.huawei.trans.devadp.task.TEServicePathViewTask;
import com.huawei.trans.devicemgr.authority.TETransAuthorityChecker;
import com.huawei.trans.devicemgr.common.TENeStateTimer;
import com.huawei.trans.devicemgr.common.ntf.TECommuNeChangeLisener;
import com.huawei.trans.devicemgr.common.ntf.TEEthGneChangeLisener;
import com.huawei.trans.devicemgr.devconnect.InitializeJob;
import com.huawei.trans.devicemgr.devconnect.TERegisterTopoStatesHandler;
import com.huawei.trans.devicemgr.devicereplylog.AAAReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.AclReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.BgpReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.CFGReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.ClockReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.DcnReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.DirectrtReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.FmReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.FtpcReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.GvegroupReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.IsiscommReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.LldpReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.LmspReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.MacReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.McspReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.Ospfv2ReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.PimReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.PmReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.QosReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.RtpReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.SemReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.SnmpReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.SshcReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.SshsReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.SyslogReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.SystemReplyLogMgr;
import com.huawei.trans.devicemgr.devicereplylog.TnlmReplyLogMgr;
import com.huawei.trans.devicemgr.devmgr.GWNECreateTransactionAction;
import com.huawei.trans.devicemgr.devmgr.LicenseAddDevTransactionAction;
import com.huawei.trans.devicemgr.devmgr.NeamSyncTask;
import com.huawei.trans.devicemgr.devmgr.OneMgrAddDevTransaction;
import com.huawei.trans.devicemgr.devmgr.TEDcnSwitchTask;
import com.huawei.trans.devicemgr.devmgr.TopoAddDevTransactionAction;
import com.huawei.trans.devicemgr.event.TEAfterCreateNEAsyncEventHandler;
import com.huawei.trans.devicemgr.event.TEAfterCreateNESyncEventHandler;
import com.huawei.trans.devicemgr.event.TEAfterDelNESyncHandler;
import com.huawei.trans.devicemgr.event.TEAfterDeleteNEAsyncEventHandler;
import com.huawei.trans.devicemgr.event.TECreateNeCheckNeParaValidHandler;
import com.huawei.trans.devicemgr.event.TECreateNePreCheckUVUpgardeHandler;
import com.huawei.trans.devicemgr.event.TEDeleteNEForNESvrSyncHandler;
import com.huawei.trans.devicemgr.event.TENEConfigStatusChangeHandler;
import com.huawei.trans.devicemgr.event.TENEConnectForLoginHandler;
import com.huawei.trans.devicemgr.event.TENEImportScriptEndForNotifyClientEventHandler;
import com.huawei.trans.devicemgr.event.TENELoginStatusAlarmNtf;
import com.huawei.trans.devicemgr.event.TENELoginStatusTopoNtf;
import com.huawei.trans.devicemgr.event.TENEStatusChangeHandler;
import com.huawei.trans.devicemgr.event.TEOneInfoReliableEventHandler;
import com.huawei.trans.devicemgr.event.TEPreCreateNESecurityHandler;
import com.huawei.trans.devicemgr.event.TEPreUploadNEEventHandler;
import com.huawei.trans.devicemgr.fault.DeviceFaultListener;
import com.huawei.trans.devicemgr.fault.PTNInventoryFaultListener;
import com.huawei.trans.devicemgr.fault.PtnFaultListener;
import com.huawei.trans.devicemgr.handler.TEIsNeedQueryNEImpl;
import com.huawei.trans.devicemgr.nofaulttrap.TEDeviceNoFaultTrapListener;
import com.huawei.trans.devicemgr.notify.DeviceChangeListener;
import com.huawei.trans.devicemgr.notify.TEDevChangeNotifyTopoListener;
import com.huawei.trans.devicemgr.service.ITENELoginStatusTaskCustomService;
import com.huawei.trans.devicemgr.task.DeviceImapTask;
import com.huawei.trans.devicemgr.task.DeviceTransImapTask;
import com.huawei.trans.devicemgr.task.ObjectTreeTask;
import com.huawei.trans.devicemgr.task.QueryNEListTask;
import com.huawei.trans.devicemgr.timelytask.TENELoginStatusTimelyTaskScheduler;
import com.huawei.trans.devicemgr.u2100.U2100TaskMgr;
import com.huawei.trans.devicemgr.u2100.URLGetter;
import com.huawei.trans.devicemgr.u2100.URLGetterHolder;
import com.huawei.trans.util.task.TaskHelper;
import com.huawei.uflight.event.EventManagerHolder;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.uflight.util.DeployModeUtil;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.framework.trapadmin.NoFaultTrapConfiguration;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.service.IInventoryTypeService;
import com.huawei.vmf.adapter.fservice.netconf.para.service.INetConfService;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.qat.IAuthorityCheck;
import com.huawei.vmf.extendpoint.qat.IIsNeedQueryNE;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.persistence.service.ServiceFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Declared as a Spring component, so the container creates the instance and calls
 * setApplicationContext on it; start() and stop() are public and are not called from within this
 * class.
 */
@Component
public class Activator implements ApplicationContextAware
{
    /**
     * Messages go to the shared "systemStartup" logger category rather than a per-class logger,
     * including the errors that getService logs long after startup.
     */
    private static Logger logger = LoggerFactory.getLogger("systemStartup");
    /**
     * Database name passed to ReliableEventProxy.init in start(); it is used only when
     * isV8TransApp() is true.
     */
    private final static String NEMGR_V8DBNAME = "nemgr_v8transDB";
    
    // KAFKA监听总线设备网元连接状态的handler
    private static TERegisterTopoStatesHandler topoStatesHandler;

    /**
     * Static so the static getters can reach it; it stays null until Spring calls
     * setApplicationContext, and getService throws ServiceNotAvailableException while it is null.
     */
    private static ApplicationContext applicationContext;

    private static NemgrEventManagerIF eventManager;

    /**
     * Returns the same static field as getContext(), so both return null before injection.
     */
    public static ApplicationContext getApplicationContext()
    {
        return applicationContext;
    }

    /**
     * start() passes true and stop() passes false; both directions use the same deployment check
     * and the same class list, so registration and unregistration stay symmetrical.
     */
    protected void registryQTask(boolean registry)
    {
        // Outside an integrated deployment, both registering and unregistering are skipped
        // entirely.
        if (!DeployModeUtil.isIntegratedDeployment())
        {
            return;
        }
        if (registry)
        {
            TaskHelper.registryQTask(initClasses());
        }
        else
        {
            TaskHelper.unRegistryQTask(initClasses());
        }
    }

    /**
     * Builds a new list of twelve task classes on every call; because start() and stop() both take
     * their list from here, a task added to this list is registered and unregistered together.
     */
    private static Collection<Class<?>> initClasses()
    {
        List<Class<?>> tasks = new ArrayList<Class<?>>();

        tasks.add(DeviceTransImapTask.class);
        tasks.add(DeviceImapTask.class);
        tasks.add(ObjectTreeTask.class);
        tasks.add(InventoryDataTask.class);
        tasks.add(TECommMgrTask.class);
        tasks.add(TEServicePathViewTask.class);
        tasks.add(TENEConfigManagementTask.class);
        tasks.add(TEDevSupportAttrTask.class);
        tasks.add(QueryNEListTask.class);
        tasks.add(U2100TaskMgr.class);
        tasks.add(NeamSyncTask.class);
        tasks.add(TEDcnSwitchTask.class);
        return tasks;
    }

    public static ApplicationContext getContext()
    {
        return applicationContext;
    }

    /**
     * 启动
     * 1、注册QTask
     * 2、注册监听器
     */
    public void start()
    {
        // Steps run in a fixed order: jar package and service factory first, then query tasks, the
        // topology-state handler, the published scheduler service, change listeners, extension
        // points and event handlers; the V8-only block follows, and URL getters and reply-log
        // parameters come last in every mode.
        logger.info("[devmgr]transdevmgr bundle starting..");
        long startTime = System.currentTimeMillis();

        // 注册jar包信息
        DeviceMgrJarPackage deviceMgrJarPackage = new DeviceMgrJarPackage();
        // The symbolic name of this instance is reused further down by initTransactionListener,
        // which keys the transaction listeners by it.
        TEJarPackageManager.getInstance().registerJarPackage(deviceMgrJarPackage.getSymbolicName(),
            deviceMgrJarPackage);
        // Registers the persistence ServiceFactory class with the TEServiceManager singleton
        // before any task, listener or handler is registered.
        TEServiceManager.getInstance().registerService("", ServiceFactory.class);

        //注册QTask
        registryQTask(true);
        // 注册监听kafka总线消息的类
        registerKafkaListener();
        publishService();
        registryNotifyListener();
        registerExtendPoint();
        // initEventHandler fetches NemgrEventManagerIF from TEServiceManager, so handler
        // registration depends on that service being available there at this point.
        initEventHandler();
        String appName = System.getProperty("appName");

        // Everything in this block runs only when the appName system property is exactly
        // "nemgr_v8trans"; other apps skip reliable events, transaction, fault and no-fault-trap
        // listeners, timers and the reporting thread.
        if (isV8TransApp())
        {
            // 初始化可靠事件与事务管理
            ProcessInfo processInfo = ProcessInfoHelper.getRuntimeProcessInfo();
            // The proxy is initialised with the module's database name before the subscriptions
            // below, and every getInstance call passes the same ProcessInfo.
            ReliableEventProxy.getInstance(processInfo).init(NEMGR_V8DBNAME);
            // The two subscriptions use separate TEOneInfoReliableEventHandler instances and the
            // same third argument; they differ only in the event code.
            ReliableEventProxy.getInstance(processInfo).subscribeEvent(new TEOneInfoReliableEventHandler(),
                2191380,
                5);
            ReliableEventProxy.getInstance(processInfo).subscribeEvent(new TEOneInfoReliableEventHandler(),
                2191381,
                5);
            registerRunTimeProcess();
            // Transaction listeners are keyed by the jar package's symbolic name; stop()
            // unregisters by the bundle name it looks up for Activator.class.
            initTransactionListener(deviceMgrJarPackage.getSymbolicName());
            registerFaultListener();
            registerNoFaultTrapListener();
            // This check reads DefaultConstants.getAppName() case-insensitively, which is a
            // different source from the system property used by isV8TransApp();
            // DeviceChangeListener is added to the listeners from registryNotifyListener for every
            // app except "weblct".
            if (!DefaultConstants.getAppName().equalsIgnoreCase("weblct"))
            {
                MOChangePublisher.getInstance().registry(new DeviceChangeListener());
            }
            // 初始化管理视图结点
            InitializeJob.start();

            // 定时任务开启
            TENELoginStatusTimelyTaskScheduler.getInstance().start();
            // 网元状态定时器
            TENeStateTimer.getInstance().start();
            //开局上报NE数据
            VMFSchedulerFactory.createDaemonThread(GetNeCPsTask.class, new Runnable()
            {
                @Override
                public void run()
                {
                    // The daemon thread sleeps 60,000 ms (one minute) before reporting, so start()
                    // returns without waiting; an interrupt only logs an error, and the report
                    // still goes ahead.
                    try
                    {
                        Thread.sleep(60000);
                    }
                    catch (InterruptedException e)
                    {
                        logger.error(Thread.currentThread().getName() + "sleep failed. ", e);
                    }
                    // The web-trans status is checked when the minute is up, not when start()
                    // runs; while it is set, no report is sent.
                    if (!TESysManagerBean.getInstance().isWebTransStatus())
                    {
                        GetNeCPsTask inventoryDataTask = new GetNeCPsTask();
                        inventoryDataTask.notifyNECPsToClient();
                    }
                }
            });
        }
        // Runs in every mode, after the V8-only block.
        loadTask();

        //添加Log显示
        addReplyLogMgr();
        long endTime = System.currentTimeMillis();
        // The duration is in whole seconds by integer division, so 2,999 ms logs "2s" and 999 ms
        // logs "0s".
        logger.info("devmgr init end ! " + "Using time is " + (endTime - startTime) / 1000 + "s");
    }

    /**
     * 说明：trans 监听kafka总线状态消息 
     * 
     */
    private void registerKafkaListener()
    {
        // 当前应用为V8 trans时，需要注册监听类。
        if (isV8TransApp())
        {
            // Constructed only when isV8TransApp() is true; otherwise the static field keeps its
            // earlier value, which is null on a first start.
            topoStatesHandler = new TERegisterTopoStatesHandler();
        }
    }

    /**
     * 说明：判断是否是V8的trans应用 
     *
     */
    private boolean isV8TransApp()
    {
        String appName = System.getProperty("appName");
        // Returns true only for the exact, case-sensitive value "nemgr_v8trans"; a missing or
        // empty property gives false, and so does "NEMGR_V8TRANS".
        if (!StringUtils.isEmpty(appName) && StringUtils.equals("nemgr_v8trans", appName))
        {
            return true;
        }
        return false;
    }

    /**
     * Creates one manager for each of 27 reply-log areas, calls addDispDeviceAttrPara on it once
     * and then drops the reference; the calls run in the listed order on every start().
     */
    private void addReplyLogMgr()
    {
        AAAReplyLogMgr aaa = new AAAReplyLogMgr();
        aaa.addDispDeviceAttrPara();

        AclReplyLogMgr acl = new AclReplyLogMgr();
        acl.addDispDeviceAttrPara();

        BgpReplyLogMgr bgp = new BgpReplyLogMgr();
        bgp.addDispDeviceAttrPara();

        ClockReplyLogMgr clock = new ClockReplyLogMgr();
        clock.addDispDeviceAttrPara();

        CFGReplyLogMgr cfg = new CFGReplyLogMgr();
        cfg.addDispDeviceAttrPara();

        DcnReplyLogMgr dcn = new DcnReplyLogMgr();
        dcn.addDispDeviceAttrPara();

        DirectrtReplyLogMgr directrt = new DirectrtReplyLogMgr();
        directrt.addDispDeviceAttrPara();

        FmReplyLogMgr fm = new FmReplyLogMgr();
        fm.addDispDeviceAttrPara();

        FtpcReplyLogMgr ftpc = new FtpcReplyLogMgr();
        ftpc.addDispDeviceAttrPara();

        GvegroupReplyLogMgr gvegroup = new GvegroupReplyLogMgr();
        gvegroup.addDispDeviceAttrPara();

        IsiscommReplyLogMgr isiscomm = new IsiscommReplyLogMgr();
        isiscomm.addDispDeviceAttrPara();

        LldpReplyLogMgr lldp = new LldpReplyLogMgr();
        lldp.addDispDeviceAttrPara();

        LmspReplyLogMgr lmsp = new LmspReplyLogMgr();
        lmsp.addDispDeviceAttrPara();

        MacReplyLogMgr mac = new MacReplyLogMgr();
        mac.addDispDeviceAttrPara();

        McspReplyLogMgr mcsp = new McspReplyLogMgr();
        mcsp.addDispDeviceAttrPara();

        Ospfv2ReplyLogMgr ospfv2 = new Ospfv2ReplyLogMgr();
        ospfv2.addDispDeviceAttrPara();

        PimReplyLogMgr pim = new PimReplyLogMgr();
        pim.addDispDeviceAttrPara();

        PmReplyLogMgr pm = new PmReplyLogMgr();
        pm.addDispDeviceAttrPara();

        QosReplyLogMgr qos = new QosReplyLogMgr();
        qos.addDispDeviceAttrPara();

        RtpReplyLogMgr rpt = new RtpReplyLogMgr();
        rpt.addDispDeviceAttrPara();

        SemReplyLogMgr sem = new SemReplyLogMgr();
        sem.addDispDeviceAttrPara();

        SnmpReplyLogMgr snmp = new SnmpReplyLogMgr();
        snmp.addDispDeviceAttrPara();

        SshcReplyLogMgr sshc = new SshcReplyLogMgr();
        sshc.addDispDeviceAttrPara();

        SshsReplyLogMgr sshs = new SshsReplyLogMgr();
        sshs.addDispDeviceAttrPara();

        SyslogReplyLogMgr syslog = new SyslogReplyLogMgr();
        syslog.addDispDeviceAttrPara();

        SystemReplyLogMgr system = new SystemReplyLogMgr();
        system.addDispDeviceAttrPara();

        TnlmReplyLogMgr tnlm = new TnlmReplyLogMgr();
        tnlm.addDispDeviceAttrPara();
        
    }

    private void loadTask()
    {
        // URLGetterHolder receives a one-element collection that holds only URLGetter.class.
        Collection<Class<?>> clsLst = new ArrayList<Class<?>>();
        clsLst.add(URLGetter.class);
        URLGetterHolder.getInstance().load(clsLst);
    }

    /**
     * Publishes the TENELoginStatusTimelyTaskScheduler singleton under the fully qualified name of
     * ITENELoginStatusTaskCustomService; this happens in every mode, although the scheduler is
     * started only in the V8 block.
     */
    private void publishService()
    {
        // ITENELoginStatusTaskCustomService
        TEServiceManager.getInstance().registerService(ITENELoginStatusTaskCustomService.class.getName(),
            TENELoginStatusTimelyTaskScheduler.getInstance());
    }

    /**
     * 功能简述: 初始化注册的监听器
     * 功能详细描述:
     */
    private void initTransactionListener(String symbolicName)
    {
        // 申请license发现设备
        TransactionMgr.registerListener(symbolicName, LicenseAddDevTransactionAction.class);
        // OneMgr发现设备
        TransactionMgr.registerListener(symbolicName, OneMgrAddDevTransaction.class);
        // 云网协同发现设备
        TransactionMgr.registerListener(symbolicName, GWNECreateTransactionAction.class);
        // 注册拓扑发现设备
        TransactionMgr.registerListener(symbolicName, TopoAddDevTransactionAction.class);
    }

    /**
     * 功能简述: 
     * 功能详细描述:注册生源为TransDevmgr的告警的监听器
     */
    public void registerFaultListener()
    {
        // DeviceFaultListener is keyed by this class's package name, which is the key that stop()
        // removes; the two PTN listeners are keyed by their own class names.
        FaultConfiguration.getDefaultConfiguration().registerFaultListener(this.getClass().getPackage().getName(),
            new DeviceFaultListener());
        // PTN网元的告警监听和清除特殊处理
        FaultConfiguration.getDefaultConfiguration().registerFaultListener(PtnFaultListener.class.getName(),
            new PtnFaultListener());
        FaultConfiguration.getDefaultConfiguration().registerFaultListener(PTNInventoryFaultListener.class.getName(),
            new PTNInventoryFaultListener());
    }

    /**
     * 功能简述: 
     * 功能详细描述:注册生源为TransDevmgr的事件的监听器
     */
    private void registerNoFaultTrapListener()
    {
        // The key is Activator's package name, the same string as the DeviceFaultListener key, but
        // it goes into the NoFaultTrapConfiguration registry.
        NoFaultTrapConfiguration.getDefaultConfiguration().registerFaultListener(Activator.class.getPackage().getName(),
            new TEDeviceNoFaultTrapListener());
    }

    /**
     * 功能简述: 注册RunTimeProcess 
     * 功能详细描述:
     */
    private void registerRunTimeProcess()
    {
        ProcessInfo processInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        // The isInfoEnabled guard stops processInfo.toString() from running when info logging is
        // off.
        if (logger.isInfoEnabled())
        {
            logger.info("[TransDeviceMgr]Begin to register RunTimeProcess,ProcessID is: {}", processInfo.toString());
        }
        CommonUtil.addNEMgrStateListener(processInfo);
    }

    /**
     * 获取事件管理器.
     * @return EventManager
     */
    public static IEventManager getEventManager()
    {
        // Comes from EventManagerHolder, which is a different lookup and type from the
        // NemgrEventManagerIF that getNemgrEventManager returns and that handler registration
        // uses.
        return EventManagerHolder.getEventManager();
    }

    /**
     * 注册所有自定义监听器
     */
    private void registryNotifyListener()
    {
        // Runs in every mode; all seven listeners are registered with the MOChangePublisher
        // singleton.
        MOChangePublisher.getInstance().registry(new TEDevChangeListener());
        MOChangePublisher.getInstance().registry(new TEDevGNEChangeListener());

        // 对外提供用于主动上报增删改网元事件的接口
        MOChangePublisher.getInstance().registry(new TEDevChangeNotifyTopoListener());

        // 分布式等场景注册建链,删除建链监听
        MOChangePublisher.getInstance().registry(new TECommuNeChangeLisener());

        // 添加/删除 Eth-Gne监听
        MOChangePublisher.getInstance().registry(new TEEthGneChangeLisener());

        // 网元信息操作监听(网元配置默认密码)
        MOChangePublisher.getInstance().registry(new NbiDeviceInfoChangeListener());

        //register device maintain module's NE delete event listener,for cache clean
        MOChangePublisher.getInstance().registry(new TEDeviceDevEventHandler());
    }

    /**
     * 功能描述:扩展点服务注册
     */
    private void registerExtendPoint()
    {
        // The authority checker goes to FrameExtendPointServiceMgr and the query check goes to
        // ExtendPointServiceMgr, two separate registries keyed by extension interface.
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IAuthorityCheck.class,
            new TETransAuthorityChecker());
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IIsNeedQueryNE.class, new TEIsNeedQueryNEImpl());
    }

    /**
     * get service by class
     *
     */
    public static <T> T getService(Class<T> serviceClass) throws ServiceNotAvailableException
    {
        // Fails fast with ServiceNotAvailableException when called before Spring has injected the
        // context, for example when getInventoryTypeService is called early in startup.
        if (null == applicationContext)
        {
            logger.error("devicemgr TransCommonActivator applicationContext is null");
            throw new ServiceNotAvailableException(serviceClass);
        }
        // Looks the bean up by type in the Spring context.
        T service = applicationContext.getBean(serviceClass);
        if (null == service)
        {
            logger.error("devicemgr TransCommonActivator getBean result is null");
            throw new ServiceNotAvailableException(serviceClass);
        }
        return service;
    }

    /**
    * 获取INetConfService
    * @return INetConfService
    * @throws VMFException VMFException
    */
    public static INetConfService getNetConfService() throws VMFException
    {
        // Looked up by interface type in TEServiceManager; a null result becomes a VMFException
        // whose message is this class name followed by the method name.
        INetConfService service = TEServiceManager.getInstance().getService(INetConfService.class);
        if (service != null)
        {
            return service;
        }
        else
        {
            logger.info("INetConfService instance null.");
            throw new VMFException(1107498879, (Activator.class.getName() + "getNetConfService()"));
        }
    }

    /**
     * 功能简述: 
     * 功能详细描述: 获取eventmanager
     */
    public static NemgrEventManagerIF getNemgrEventManager()
    {
        // Resolved from TEServiceManager on every call; initEventHandler and stop() both go
        // through here.
        return TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }

    /**
     * 注册事件处理器
     * 
     */
    private void initEventHandler()
    {
        List<Class<?>> eventList = new ArrayList<Class<?>>();
        // The bundle name comes from the jar package entry for Activator.class; stop() makes the
        // same lookup, so removeAllBundleHandler there targets these handlers.
        String bundleName = TEJarPackageManager.getInstance()
            .getJarPackage(Activator.class)
            .getSymbolicName();
        // Fifteen handler classes are collected here and registered in a single call at the end.
        eventList.add(TEAfterDelNESyncHandler.class);
        // 监听发现网元的事件
        eventList.add(TEAfterCreateNEAsyncEventHandler.class);
        eventList.add(TEAfterCreateNESyncEventHandler.class);
        eventList.add(TECreateNePreCheckUVUpgardeHandler.class);
        eventList.add(TEPreCreateNESecurityHandler.class);
        eventList.add(TEAfterDeleteNEAsyncEventHandler.class);
        eventList.add(TECreateNeCheckNeParaValidHandler.class);
        // 监听网元状态改变事件
        eventList.add(TENEStatusChangeHandler.class);
        // 监听网元登录状态TOPO北向接口变化事件
        eventList.add(TENELoginStatusTopoNtf.class);

        // 监听网元登录状态告警北向接口变化事件
        eventList.add(TENELoginStatusAlarmNtf.class);

        // 监听网元配置状态改变事件
        eventList.add(TENEConfigStatusChangeHandler.class);

        // 监听发起网元登录事件
        eventList.add(TENEConnectForLoginHandler.class);

        // 监听导出导入事件
        eventList.add(TEPreUploadNEEventHandler.class);

        //NELT调用DEL网元接口通知DeviceMgr生命周期采集分离
        eventList.add(TEDeleteNEForNESvrSyncHandler.class);

        // 监听下发脚本
        eventList.add(TENEImportScriptEndForNotifyClientEventHandler.class);

        // All handlers are registered under one bundle name, which lets stop() remove them
        // together with removeAllBundleHandler.
        getNemgrEventManager().registerAllBundleHandler(bundleName, eventList);
    }

    /**
     * getInventoryTypeService 
     * 返回网元类型服务接口引用
     * @return IInventoryTypeService
     */
    public static IInventoryTypeService getInventoryTypeService()
    {
        // Resolved from the Spring context, so it throws ServiceNotAvailableException before
        // injection, unlike getDeviceService, which asks TEServiceManager for the bean named
        // "deviceServiceBean".
        return getService(IInventoryTypeService.class);
    }

    /**
     * getDeviceService 
     *
     * @return 返回DeviceService服务
     * @throws VMFException VMFException
     */
    public static IDeviceService getDeviceService() throws VMFException
    {
        return TEServiceManager.getInstance().getService("deviceServiceBean", IDeviceService.class);
    }

    /**
     * 说明：设置上下文
     * @param ctx ApplicationContext上下文
     **/
    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException
    {
        logger.error("devicemgr TransCommonActivator setApplicationContext.");
        // Overwrites the static context on each call, so the last injected context is the one
        // every static getter uses.
        applicationContext = ctx;
    }

    /**
     * 停止
     * 1、注销QTask
     * 2、注销监听器
     */
    public void stop()
    {
        // 取消注册故障
        FaultConfiguration.getDefaultConfiguration().unRegisterFaultListener(this.getClass().getPackage().getName());
        // 定时任务关闭
        TENELoginStatusTimelyTaskScheduler.getInstance().stopTask();
        // 网元状态定时器
        TENeStateTimer.getInstance().stopTask();

        // initEventHandler uses the same lookup, so the handlers removed on the next line are
        // those registered under this name in start().
        String bundleName = TEJarPackageManager.getInstance().getJarPackage(Activator.class).getSymbolicName();
        getNemgrEventManager().removeAllBundleHandler(bundleName);
        // Removes transaction listeners registered under this bundle name; in non-V8 mode,
        // initTransactionListener registered none.
        TransactionMgr.unregisterListener(bundleName);
        // Query-task unregistration runs last and, like registration, takes effect only in an
        // integrated deployment.
        registryQTask(false);

    }

}
