/*
 * Starts the inventory adapter. start() times its own initialisation and, except for the weblct
 * application in independent deployment mode, registers MO change listeners, the refresh and query
 * task classes, an NE upload handler, password attribute metadata and the project-object service.
 * It then loads the protected-object cache and adds two port classes as DEVM top MO classes.
 * Static helpers fetch services from TEServiceManager by bean name or by interface.
 */
package com.huawei.vmf.adapter.inventory;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.basemoadapter.service.ProjectObjServicee;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.syncdata.NEUploadHandlerHolder;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUTransPack;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.cache.InventoryProObjTransImpl;
import com.huawei.vmf.adapter.inventory.devicereplylog.InvReplyLogMgr;
import com.huawei.vmf.adapter.inventory.fault.InventoryFaultListener;
import com.huawei.vmf.adapter.inventory.notify.CardChangeListener;
import com.huawei.vmf.adapter.inventory.notify.ChassisChangeListener;
import com.huawei.vmf.adapter.inventory.notify.DeviceStatusChangeListener;
import com.huawei.vmf.adapter.inventory.notify.IfmChangeListener;
import com.huawei.vmf.adapter.inventory.notify.InnerLinkChangeListener;
import com.huawei.vmf.adapter.inventory.notify.PortChangeListener;
import com.huawei.vmf.adapter.inventory.notify.RuModuleChangeListener;
import com.huawei.vmf.adapter.inventory.notify.VCGlobalChangeListener;
import com.huawei.vmf.adapter.inventory.notify.VCNeMemberChangeListener;
import com.huawei.vmf.adapter.inventory.syncdata.InventoryNEUploadHandler;
import com.huawei.vmf.adapter.inventory.task.InventoryQueryTask;
import com.huawei.vmf.adapter.inventory.task.InventoryTask;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InventoryVmfActivator {
    /**
     * Named "systemStartup" rather than after this class, so the timing lines land in that log
     * category.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("systemStartup");
    
    /**
     * Set only by start(), so getInstance() returns null before start() runs.
     */
    private InventoryVmfActivator INSTANCE;

    @SuppressWarnings("unused")
    private InventoryFaultListener inventoryFaultListener = new InventoryFaultListener();

    private InventoryVmfJarPackage jarPackage = new InventoryVmfJarPackage();

    /**
     * Looks up the bean named "deviceServiceBean" and casts it, so a bean of another type fails
     * here with ClassCastException; the declared VMFException goes to the caller.
     */
    public static IDeviceService getDeviceService() throws VMFException {
        IDeviceService deviceService = (IDeviceService) TEServiceManager.getInstance().getService(
                "deviceServiceBean", true);
        return deviceService;
    }

    /**
     * The cast to T is unchecked, so a wrong registration fails only at the caller's assignment.
     */
    public static <T> T getService(Class<T> interfaceClazz) {
        T t = (T) TEServiceManager.getInstance().getService(interfaceClazz);
        return t;
    }

    public InventoryVmfActivator getInstance() {
        return INSTANCE;
    }

    /**
     * Called only from start() on the full startup branch. Listeners come first, then both task
     * classes go to the dispatcher for the current runtime process, then the upload handler is
     * added.
     */
    public void registry() {
        // 注册所有MO 变更监听器
        registerMoChangeListeners();

        // 注册所有任务到任务调度框架
        TaskDispatcherMgr mgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        // 刷新
        mgr.registerTask(InventoryTask.class);
        // 查询
        mgr.registerTask(InventoryQueryTask.class);
        
        // 同步数据注册
        NEUploadHandlerHolder.getInstance().addListener(new InventoryNEUploadHandler());
    }

    public void start() {
        // Elapsed time is logged in whole seconds by integer division, so 1999 ms prints as 1s and
        // anything under 1000 ms as 0s.
        long startTime = System.currentTimeMillis();
        LOGGER.info(jarPackage.getSymbolicName() + " init start !");
        this.INSTANCE = this;     
        String depMode = System.getProperty("deploymentMode");
        // Putting the constant first keeps an unset deploymentMode property from throwing; this
        // branch skips every registration and cache load below.
        if ("independent".equals(depMode) && ProcessInfoHelper.APP_NAME.equals("weblct") ) {
            long endTime = System.currentTimeMillis();
            LOGGER.info(jarPackage.getSymbolicName() + " init end without registry! Using time is "
                    + ((endTime - startTime) / 1000) + "s");
        } else {
            // The service is published before initProtectObjMap() fills its map.
            registry();
            // 注册model扩展信息
            registerMOInfo();
            publicService();
            InvReplyLogMgr inv= new InvReplyLogMgr();
            inv.addDispDeviceAttrPara();
            InventoryProObjTransImpl.initProtectObjMap();
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DEVM,
                    E1t1Port.class);
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DEVM,
                    CposPort.class);
            long endTime = System.currentTimeMillis();
            LOGGER.info(jarPackage.getSymbolicName() + " init end ! Using time is "
                    + ((endTime - startTime) / 1000) + "s");
        }
    }

    /**
     * Each of the nine listeners is a new instance handed to the shared publisher.
     */
    private void registerMoChangeListeners() {
        MOChangePublisher mgr = MOChangePublisher.getInstance();
        mgr.registry(new DeviceStatusChangeListener());
        mgr.registry(new ChassisChangeListener());
        mgr.registry(new PortChangeListener());
        mgr.registry(new IfmChangeListener());
        mgr.registry(new CardChangeListener<>());
        mgr.registry(new InnerLinkChangeListener());
        mgr.registry(new VCNeMemberChangeListener());
        mgr.registry(new VCGlobalChangeListener());
        mgr.registry(new RuModuleChangeListener());
    }

    private void registerMOInfo() {
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(CCUTransPack.class,
                Arrays.asList("password"));
    }

    /**
     * Registers the singleton under the ProjectObjServicee class name, so lookups by that name get
     * InventoryProObjTransImpl.
     */
    private void publicService() {
        TEServiceManager.getInstance().registerService(ProjectObjServicee.class.getName(),
                InventoryProObjTransImpl.getInstance());
    }
}
