/*
 * Starts the inventory component. start() registers the jar package under its symbolic name, then
 * an MO-change listener and a task class, then six extension-point implementations and the NE and
 * alarm event handlers. It then syncs inventory types to the database, registers the fault
 * handlers and a fault listener, and logs the elapsed time. A static Spring ApplicationContext,
 * filled by setApplicationContext or setCtx, is shared by every instance and backs the generic
 * getService lookup. getDeviceService instead goes through the service manager by bean name.
 */
package com.huawei.trans.adapter.inventory;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.core.util.common.AbstractBundleActivator;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.adapter.inventory.event.TEAddSubrackTypeEventHandler;
import com.huawei.trans.adapter.inventory.event.TEBoardOnLineEventHandler;
import com.huawei.trans.adapter.inventory.event.TEBoardStatusChangeEventHandler;
import com.huawei.trans.adapter.inventory.event.TEPreDelBoardFiberCheck;
import com.huawei.trans.adapter.inventory.event.TEPreDelNEFiberCheck;
import com.huawei.trans.adapter.inventory.event.TEPreDelPortFiberCheck;
import com.huawei.trans.adapter.inventory.fault.FaultListener;
import com.huawei.trans.adapter.inventory.fault.TEInventoryFaultMgr;
import com.huawei.trans.adapter.inventory.impl.invtype.TEInventoryTypeSyncToDBBean;
import com.huawei.trans.adapter.inventory.notify.ProtectGroupChangeListener;
import com.huawei.trans.adapter.inventory.task.InventoryTask;
import com.huawei.trans.adapter.inventory.task.QueryEthPortResTaskExtPoint;
import com.huawei.trans.adapter.inventory.task.QueryL3vpnPortResTaskExtPoint;
import com.huawei.trans.adapter.inventory.task.QueryVplsPortResTaskExtPoint;
import com.huawei.trans.adapter.inventory.translation.asn.QAsnCPInfoTranslatorExtPoint;
import com.huawei.trans.adapter.inventory.translation.asn.QAsnPortSpecialInfoTranslator;
import com.huawei.trans.adapter.inventory.util.InventoryUtilExtPoint;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortSpecialInfoTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryEthPortResTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryL3vpnPortResTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryVplsPortResTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.translation.asn.IQAsnCPInfoTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 组件的activator
 * 
 */
public class Activator extends AbstractBundleActivator implements ApplicationContextAware {

    /**
     * Uses the shared "systemStartup" logger category rather than one named after this class, so
     * the start and end messages of start() are grouped with other startup logging.
     */
    private final Logger logger = LoggerFactory.getLogger("systemStartup");
    
    /**
     * Static, so one context serves all callers. Each call to setApplicationContext or setCtx
     * replaces it, and getService and getCtx read whatever was stored last.
     */
    private static ApplicationContext applicationContext;

    /**
     * Created once per activator. Its symbolic name is used for logging, as the key for jar
     * registration in start(), and as the key for the NE event handlers in initEventHandler.
     */
    private final InventoryJarPackage jarPackage = new InventoryJarPackage();
    
    /**
     * @return IDeviceService 设备管理接口
     * @throws VMFException VMFException
     */
    public static IDeviceService getDeviceService() throws VMFException {
        // Looks the service up by the bean name "deviceServiceBean", unlike the TEServiceCenter
        // getters, which look up by interface class. The method declares VMFException for the
        // caller to handle.
        return (IDeviceService) TEServiceManager.getInstance().getService("deviceServiceBean", true);
    }
    
    /**
     * Delegates to the inherited two-argument getService with the static context, so the result
     * depends on a context having been stored first through setApplicationContext or setCtx.
     */
    public static <T> T getService(Class<T> inventoryClazz)
            throws ServiceNotAvailableException {
        return (T) getService(inventoryClazz, applicationContext);
    }

    /**
     * Called from start() before the extension points and event handlers are registered. The
     * MO-change listener goes in first, then the task class is registered with the dispatcher of
     * the current runtime process.
     */
    @Override
    public void registry() {
        // 注册需要侦听的MO变化
        registerMoChangeListeners();
        // 注册框架任务管理
        TaskDispatcherMgr mgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        mgr.registerTask(InventoryTask.class);
    }


    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        // Writes the static field through this, so the last activator to receive a context sets it
        // for every caller of getService and getCtx.
        this.applicationContext = ctx;
    }

    public static ApplicationContext getCtx() {
        return applicationContext;
    }

    public static void setCtx(ApplicationContext ctx) {
        applicationContext = ctx;
    }
    
    /**
     * Nothing here catches exceptions, so a runtime failure in any step leaves the later
     * registrations undone and skips the end log.
     */
    @Override
    public void start() {
        long startTime = System.currentTimeMillis();

        logger.info(jarPackage.getSymbolicName() + " init start !");
        // 注册jar包
        TEJarPackageManager.getInstance().registerJarPackage(jarPackage.getSymbolicName(), jarPackage);

        // 注册相关服务
        registry();
        // 注册扩展点服务
        registerExtendPoitService();
        //注册事件侦听，主要是光纤检查
        initEventHandler();
        // 同步库存类型到数据库。
        TEInventoryTypeSyncToDBBean.getInstance().syncInvtoryTypeToDB();
        //注册告警事件处理类
        TEInventoryFaultMgr.getInstance().registerFaultEventHandler();
        //注册单板告警处理类
        TEInventoryFaultMgr.getInstance().registerBoardAlarm();
        
        //注册告警侦听
        this.registryNotifyListener();
        
        // Elapsed milliseconds are integer-divided to whole seconds, so 2500 ms logs as 2s and any
        // start under one second logs as 0s.
        long endTime = System.currentTimeMillis();
        logger.info(jarPackage.getSymbolicName()
                + "init end ! Using time is " + (endTime - startTime) / 1000 + "s");

    }
    
    /**
     * 注册告警侦听
     */
    private void registryNotifyListener() {
        // Registers one new FaultListener, using its fully qualified class name as the key.
        FaultConfiguration.getDefaultConfiguration().registerFaultListener(
                FaultListener.class.getName(), new FaultListener());
    }
    
    /**
     * 功能: 注册扩展点服务.
     * @see InventoryUtilExtPoint
     * @see QAsnCPInfoTranslatorExtPoint
     * @see QueryEthPortResTaskExtPoint
     * @see QueryL3vpnPortResTaskExtPoint
     * @see QueryVplsPortResTaskExtPoint
     * @see QAsnPortSpecialInfoTranslator
     */
     private void registerExtendPoitService() {
    	//注册inventory中用到的扩展点
         ExtendPointServiceMgr.getInstance().registerExtendPoitService(IInventoryUtilExtPoint.class, new InventoryUtilExtPoint());
         ExtendPointServiceMgr.getInstance().registerExtendPoitService(IQAsnCPInfoTranslatorExtPoint.class, new QAsnCPInfoTranslatorExtPoint());
         ExtendPointServiceMgr.getInstance().registerExtendPoitService(IQueryEthPortResTaskExtPoint.class, new QueryEthPortResTaskExtPoint());
         ExtendPointServiceMgr.getInstance().registerExtendPoitService(IQueryVplsPortResTaskExtPoint.class, new QueryVplsPortResTaskExtPoint());
         ExtendPointServiceMgr.getInstance().registerExtendPoitService(IQueryL3vpnPortResTaskExtPoint.class, new QueryL3vpnPortResTaskExtPoint());
         // Like the five lines above, pairs one extension-point interface with a new
         // implementation instance. Here the port-special-info task interface is served by a
         // translator class.
         ExtendPointServiceMgr.getInstance().registerExtendPoitService(IQAsnGetPortSpecialInfoTaskExtPoint.class, new QAsnPortSpecialInfoTranslator());
     }

    private void registerMoChangeListeners() {
        MOChangePublisher publisher = MOChangePublisher.getInstance();
        publisher.registry(new ProtectGroupChangeListener());
    }
    
    /**
     * The NE manager handlers are passed as classes in one batch keyed by the jar's symbolic name,
     * whereas the two alarm-service handlers are instances, each keyed by a numeric event code.
     */
    private void initEventHandler() {
        List<Class<?>> eventClasses = new ArrayList<Class<?>>();
        // 删除网元前检查光纤
        eventClasses.add(TEPreDelNEFiberCheck.class);
        // 添加子架类型事件
        eventClasses.add(TEAddSubrackTypeEventHandler.class);
        // 删除端口前检查光纤
        eventClasses.add(TEPreDelPortFiberCheck.class);
        // 删除单板前检查光纤
        eventClasses.add(TEPreDelBoardFiberCheck.class);

        // All four classes collected above are handed over in one call, so a new NE handler class
        // must be added to eventClasses before this point.
        TEServiceCenter.getNemgrEventService().
        registerAllBundleHandler(jarPackage.getSymbolicName(), eventClasses);
        
        //注册板状态变化事件
        TEServiceCenter.getAlarmService().registerEventHandler(135467213, new TEBoardStatusChangeEventHandler());
        
        //注册板上线事件
        TEServiceCenter.getAlarmService().registerEventHandler(166596626, new TEBoardOnLineEventHandler());
    }


}
