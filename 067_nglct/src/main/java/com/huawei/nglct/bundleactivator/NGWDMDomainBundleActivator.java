/*
 * Sets up and tears down the NGWDM domain bundle under OSGi. start opens TEServiceCenter,
 * publishes four services and, outside integrated status, builds a shared Ehcache manager from a
 * bundled XML file. It then registers the bundle's static resource files and publishes itself as
 * IFileRegisterer. Event handlers, NE-delete listeners and the queued task are set up right away
 * if the bundle holding IFileProvider is already active; otherwise bundleChanged does this when
 * the bundle "com.huawei.weblct.common" reports ACTIVE. stop reverses the registerer, event
 * handlers and cache manager, and static helpers fetch the CP and NETCONF services from the
 * framework.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.resource.FileResourceUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.neinterface.model.TEOtnAlarmModelItf;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.handler.TENEHandlerMgr;
import com.huawei.nglct.nemgr.cache.ITEV8AttrsAdapter;
import com.huawei.nglct.nemgr.cache.TEMODynAttrsServiceImpl;
import com.huawei.nglct.nemgr.cache.impl.TEV8AttrsAdapterForSingle;
import com.huawei.nglct.nemgr.model.path.TEOtnAlarmModelImpl;
import com.huawei.nglct.nemgr.ngwdm.TENGWDMDomainFileProvider;
import com.huawei.nglct.nemgr.ngwdm.TENGWDMNEDeleteHandle;
import com.huawei.nglct.nemgr.ngwdm.TESNCPTask;
import com.huawei.nglct.nemgr.ngwdm.e2e.message.TEPTPClockAddCPObserver;
import com.huawei.nglct.nemgr.ngwdm.e2e.message.TEPTPClockDelCPObserver;
import com.huawei.nglct.nemgr.ngwdm.e2e.message.TEPTPClockSrcChgEventOnI;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.nemgr.staticdata.TEStaticDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.innerevent.addcpevent.TEInnerAddCPEventCenter;
import com.huawei.nglct.util.innerevent.delcpevent.TEInnerDelCPEventCenter;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.basemoadapter.service.IMODynAttrsService;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.trans.util.task.TaskHelper;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.ehcache.CacheManager;
import org.ehcache.config.Configuration;
import org.ehcache.config.builders.CacheManagerBuilder;
import org.ehcache.xml.XmlConfiguration;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

/**
 * <br>
 * <p>
 * Description: The bundle activator of the NGWDM domain.<br>
 * <p>
 * 
 */
public class NGWDMDomainBundleActivator implements BundleActivator, BundleListener, IFileRegisterer
{
    /**
     * Path relative to TEResourceManager.getPath(), joined with File.separator so it follows the
     * platform's separator.
     */
    private static final String EHCACHE_CONFIG = "nemgr" + File.separator + "conf" + File.separator
        + "ehcache-otncore-sig-3.5.0.xml";

    /**
     * resource file hash list<br>
     */
    private TIntArrayList fbMapping = new TIntArrayList();

    /**
     * Set only when file registration completes without an exception; stop checks it for null
     * before unregistering.
     */
    private ServiceRegistration sr;
    
    /**
     * Static so getCacheMgr can serve callers without an activator instance; assigned only in
     * non-integrated status.
     */
    private static CacheManager cacheMgr;

    /**
     * 时钟源切换通知观察者对象
     */
    private TEPTPClockAddCPObserver addCPObserver = new TEPTPClockAddCPObserver();
    
    /**
     * 时钟源监测删除告警观察者对象
     */
    private TEPTPClockDelCPObserver delCPObserver = new TEPTPClockDelCPObserver();

    /**
     * {@inheritDoc}
     */
    public void start(BundleContext context) throws Exception
    {
        // serviceCneter 初始化。
        TEServiceCenter.open(context);

        // 注册文件提供者
        context.registerService(IFileProvider.class.getName(), new TENGWDMDomainFileProvider(), null);
        //告警model对象注册
        context.registerService(TEOtnAlarmModelItf.class.getName(), new TEOtnAlarmModelImpl(), null);
        // 注册v8网元上报事件的类
        context.registerService(IMODynAttrsService.class.getName(), new TEMODynAttrsServiceImpl(), null);
        //注册v8单框的网元上送事件处理的类
        context.registerService(ITEV8AttrsAdapter.class.getName(), new TEV8AttrsAdapterForSingle(), null);
        // In integrated status no cache manager is built, so cacheMgr stays null and stop skips
        // close().
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            String filePath = TEResourceManager.getPath() + EHCACHE_CONFIG;
            Bundle myBundle = FrameworkUtil.getBundle(NGWDMDomainBundleActivator.class);
            // The config file is resolved as a URL inside this bundle, looked up by its symbolic
            // name.
            URL myUrl = FileResourceUtil.getFileURL(myBundle.getSymbolicName(), filePath);
            Configuration xmlConfig = new XmlConfiguration(myUrl);
            // newCacheManager returns a manager that is not yet initialized; init() must run
            // before caches declared in the XML can be used.
            cacheMgr = CacheManagerBuilder.newCacheManager(xmlConfig);
            cacheMgr.init();
        }

        // 注册静态文件
        try
        {
            // Registration failures are logged and swallowed so the bundle still starts; sr then
            // stays null and stop() skips sr.unregister().
            fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            // Published after fbMapping is filled, so containsResFile answers from the complete
            // hash list.
            sr = context.registerService(IFileRegisterer.class.getName(), this, null);
            TELogFactory.getNormalLogger().info("loadCommonVelocityFile in ngwdm");
            TEStaticDataMgr.getInstance().loadCommonVelocityFile();
        }
        catch (Exception e)
        {
            // Any failure in this block is only logged, so the rest of start still runs.
            TELogFactory.getNormalLogger().error("NGWDMDomainBundleActivator.start() fail!", e);
        }

        // 判断是否已经启动
        Bundle commBundle = FrameworkUtil.getBundle(IFileProvider.class);
        // Outside this branch the same three setup steps wait for bundleChanged.
        if (commBundle.getState() == Bundle.ACTIVE)
        {
            // 注册事件处理器
            registerEventHandler();

            // NeMgr模块初始化
            startNGWDMNeMgr();

            registerTask();
        }

        // 注册MO变化恢复监听
        if( TESysManagerBean.getInstance().isV8Status() )
        {
            registerMoChangeListeners();
        }

        // 添加对总线事件监听
        context.addBundleListener(this);

    }
    
    /**
     * Returns null in integrated status or before start has built the manager.
     */
    public static CacheManager getCacheMgr()
    {
        return cacheMgr;
    }

    /*
     * 注册Mo变化恢复监听器
     */
    private void registerMoChangeListeners()
    {
    }

    /**
     * Each key gets its own TENGWDMNEDeleteHandle instance; the numeric keys are passed to
     * TENEHandlerMgr unchanged.
     */
    private void startNGWDMNeMgr()
    {
        // 注册数据删除监听
        TENEHandlerMgr.getInstance().registerListener(67, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(52, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(51, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(68, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(74, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(84, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(109, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(102, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(112, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(111, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(117, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(118, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(116, new TENGWDMNEDeleteHandle());
        TENEHandlerMgr.getInstance().registerListener(142, new TENGWDMNEDeleteHandle());
        
    }

    /**
     * Does anything only in integrated status; the observer fields added here are the same
     * instances that unregisterEventHandler removes, so they must not be replaced in between.
     */
    private void registerEventHandler()
    {
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            TEPTPClockSrcChgEventOnI.getInstance().register();
            TEInnerAddCPEventCenter.getInstance().addObserver(addCPObserver);
            TEInnerDelCPEventCenter.getInstance().addObserver(delCPObserver);
        }
    }

    private void unregisterEventHandler()
    {
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // neID and ne are reused across loop passes; the -1 and null are only starting values.
            int neID = -1;
            TENE ne = null;
            
            // Walks every known NE ID and asks each NGWDM NE to drop its inter-NE data before the
            // clock-source and CP observers are detached.
            TIntArrayList nelist = TENEListMgr.getInstance().getNEIDList();
            int len = nelist.size();
            for (int i = 0; i < len; i++)
            {
                neID = nelist.get(i);
                ne = TENEListMgr.getInstance().getNE(neID);
                // The match is a substring test on the fully qualified class name, so any class
                // whose name contains "TENE_NGWDM" qualifies; IDs with no NE are skipped.
                if (null != ne && -1 != ne.getClass().getName().indexOf("TENE_NGWDM"))
                {
                    ne.removeInterNEDataBeforeDel();
                }
            }
            // Runs after the NE loop, mirroring the three registrations in registerEventHandler.
            TEPTPClockSrcChgEventOnI.getInstance().unregister();
            TEInnerAddCPEventCenter.getInstance().removeObserver(addCPObserver);
            TEInnerDelCPEventCenter.getInstance().removeObserver(delCPObserver);
        }

    }

    /**
     * 公共模块集成后启动的总线数据
     * {@inheritDoc}
     */
    public void bundleChanged(BundleEvent event)
    {
        // The source of a BundleEvent is the bundle whose state changed.
        Bundle bundle = (Bundle) event.getSource();

        // Events from every other bundle are ignored.
        if ("com.huawei.weblct.common".equals(bundle.getSymbolicName()))
        {
            // Runs the same three steps as the active branch in start, once for each event from
            // that bundle received while its state is ACTIVE.
            if (bundle.getState() == Bundle.ACTIVE)
            {
                // 注册事件处理器
                registerEventHandler();

                // NeMgr模块初始化
                startNGWDMNeMgr();

                registerTask();

            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void stop(BundleContext context) throws Exception
    {
        // Null when file registration failed in start.
        if (sr != null)
        {
            sr.unregister();
        }

        // Unregisters handlers only in integrated status, the same condition under which they were
        // registered.
        unregisterEventHandler();
        // Null in integrated status, since start never built it there.
        if(cacheMgr != null)
        {
            cacheMgr.close();
        }

    }

    /**
     * 查询对应文件是否存在<br>
     * {@inheritDoc}
     */
    public boolean containsResFile(String filePaht)
    {
        // 获取资源文件路径将其转换成hash后做比较。
        int hash = TEStringUtils.hashString(filePaht);
        // Matching is by hash alone, so any path whose TEStringUtils hash equals a registered
        // file's hash reports true.
        return fbMapping.contains(hash);
    }

    /**
     * <br>
     * <p>
     * getCPService
     * <p>
     * @return ICPService
     */
    public static ICPService getCPService()
    {
        // The lookup uses the context of the bundle that defines ICPService; when no such service
        // is registered the method returns null.
        BundleContext bundleContext = FrameworkUtil.getBundle(ICPService.class).getBundleContext();
        ServiceReference reference = bundleContext.getServiceReference(ICPService.class.getName());
        if (reference == null)
        {
            return null;
        }
        ICPService cpService = (ICPService) bundleContext.getService(reference);
        return cpService;
    }

    /**
     * <br>
     * <p>
     * getNetConfService
     * <p>
     * @return Iv8NetconfOperForSingle
     */
    public static Iv8NetconfOperForSingle getNetConfService()
    {
        // Same lookup as getCPService, keyed on Iv8NetconfOperForSingle; returns null when no
        // service is registered.
        BundleContext bundleContext = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class).getBundleContext();
        ServiceReference reference = bundleContext.getServiceReference(Iv8NetconfOperForSingle.class.getName());
        if (reference == null)
        {
            return null;
        }
        Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) bundleContext.getService(reference);
        return netconfService;
    }

    private void registerTask()
    {
        // Gated by comparing getSysStauts() with SYS_INTEGRATION_STATUS rather than by
        // isIntegratedStatus().
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            // 注册任务:TESNCPTask
            TaskHelper.registryQTask(initClasses());
        }

    }

    /**
     * The task list holds a single class, TESNCPTask, which registerTask hands to
     * TaskHelper.registryQTask.
     */
    private static Collection<Class<?>> initClasses()
    {
        List<Class<?>> tasks = new ArrayList<Class<?>>();
        tasks.add(TESNCPTask.class);
        return tasks;
    }
}
