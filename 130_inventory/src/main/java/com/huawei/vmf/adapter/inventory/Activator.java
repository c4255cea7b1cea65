/*
 * Bootstraps the inventory module. The constructor hands the activator superclass three task
 * classes. start() does the one-time wiring unless the process is an independently deployed weblct
 * or nemgr_webtrans: it loads configuration, registers MO change, fault and upload listeners and
 * two extension-point services, marks a sensitive MO attribute, fills the protection-object cache
 * on a separate thread and registers feature top MO classes. The static lookups resolve services
 * and beans through a Spring context that setApplicationContext stores in a static field, so they
 * depend on that call having happened first.
 */
package com.huawei.vmf.adapter.inventory;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.extendpoint.flexe.IFlexEModeChangeExtPoint;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.syncdata.NEUploadHandlerHolder;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.flexe.model.LogicInterface;
import com.huawei.vmf.adapter.fservice.flexe.model.PhyInterface;
import com.huawei.vmf.adapter.fservice.flexe.model.PtnPhyInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUTransPack;
import com.huawei.vmf.adapter.fservice.inventory.model.NvBoardInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.PanelSplitPort;
import com.huawei.vmf.adapter.fservice.inventory.model.VCNeMember;
import com.huawei.vmf.adapter.fservice.inventory.model.VirtualClusterGlobal;
import com.huawei.vmf.adapter.fservice.inventory.service.IInventorySubCardService;
import com.huawei.vmf.adapter.fservice.ipsecpmmgr.model.IpsecPerfMonitorTable;
import com.huawei.vmf.adapter.fservice.lcs.model.LcsResUsage;
import com.huawei.vmf.adapter.fservice.lcs.model.LcsSaleItem;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.wdm.model.WdmPort;
import com.huawei.vmf.adapter.inventory.cache.InventoryProObjImpl;
import com.huawei.vmf.adapter.inventory.devicereplylog.InvReplyLogMgr;
import com.huawei.vmf.adapter.inventory.fault.InventoryFaultListener;
import com.huawei.vmf.adapter.inventory.notify.CardChangeListener;
import com.huawei.vmf.adapter.inventory.notify.ChassisChangeListener;
import com.huawei.vmf.adapter.inventory.notify.DeviceStatusChangeListener;
import com.huawei.vmf.adapter.inventory.notify.FlexEModeChangeListener;
import com.huawei.vmf.adapter.inventory.notify.IfmChangeListener;
import com.huawei.vmf.adapter.inventory.notify.InnerLinkChangeListener;
import com.huawei.vmf.adapter.inventory.notify.LaserChangeListener;
import com.huawei.vmf.adapter.inventory.notify.LogicInterfaceChangeListener;
import com.huawei.vmf.adapter.inventory.notify.OpticalInfoChangeListener;
import com.huawei.vmf.adapter.inventory.notify.PhyInterfaceChangeListerner;
import com.huawei.vmf.adapter.inventory.notify.PortChangeListener;
import com.huawei.vmf.adapter.inventory.notify.RuModuleChangeListener;
import com.huawei.vmf.adapter.inventory.notify.SplitPortInfoChangeListener;
import com.huawei.vmf.adapter.inventory.notify.SubCardChangeListener;
import com.huawei.vmf.adapter.inventory.notify.VCGlobalChangeListener;
import com.huawei.vmf.adapter.inventory.notify.VCNeMemberChangeListener;
import com.huawei.vmf.adapter.inventory.notify.VntLinkChangeListener;
import com.huawei.vmf.adapter.inventory.notify.WdmPortChangeListener;
import com.huawei.vmf.adapter.inventory.service.FlexeModeChangeService;
import com.huawei.vmf.adapter.inventory.service.InventorySubCardService;
import com.huawei.vmf.adapter.inventory.syncdata.InventoryNEUploadHandler;
import com.huawei.vmf.adapter.inventory.task.InventoryQueryTask;
import com.huawei.vmf.adapter.inventory.task.otn.OTNPortTask;
import com.huawei.vmf.adapter.inventory.task.qtask.InventoryTask;
import com.huawei.vmf.adapter.inventory.util.InventoryConfigMgr;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.netconf.service.ITransportTypeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.util.Assert;

/**
 * 库存模块的启动类
 */
public class Activator extends AbstractBundleActivator
{
    private static final Logger log = LoggerFactory.getLogger(Activator.class);

    /**
     * Set to this object by start() and returned by getInstance(); it stays null until start() has
     * run on this object.
     */
    private Activator instance;
    
    /**
     * A single listener object, created with the activator and passed to the fault configuration
     * on every call to registerFaultListener.
     */
    private final InventoryFaultListener inventoryFaultListener = new InventoryFaultListener();
    
    /** spring容器 */
    private static ApplicationContext springContext;
    
    /**
     * 构造函数
     */
    public Activator()
    {
        // The task list is built by a static method because no instance method may run before the
        // superclass constructor returns; the second argument is passed as null.
        super(initTaskClasses(), null);
    }
    
    /**
     * Typed shortcut over getService for the device service, resolved through the same stored
     * Spring context.
     */
    public static IDeviceService getDeviceService()
        throws VMFException
    {
        return getService(IDeviceService.class);
    }
    
    public static <T> T getService(Class<T> interfaceClazz)
        throws ServiceNotAvailableException
    {
        // Spring's Assert rejects a null class with an IllegalArgumentException before any lookup
        // is attempted.
        Assert.notNull(interfaceClazz, "interfaceClazz must not be null.");
        
        return getBean(interfaceClazz);
    }
    
    public static ITransportTypeService getTransportTypeService()
        throws VMFException
    {
        ITransportTypeService instance = getBean(ITransportTypeService.class);
        // Unlike getService, this lookup turns a null result into a logged VMFException, so
        // callers never receive null from this method.
        if (instance != null)
        {
            return instance;
        }
        
        log.info("ITransportTypeService instance null.");
        throw new VMFException(1107498879,
            Activator.class.getName() + "getTransportTypeService()");
    }

    public void setApplicationContext(ApplicationContext applicationContext)
        throws BeansException
    {
        // Kept in a static field, so the context last set by any Activator object is the one that
        // every static getBean call uses.
        springContext = applicationContext;
    }

    public static <T> T getBean(Class<T> clazz)
    {
        // Delegates to the two-argument superclass getService with the stored context and casts
        // the result to T unchecked; before setApplicationContext has run, the context passed is
        // null.
        return (T) getService(clazz, springContext);
    }
    
    /**
     * 启动
     */
    public void start()
    {
        // Assigned before the deployment check, so getInstance() returns this object even in
        // processes that skip the initialization below.
        instance = this;
        

        //独立部署的weblct和nemgr_webtrans进程不需要执行以下初始化
        if (!"independent".equals(System.getProperty("deploymentMode"))
            ||
            !("weblct".equals(ProcessInfoHelper.APP_NAME) || "nemgr_webtrans".equals(ProcessInfoHelper.APP_NAME)))
        {
            InventoryConfigMgr.getInstance().initConfigDate();
            registry();
            startAlarmFreshDevTimer();
            registerMOInfo();
            // The protection-object cache is filled from the database on its own thread, so
            // start() returns without waiting for that query; until the query finishes, the cache
            // may be empty or partial.
            new Thread(()-> InventoryProObjImpl.initProtectObjMap()).start();
            InvReplyLogMgr inv = new InvReplyLogMgr();
            inv.addDispDeviceAttrPara();
            // Six feature top MO classes are registered only in the nemgr_vmf process; the seven
            // after this block are registered in every process that reaches this point.
            if("nemgr_vmf".equals(ProcessInfoHelper.APP_NAME))
            {
                MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DEVM, PanelSplitPort.class);
                MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.FLEXE, PhyInterface.class);
                MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.FLEXE, LogicInterface.class);
                MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.VCCHASSIS, VirtualClusterGlobal.class);
                MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.VCCHASSIS, VCNeMember.class);
                MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.LCS, LcsSaleItem.class);

            }

            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.FLEXE, PtnPhyInterface.class);
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DEVM, E1t1Port.class);
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DEVM, CposPort.class);
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DEVMVACCESS, NvBoardInfo.class);
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.WDM, WdmPort.class);
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.IPSECPMMGR, IpsecPerfMonitorTable.class);
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.LCS, LcsResUsage.class);
        }
    }
    
    /**
     * 向Alarm Service注册告警信息
     */
    private void registerFaultListener()
    {
        // The listener is keyed by this class's package name, and the same inventoryFaultListener
        // object is passed each time.
        FaultConfiguration.getDefaultConfiguration().registerFaultListener(
                this.getClass().getPackage().getName(), inventoryFaultListener);
    }
    
    
    /**
     * 注册监听器和扩展点服务
     */
    private void registry()
    {
        // 注册MO变更监听器和告警监听器
        registerMoChangeListeners();
        registerFaultListener();
        // The superclass registration step runs after the MO change and fault listeners are
        // registered and before the upload handler and the extension-point services.
        super.initRegistry();
        
        NEUploadHandlerHolder.getInstance().addListener(new InventoryNEUploadHandler());
        
        // 注册扩展槽
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IInventorySubCardService.class,
            new InventorySubCardService());
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IFlexEModeChangeExtPoint.class, new FlexeModeChangeService());
        
    }
    
    private void registerMoChangeListeners()
    {
        
        // Eighteen listeners are registered on the shared publisher singleton, each as a new
        // object created on every call to this method.
        MOChangePublisher publisher = MOChangePublisher.getInstance();
        
        publisher.registry(new SplitPortInfoChangeListener());
        publisher.registry(new DeviceStatusChangeListener());
        publisher.registry(new ChassisChangeListener());
        publisher.registry(new PortChangeListener());
        publisher.registry(new IfmChangeListener());
        publisher.registry(new CardChangeListener<>());
        publisher.registry(new InnerLinkChangeListener());
        publisher.registry(new VCNeMemberChangeListener());
        publisher.registry(new VCGlobalChangeListener());
        publisher.registry(new RuModuleChangeListener());
        publisher.registry(new OpticalInfoChangeListener());
        publisher.registry(new LaserChangeListener());
        publisher.registry(new SubCardChangeListener());
        publisher.registry(new PhyInterfaceChangeListerner());
        publisher.registry(new LogicInterfaceChangeListener());
        publisher.registry(new VntLinkChangeListener());
        publisher.registry(new WdmPortChangeListener());
        publisher.registry(new FlexEModeChangeListener());

    }

    /**
     * 注册mo元数据里的敏感属性
     */
    private void registerMOInfo()
    {
        // Only the attribute named "password" of CCUTransPack is registered, passed as a
        // one-element list.
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(CCUTransPack.class, Arrays.asList("password"));
        
    }
    
    private void startAlarmFreshDevTimer() 
    {
        log.info("start AlarmFreshDevTimer.");
        log.info("end AlarmFreshDevTimer.");
    }
    
    private static Collection<Class<?>> initTaskClasses()
    {
        // A new mutable list is returned on each call, holding InventoryTask, InventoryQueryTask
        // and OTNPortTask in that order.
        final List<Class<?>> tasks = new ArrayList<>();
        tasks.add(InventoryTask.class);
        tasks.add(InventoryQueryTask.class);

        tasks.add(OTNPortTask.class);

        return tasks;
    }

    public static boolean isV8ptnProc()
    {
        // Tests VmfCommonContants.APP_NAME, which is a different constant from the
        // ProcessInfoHelper.APP_NAME that start() checks.
        return "nemgr_v8ptn".equals(VmfCommonContants.APP_NAME);
    }

    /**
     * As an instance method it returns the instance field of the object it is called on: that same
     * object after its start(), and null before.
     */
    public Activator getInstance()
    {
        return instance;
    }
}
