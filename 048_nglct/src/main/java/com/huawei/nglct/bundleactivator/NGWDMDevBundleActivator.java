/*
 * Activates the NGWDM device bundle in the OSGi framework. On start it registers a file-provider
 * service, records hashes of the bundle's resource files and offers itself as an IFileRegisterer,
 * then registers function adapters and the QX-to-database description file. Loading PNP and NE
 * static data and registering the abnormal-event description wait for the common bundle that holds
 * IFileProvider to be ACTIVE, and event-handler registration waits for the bundle holding
 * CommonConst. Each step runs at once if that bundle is already active, and otherwise the inner
 * BundleListener runs it when the bundle becomes active. The static field ctx keeps the start
 * context so that the listener and the event-service callback can reach this bundle later, and
 * stop removes the services, adapters and event-service watch that start set up.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.commonconst.CommonConst;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.service.INemgerServiceStateHandler;
import com.huawei.core.util.service.NemgrRegisterServiceHelper;
import com.huawei.nglct.bundlemgr.TEBundleSuperActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.eventinterpret.frame.TECommonAbNormalEventMgr;
import com.huawei.nglct.nemgr.dbmgr.TEQx2DBDescribeMgr;
import com.huawei.nglct.nemgr.device.ngwdm.TENGWDMDevFileProvider;
import com.huawei.nglct.nemgr.device.ngwdm.TENgwdmModelDataLoader;
import com.huawei.nglct.nemgr.device.ngwdm.TENgwdmStaticDataLoader;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.NgwdmServiceTypeListAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.NgwdmServiceTypeListSortAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.NgwdmSpeedModeListAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.TEE2EGetClockDeviceNGWDMAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.TEGetClockBasicInfoNGWDMAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.TENGWDMGenCFGMgrAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.TENGWDMPrbsTestAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.TEWDMInfUploadNgwdmAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.TEeMCASectionMgrAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.subrack.TESubrackNGWDMAdapter;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.event.client.IEventListener;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

public class NGWDMDevBundleActivator extends TEBundleSuperActivator {
    /**
     * Hashes of this bundle's resource file paths, filled in start from
     * TEFileRegisterer.registerFiles; if that call throws, this stays an empty list, so
     * containsResFile answers false for every path.
     */
    private TIntArrayList fbMapping = new TIntArrayList();

    /**
     * Registration of this activator as an IFileRegisterer service; assigned in start and
     * unregistered in stop.
     */
    private ServiceRegistration sr;

    /**
     * Watches the event-manager service; it is created by initEventHandler and stays null until
     * that succeeds.
     */
    NemgrRegisterServiceHelper serviceHelper;

    /**
     * Context from the latest start, kept in a static field so that the bundle listener and the
     * event-service callback, which run later, can reach this bundle.
     */
    public static BundleContext ctx;

    @Override
    public String getDomain() {
        return "ngwdm";
    }

    /**
     * Maps the PNP module reload topic to a new TENgwdmStaticDataLoader, whose processEvent
     * reloads only the PNP static data.
     */
    private static Map<String, IEventListener> initListeners() {
        Map<String, IEventListener> listeners = new HashMap<String, IEventListener>();
        listeners.put(TENgwdmStaticDataLoader.TOPIC_PNP_MODULE_RELOAD, new TENgwdmStaticDataLoader());
        return listeners;
    }

    /*
     * (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        long startTime = System.currentTimeMillis();

        // The listeners are handed to the superclass before super.start(context) runs.
        setListeners(initListeners());
        super.start(context);

        // ctx must be set before initEventHandler is called below, because initEventHandler passes
        // it to the service helper.
        ctx = context;

        context.registerService(IFileProvider.class.getName(), new TENGWDMDevFileProvider(), null);
        // A failure here is only logged: fbMapping keeps its empty list, sr stays unassigned, and
        // start continues.
        try {
            fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            sr = context.registerService(IFileRegisterer.class.getName(), this, null);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("NGWDMDevBundleActivator.start() fail!", e);
        }

        // 公共bundle已启动时加载静态数据
        Bundle commBundle = FrameworkUtil.getBundle(IFileProvider.class);
        // If the common bundle is not ACTIVE yet, the listener added below does this same work
        // once it is.
        if (commBundle.getState() == Bundle.ACTIVE) {
            TENgwdmStaticDataLoader.load();
            loadNeWhenBundleStart();
            // The abnormal-event description file is registered only outside integrated status,
            // here or in the listener once the common bundle becomes active.
            if(!TESysManagerBean.getInstance().isIntegratedStatus()){
                // Builds the relative path nemgr/device/ngwdm/conf/eventdescrib.xml with the
                // platform separator and appends it to the resource root from
                // TEResourceManager.getPath().
                StringBuffer filepathname = new StringBuffer().append("nemgr")
                .append(File.separator).append("device").append(File.separator)
                .append("ngwdm").append(File.separator).append("conf")
                .append(File.separator).append("eventdescrib.xml");
                TECommonAbNormalEventMgr.getInstance().registerEvent(context.getBundle().getSymbolicName(),
                        TEResourceManager.getPath() + filepathname.toString());
            }
        }

        Bundle corutilBundle = FrameworkUtil.getBundle(CommonConst.class);
        // FrameworkUtil.getBundle returns null when CommonConst was not loaded by a bundle, and in
        // that case this step is skipped.
        if (corutilBundle != null && corutilBundle.getState() == Bundle.ACTIVE) {
            // com.huawei.core.util已启动时注册事件处理
            initEventHandler();
        }

        // The listener is added after the direct checks, and it reruns the matching step on each
        // later event for the common or core util bundle that finds that bundle ACTIVE.
        context.addBundleListener(new ActivatorBundleListener());

        // 注册NGWDM功能点接口、QX接口描述并加载型号库
        registerNgwdmDevConf(context);

        long endTime = System.currentTimeMillis();
        // Whole seconds come from integer division, so a start that takes 2500 ms is logged as 2s.
        TELogFactory.getNormalLogger().info(
                context.getBundle().getSymbolicName() + " start method is ending! Using time is "
                        + ((endTime - startTime) / 1000) + "s");
    }

    /**
     * 注册NGWDM特有的网元配置<br>
     * 
     * @param context
     */
    private void registerNgwdmDevConf(BundleContext context) {
        // 注册功能点调用接口实现类
        registerFunctionInterface(context.getBundle());

        // 注册QX接口描述
        registerQx2DBDescrib(context);

        // 加载型号库信息
        TENgwdmModelDataLoader.load();
    }

    /**
     * 注册QX操作入库描述文件<br>
     * 
     * @param context
     */
    private void registerQx2DBDescrib(BundleContext context) {
        // Any exception while building the path or registering is logged with an empty message and
        // does not stop start.
        try {
            StringBuffer filepathname = new StringBuffer().append("nemgr")
                    .append(File.separator).append("device").append(File.separator)
                    .append("ngwdm").append(File.separator).append("conf")
                    .append(File.separator).append("qx2dbdescrib.xml");

            // The description is registered under this bundle's symbolic name.
            TEQx2DBDescribeMgr.registerQxOpertion2Db(context.getBundle().getSymbolicName(), TEResourceManager.getPath()
                    + filepathname.toString());

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("", e);
        }
    }

    /*
     * (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // The superclass cleanup runs first, and then this bundle's own registrations are removed.
        super.stop(context);
        sr.unregister();
        unregisterFunctionInterface(context.getBundle());
        serviceHelper.removeRegister();
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.bundlemgr.TEBundleSuperActivator#loadNeStaticData()
     */
    @Override
    public void loadNeStaticData() {
        // NGWDM无额外网元静态数据需要加载
    }

    class ActivatorBundleListener implements BundleListener {
        @Override
        public void bundleChanged(BundleEvent event) {
            // The source of a BundleEvent is the bundle whose state changed.
            Bundle bundle = (Bundle)event.getSource();
            // Matches the common bundle by its symbolic name and repeats the static-data load and
            // event-description registration that start performs when that bundle is already
            // active.
            if ("com.huawei.weblct.common".equals(bundle.getSymbolicName())) {
                if (bundle.getState() == Bundle.ACTIVE) {
                    // com.huawei.weblct.common加载完毕后加载静态化数据
                    TENgwdmStaticDataLoader.load();
                    loadNeWhenBundleStart();
                    if(!TESysManagerBean.getInstance().isIntegratedStatus()){
                        StringBuffer filepathname = new StringBuffer().append("nemgr")
                        .append(File.separator).append("device").append(File.separator)
                        .append("ngwdm").append(File.separator).append("conf")
                        .append(File.separator).append("eventdescrib.xml");
                        // The static ctx is used here because bundleChanged receives no context.
                        TECommonAbNormalEventMgr.getInstance().registerEvent(ctx.getBundle().getSymbolicName(),
                                TEResourceManager.getPath() + filepathname.toString());
                    }
                }
            }else if("com.huawei.core.util".equals(bundle.getSymbolicName())){
                if (bundle.getState() == Bundle.ACTIVE) {
                 // com.huawei.core.util加载完毕后注册事件
                   initEventHandler();
                }
            }

        }
    }

    /**
     * Hashes the path with TEStringUtils.hashString and looks for that value in fbMapping, so the
     * check compares hash values, not the path strings.
     */
    public boolean containsResFile(String filePaht) {
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }

    /**
     * 注册功能点调用接口<br>
     * 
     * @param bundle
     */
    public void registerFunctionInterface(Bundle bundle) {
        // Every adapter is registered under this bundle's symbolic name, and
        // unregisterFunctionInterface later uses that name with each adapter's interface name.
        String bundleName = bundle.getSymbolicName();
        // 注册NGWDM业务类型列表及排序接口
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new NgwdmServiceTypeListAdapter());
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new NgwdmServiceTypeListSortAdapter());
        // 注册NGWDM波道速率接口
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new NgwdmSpeedModeListAdapter());
        
        // 注册NGWDM通用配置管理功能点调用接口实现
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new TENGWDMGenCFGMgrAdapter());
        // 注册NGWDM端到端时钟设备查询接口实现
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName,
                new TEE2EGetClockDeviceNGWDMAdapter());
        // 注册NGWDM WDM信息上报接口
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new TEWDMInfUploadNgwdmAdapter());
     // 注册NGWDM端口PRBS测试功能点调用接口
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new TENGWDMPrbsTestAdapter());
        // 注册NGWDM eMCA段管理接口
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new TEeMCASectionMgrAdapter());
        
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new TEGetClockBasicInfoNGWDMAdapter());
        // 注册子架功能点调用接口实现
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new TESubrackNGWDMAdapter());
    }

    /**
     * 反注册功能点接口<br>
     * 
     * @param bundle
     */
    public void unregisterFunctionInterface(Bundle bundle) {
        // A new adapter instance is built only to read its interface name, which was paired with
        // the bundle name at registration.
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(bundle.getSymbolicName(),
                new NgwdmServiceTypeListAdapter().getInterfaceName());
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(bundle.getSymbolicName(),
                new NgwdmServiceTypeListSortAdapter().getInterfaceName());
        // 反注册NGWDM通用配置管理功能点调用接口实现
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(bundle.getSymbolicName(),
                new TENGWDMGenCFGMgrAdapter().getInterfaceName());
        // 反注册NGWDM波道速率接口
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(bundle.getSymbolicName(),
                new NgwdmSpeedModeListAdapter().getInterfaceName());
      
        // 反注册NGWDM eMCA段管理接口
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(bundle.getSymbolicName(),
                new TEeMCASectionMgrAdapter().getInterfaceName());
    }
    
    /**
     * 初始化事件处理<br>
     */
    private void initEventHandler() {
        String eventServiceName = NemgrEventManagerIF.class.getName();
        try {
            // The callback runs once the event-manager service is registered and registers
            // TENgwdmStaticDataLoader, whose annotation names the PNP reload topic, as a handler
            // for this bundle.
            serviceHelper = new NemgrRegisterServiceHelper(ctx, eventServiceName, new INemgerServiceStateHandler() {

                @Override
                public void doServiceRegisteredHandle() {

                    List<Class<?>> eventClasses = new ArrayList<Class<?>>();
                                 eventClasses.add(TENgwdmStaticDataLoader.class);
                    // The event service is looked up through TEServiceCenter each time the
                    // callback runs.
                    TEServiceCenter.getNemgrEventService().registerAllBundleHandler(
                            ctx.getBundle().getSymbolicName(), eventClasses);
                }
            });
        } catch (NemgrException e) {
            // If the helper cannot be created, the error is logged, serviceHelper keeps its
            // previous value, and addAsynRegister is not reached.
            TELogFactory.getNormalLogger().error("Register event handler failed!", e);
            return;
        }
        serviceHelper.addAsynRegister();
    }

}
