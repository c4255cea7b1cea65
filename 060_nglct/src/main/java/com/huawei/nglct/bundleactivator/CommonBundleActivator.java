/*
 * Acts as the OSGi activator that brings up the network element management side of this bundle and
 * tears it down on stop. start stores the context in the static ctx, which getWebTransService and
 * publishService read through getContext. It then opens the service factory, launches the manager
 * with the process ID and the conf/nemgr.cfg path, records file hashes, publishes services and
 * initialises the NE list, adding PNP or queued RPC tasks depending on the TESysManagerBean mode.
 * Event handlers are registered either at the end of start or later from bundleChanged. A timer
 * requests garbage collection periodically until stop cancels it.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.commonconst.CommonConst;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.service.INemgerServiceStateHandler;
import com.huawei.core.util.service.NemgrRegisterServiceHelper;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.t2kinterface.TEInterfaceProcess;
import com.huawei.nglct.cbb.pnp.TENEPNPTask;
import com.huawei.nglct.core.startup.TENEMgrLauncher;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.nedomain.otn.TEReceiveAsnOtnDomainTask;
import com.huawei.nglct.nedomain.otn.TESetAsnOtnDomainTask;
import com.huawei.nglct.neinterface.cache.ITEV8InvCacheItf;
import com.huawei.nglct.neinterface.cache.TEV8InvCacheImpl;
import com.huawei.nglct.nelist.TENEListInit;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEAsnRPCDataMgr;
import com.huawei.nglct.nelist.nemgr.TEV8LoginNeHandler;
import com.huawei.nglct.netable.NeSubareaTable;
import com.huawei.nglct.security.TEWebTransVMTTokenFilter;
import com.huawei.nglct.service.ICommonDaoServiceRegister;
import com.huawei.nglct.service.ITENEQxCommonOperationService;
import com.huawei.nglct.service.impl.TENEQxCommonOperationServiceImpl;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.TETL1CmdCallBackHandle;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.webtrans.nce.TEReceiveNceDCNEnableQueryCommonTask;
import com.huawei.nglct.webtrans.nce.TEReceiveNceDCNVlanQueryCommonTask;
import com.huawei.nglct.webtrans.nce.TEReceiveNceEplaConfigCommonTask;
import com.huawei.nglct.webtrans.nce.TEReceiveNceGetEthPortCommonTask;
import com.huawei.nglct.webtrans.nce.TEReceiveNceGetNeWorkModeConfigTask;
import com.huawei.nglct.webtrans.nce.TEReceiveNceLldpConfigCommonTask;
import com.huawei.nglct.webtrans.nce.TEReceiveNcePcepAuthConfigCommonTask;
import com.huawei.nglct.webtrans.nce.TEReceiveNcePcepAuthQueryCommonTask;
import com.huawei.nglct.webtrans.nce.TEReceiveNcePlaConfigCommonTask;
import com.huawei.nglct.webtrans.nce.TEReceiveNceSdbConfigCommonTask;
import com.huawei.nglct.webtrans.nce.TEReceiveNceSetNeWorkModeConfigTask;
import com.huawei.nglct.webtrans.nce.TEReceiveNceXpicConfigCommonTask;
import com.huawei.nglct.webtrans.nce.mwsdn.TEReceiveNceGetMwIFPortCommonTask;
import com.huawei.nglct.webtrans.nce.mwsdn.TEReceiveNceGetPortStatusCommonTask;
import com.huawei.nglct.webtrans.nce.mwsdn.TEReceiveNceOspfBatchQueryCommonTask;
import com.huawei.nglct.webtrans.nce.mwsdn.TEReceiveNceOspfConfigCommonTask;
import com.huawei.nglct.webtrans.rectask.TEReceiveAsnRpcTask;
import com.huawei.nglct.webtrans.service_interface.IServer;
import com.huawei.trans.util.task.TaskHelper;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.extendpoint.qat.IVMTDoTokenFilterExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.slf4j.Logger;

public class CommonBundleActivator implements BundleActivator,
        IFileRegisterer, BundleListener
{
    private static final Logger logger = TELogFactory.getNormalLogger();
    //本ctx提供给其他需要使用Context的地方使用
    public static BundleContext ctx;
    private final List<Class> taskClasses = new ArrayList<Class>();
    /**
     * Set by registerEvent and used by stop to remove the registration.
     */
    NemgrRegisterServiceHelper serviceHelper;
    /**
     * Holds the ints returned by TEFileRegisterer.registerFiles, which containsResFile matches
     * against the TEStringUtils hash of a path. Until start fills it, the list is empty and every
     * check returns false.
     */
    private TIntArrayList fbMapping = new TIntArrayList();
    private ServiceRegistration sr;
    private ServiceRegistration pnpmgrsr;
    /**
     * new Timer() starts a non-daemon thread, so the scheduled GCTask keeps running until stop
     * cancels it.
     */
    private Timer timer;

    /**
     * Reports whether start has been entered. The flag is set at the top of start, and nothing in
     * this class resets it.
     */
    public static boolean isTESysManagerBeanStart() {
        return isTESysManagerBeanStart;
    }

    private static boolean isTESysManagerBeanStart = false;

    /**
     * get Bundle Context, you can get OSGi services and other bundles
     */
    private static BundleContext getContext()
    {
        return ctx;
    }

    /**
     * 获取WebTransService操作类
     */
    public static IServer getWebTransService()
    {
        // Looks IServer up in the OSGi service registry and returns it, or returns null when the
        // service object is null. Any exception during the lookup is logged at info and also
        // yields null.
        try
        {
            BundleContext ctx = CommonBundleActivator.getContext();
            ServiceReference ref = ctx.getServiceReference(IServer.class.getName());
            Object instance =  ctx.getService(ref);
            if(instance != null) {
                IServer server = (IServer) instance;
                return server;
            }else {
                logger.info("getWebTransService instance null.");
                return null;
            }
        }
        catch (Exception e)
        {
            logger.info("getWebTransService instance error." + e.getMessage());
            return null;
        }
    }

    private static Collection<Class<?>> initClasses()
    {
        // Builds a fresh list on each call. start and stop both use it, so the set of tasks
        // registered and the set unregistered are the same as long as entries change only here.
        List<Class<?>> tasks = new ArrayList<Class<?>>();
        tasks.add(TEReceiveAsnRpcTask.class);
        tasks.add(TEReceiveAsnOtnDomainTask.class);
        tasks.add(TESetAsnOtnDomainTask.class);
        tasks.add(TEReceiveNceEplaConfigCommonTask.class);
        tasks.add(TEReceiveNcePlaConfigCommonTask.class);
        tasks.add(TEReceiveNceSdbConfigCommonTask.class);
        tasks.add(TEReceiveNceXpicConfigCommonTask.class);
        tasks.add(TEReceiveNceDCNVlanQueryCommonTask.class);
        tasks.add(TEReceiveNceDCNEnableQueryCommonTask.class);
        tasks.add(TEReceiveNceGetEthPortCommonTask.class);
        tasks.add(TEReceiveNceLldpConfigCommonTask.class);
        tasks.add(TEReceiveNceGetNeWorkModeConfigTask.class);
        tasks.add(TEReceiveNceSetNeWorkModeConfigTask.class);
        tasks.add(TEReceiveNceGetMwIFPortCommonTask.class);
        tasks.add(TEReceiveNceOspfConfigCommonTask.class);
        tasks.add(TEReceiveNcePcepAuthConfigCommonTask.class);
        tasks.add(TEReceiveNcePcepAuthQueryCommonTask.class);
        tasks.add(TEReceiveNceOspfBatchQueryCommonTask.class);
        tasks.add(TEReceiveNceGetPortStatusCommonTask.class);
        return tasks;
    }

    public void start(BundleContext context) throws Exception
    {
        // Used for the elapsed time logged at the end. Long division truncates, so 1999 ms is
        // reported as 1s.
        long startTime = System.currentTimeMillis();
        isTESysManagerBeanStart = true;
        TESysManagerBean.getInstance().isIntegratedStatus();
        // The context must be stored before publishService and registerEvent run, since both reach
        // it through getContext.
        ctx = context;
        // As a bundle listener, bundleChanged can register event handlers if the named bundle
        // becomes active after this point.
        ctx.addBundleListener(this);
        TEServiceFactory.open(context);
        // Failures in this block are logged and swallowed. The event, V8 login, status,
        // extension-point and timer steps after it still run, and start still returns normally.
        try
        {
            if (TESysManagerBean.getInstance().isWebTransStatus()){
                TELogFactory.getNormalLogger().info("init webtrans");
                NeSubareaTable.getInstance().init();
                TELogFactory.getNormalLogger().info("init webtrans end");
            }
            //启动网元管理框架（本进程号，应用的conf/nemgr.cfg）
            TENEMgrLauncher.start(ProcessInfoHelper.getRuntimeProcessInfo().getProcID(),
                    ProcessInfoHelper.APP_PATH + File.separator + "conf" + File.separator + "nemgr.cfg");

            // This runs before the IFileRegisterer service is published on the next line, so
            // containsResFile already has its mapping once other bundles can find this object.
            fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            sr = context.registerService(IFileRegisterer.class.getName(), this, null);

            publishService();
            //注册TL1命令回调处理
            TETL1NECommMgr.getInstance().registerCallHandle(TETL1CmdCallBackHandle.getInstance());

            logger.info("Start TENEListInit...");
            TENEListInit.getInstance().init();
            logger.info("Finish TENEListInit.");

            // Only integrated mode without V8 initialises the database parameters and then
            // registers the PNP task with the ASN dispatcher.
            if (TESysManagerBean.getInstance().isIntegratedStatus()  && !TESysManagerBean.getInstance().isV8Status()) {
                logger.info("Start init TEInterfaceProcess...");
                TEInterfaceProcess.iniTEDataBaseParam ();
                logger.info("Finish init TEInterfaceProcess.");

                //注册PNP任务
                TEAsnMsgDispatcher.getInstance().registerTask(TENEPNPTask.class);
            }

            // 注册异步任务
            if (TESysManagerBean.getInstance().isWebTransStatus()){
                TELogFactory.getNormalLogger().info("load rpc xml");
                // getInstance is called only for its side effect of creating the RPC data manager.
                // That happens before the task classes are queued.
                TEAsnRPCDataMgr.getInstance();
                TaskHelper.registryQTask(initClasses());
                TELogFactory.getNormalLogger().info("load rpc xml end");

            }
        }
        catch (Exception e)
        {
            logger.error("CommonBundleActivator.start() fail!", e);
            TELogFactory.getNormalLogger().info("exception occured during commonbundle initializing.");
            TELogFactory.getNormalLogger().info("", e);
        }

        // If the bundle that loaded CommonConst is already ACTIVE, handlers are registered now.
        // Otherwise bundleChanged does it when a bundle with the checked symbolic name reports
        // ACTIVE.
        Bundle corutilBundle = FrameworkUtil.getBundle(CommonConst.class);
        if(corutilBundle != null && corutilBundle.getState() == Bundle.ACTIVE)
        {
            registerEvent();
        }

        // v8直连模式时login nemgr
        if (TESysManagerBean.getInstance().isV8Status())
        {
            TEV8LoginNeHandler.register(context);
        }

        // In single-system status, the NE list also updates its LCT status after the
        // initialisation above.
        if(TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_SINGLE_STATUS)
        {
            TENEListInit.getInstance().updateLctStatus ();
        }
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IVMTDoTokenFilterExtPoint.class, new TEWebTransVMTTokenFilter());
        if (timer == null) {
            timer = new Timer();
        }
        // TEN_MIN is 600000 ms and FIVE_MIN is 300000 ms, so the first GC request comes ten
        // minutes after start and then one follows every five minutes.
        final long TEN_MIN = 10 * 60 * 1000;
        final long FIVE_MIN = TEN_MIN/2;
        timer.schedule(new GCTask(), TEN_MIN, FIVE_MIN);

        logger.info("commonbundle start!");
        long endTime = System.currentTimeMillis();
        TELogFactory.getNormalLogger().info(context.getBundle().getSymbolicName() + " start method is ending! "
                + "Using time is " + (endTime - startTime) / 1000 + "s");
    }

    /**
     * 服务注册
     */
    public void publishService()
    {
        // Registers the DAO registrar, NE list manager, QX common operation service and V8
        // inventory cache under their interface names. The registrations are not kept, so they are
        // removed only when the framework stops the bundle.
        CommonBundleActivator.getContext().registerService(ICommonDaoServiceRegister.class.getName(), TECommonDaoService.getInstance(), null);
        // the general configuration part (089) looks the registrar up through TEServiceManager
        TEServiceManager.getInstance().registerService(ICommonDaoServiceRegister.class.getName(), TECommonDaoService.getInstance());
        CommonBundleActivator.getContext().registerService(TENEListMgrIF.class.getName(), TENEListMgr.getInstance(), null);
        CommonBundleActivator.getContext().registerService(ITENEQxCommonOperationService.class.getName(), new TENEQxCommonOperationServiceImpl(), null);
        CommonBundleActivator.getContext().registerService(ITEV8InvCacheItf.class.getName(), new TEV8InvCacheImpl(), null);
    }

    public void registerEvent()
    {
        String eventServiceName = NemgrEventManagerIF.class.getName();

        try
        {
            // The helper is tied to the NemgrEventManagerIF service name. Its callback registers
            // TEV8LoginNeHandler under this bundle's symbolic name, but only in integrated or MOCK
            // status.
            serviceHelper = new NemgrRegisterServiceHelper(getContext(), eventServiceName,
                    new INemgerServiceStateHandler()
                    {
                        public void doServiceRegisteredHandle()
                        {
                            // This checks a different TESysManagerBean class from the imported
                            // one, referenced by its full name.
                            if(com.huawei.trans.util.sysmanager.TESysManagerBean.getInstance().isIntegratedStatus()
                                    || com.huawei.trans.util.sysmanager.TESysManagerBean.getInstance().isMOCKStatus()){
                                List<Class<?>> eventClasses = new ArrayList<Class<?>>();

                                eventClasses.add(TEV8LoginNeHandler.class);

                                TEServiceFactory.getNemgrEventService().registerAllBundleHandler(ctx.getBundle().getSymbolicName(), eventClasses);
                            }
                        }
                    }
            );
        } catch (NemgrException e)
        {
            // On failure, addAsynRegister is skipped and serviceHelper keeps whatever value it had
            // before.
            logger.error("Register event handler failed!", e);
            return;
        }

        serviceHelper.addAsynRegister();
    }

    public void stop(BundleContext context) throws Exception
    {
        // Tear-down runs in this order: event registration, service registrations, V8 logout,
        // queued tasks, the service factory and finally the timer.
        serviceHelper.removeRegister();

        // Both unregister calls share one try, so an exception from sr.unregister skips pnpmgrsr.
        // The exception message is only logged at info.
        try
        {
            sr.unregister();
            pnpmgrsr.unregister();
        }
        catch (Exception e)
        {
            logger.info("unregister   ServiceRegistration  error." + e.getMessage());
        }

        // v8直连模式时logout nemgr
        if (TESysManagerBean.getInstance().isV8Status())
        {
            TEV8LoginNeHandler.unregister(context);
        }

        // 反注册任务
        if (TESysManagerBean.getInstance().isWebTransStatus()){
            // initClasses rebuilds the same list that start registered, so every queued task added
            // in web-trans mode is removed.
            TaskHelper.unRegistryQTask(initClasses());
        }
        TEServiceFactory.close();

        // timer is cleared so a later start creates a new Timer, since a cancelled Timer rejects
        // further schedule calls.
        timer.cancel();
        timer = null;

        logger.info("commonbundle stop!");
    }

    /**
     * Override from IFileRegisterer to check *.res
     */
    @Override
    public boolean containsResFile(String filePath)
    {
        // Only the hash is compared, so two paths with the same TEStringUtils hash both report
        // true.
        int hash = TEStringUtils.hashString(filePath);
        return fbMapping.contains(hash);
    }

    @Override
    public void bundleChanged(BundleEvent arg0)
    {
        // The source of a BundleEvent is the bundle that changed. Only the matching symbolic name
        // in ACTIVE state triggers registration, and every other bundle or state is ignored.
        Bundle bundle = (Bundle) arg0.getSource();
        if("com.huawei.core.util".equals(bundle.getSymbolicName())
                && bundle.getState() == Bundle.ACTIVE)
        {
            registerEvent();
        }
    }

    /**
     * Only asks the JVM to collect garbage. System.gc is a hint the runtime may ignore.
     */
    private static class GCTask extends TimerTask {
        @Override
        public void run() {
            System.gc();
        }
    }
}
