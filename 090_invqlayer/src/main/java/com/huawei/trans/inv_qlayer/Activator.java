/*
 * Brings the inventory Q-layer module up and down. start() subscribes MO change listeners,
 * registers adapters, services, an extension point, event handler classes and dispatcher tasks,
 * then publishes the format-conversion service. It also starts a background thread that pushes all
 * NE board data to the EML cache. The event handler classes are registered under the jar's
 * symbolic name, and stop() uses that same name to remove them. stop() undoes nothing else that
 * start() registered.
 */
package com.huawei.trans.inv_qlayer;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.neinterface.neadapter.TEGetBoardManuinfoForNE;
import com.huawei.trans.basemoadapter.service.FormSwitchUtil;
import com.huawei.trans.basemoadapter.service.ISetBoardPhyInventoryFor98VRPExtpoint;
import com.huawei.trans.inv_qlayer.event.TEAfterCreatePortSyncEventHandler;
import com.huawei.trans.inv_qlayer.event.TEAfterDeleteCPSyncEventHandler;
import com.huawei.trans.inv_qlayer.event.TEAfterDeletePortSyncEventHandler;
import com.huawei.trans.inv_qlayer.event.TEAfterModifyPortSyncEventHandler;
import com.huawei.trans.inv_qlayer.event.TECPChangeAsynEventHandler;
import com.huawei.trans.inv_qlayer.event.TECPStateChangeAsynEventHandler;
import com.huawei.trans.inv_qlayer.event.TECreateCPAsnRptEventHandler;
import com.huawei.trans.inv_qlayer.event.TEDeleteNEReliableEvnetSender;
import com.huawei.trans.inv_qlayer.event.TENEAttrChangeEventHandler;
import com.huawei.trans.inv_qlayer.event.TEPortChangeEventHandler;
import com.huawei.trans.inv_qlayer.event.TEReloadCPEventHandle;
import com.huawei.trans.inv_qlayer.event.TEReloadNEEventHandle;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardManuIfImpl;
import com.huawei.trans.inv_qlayer.notify.DeviceChangeTransListener;
import com.huawei.trans.inv_qlayer.notify.TEChassisChangeListener;
import com.huawei.trans.inv_qlayer.notify.VirPortMappingChangeListener;
import com.huawei.trans.inv_qlayer.service.impl.FormSwitchUtilImpl;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.inv_qlayer.task.DeviceTransTask;
import com.huawei.trans.inv_qlayer.task.GetDynBoardTask;
import com.huawei.trans.inv_qlayer.task.InventoryFQRegistryTask;
import com.huawei.trans.inv_qlayer.task.QueryBoardManufactureTask;
import com.huawei.trans.inv_qlayer.task.QueryPhyInventoryTask;
import com.huawei.trans.inv_qlayer.task.TEQueryBoardPhyInventory;
import com.huawei.trans.inv_qlayer.task.VirtualPortTask;
import com.huawei.trans.inv_qlayer.task.powersave.PowerSaveTask;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.fservice.cfg.model.ConfigInitResult;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * This class is the manager class which is used to manage the life of the new bundle, such as start and stop
 * 
 *
 */

public class Activator
{
    /**
     * Logs to the shared "systemStartup" channel rather than a class logger, so the init start and
     * end lines appear alongside other modules' startup logs.
     */
    private static Logger logger = LoggerFactory.getLogger("systemStartup");
    
    /**
     * Its symbolic name is the key that doServiceRegisteredHandle registers handlers under and
     * that stop removes them by, so both calls must see the same name.
     */
    private final InvqlayerJarPackage jarPackage = new InvqlayerJarPackage();
    
    /**
     * Runs the registrations one after another on the caller's thread. Only the EML cache push
     * runs in parallel, so start can return before that push ends.
     */
    public void start()
    {
        // The elapsed time is divided by 1000 in integer arithmetic, so the log shows whole
        // seconds: for example, 1999 ms is logged as 1s.
        long startTime = System.currentTimeMillis();
        logger.info(jarPackage.getSymbolicName() + " init start !");
        
        // 注册MO(对象)变化事件订阅
        registerMoChangeListeners();
        // Registers ConfigInitResult as a top-level MO class for the CFG feature.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CFG, ConfigInitResult.class);
        
        // Each adapter instance is created once here and handed to the adapter manager for the
        // lifetime of the process.
        TEFunctionAdapterMgr.getInstance().registerAdapterImpl(new QueryPhyInventoryTask());
        TEFunctionAdapterMgr.getInstance().registerAdapterImpl(new QueryBoardManufactureTask());
        
        // 注册获取制造信息处理类
        TEServiceManager.getInstance().registerService(TEGetBoardManuinfoForNE.class.getName(),
            new TEQueryBoardManuIfImpl());
        // 注册NM定制事件处理
        doServiceRegisteredHandle();
        // Registers task classes, not instances, so the dispatcher decides when to create and run
        // them.
        registerTask();
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(ISetBoardPhyInventoryFor98VRPExtpoint.class,
            new TEQueryBoardPhyInventory());
        
        // Sending all board data can take time, so it runs on an unnamed, unmanaged thread and
        // does not block start. A failure there does not reach start's caller.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                sendNotifytoEmlCache();
                
            }
        }).start();
        
        // 发布服务：包转换
        publicService();
        
        long endTime = System.currentTimeMillis();
        logger.info(jarPackage.getSymbolicName() + "init end ! Using time is " + ((endTime - startTime) / 1000) + "s");
    }
    
    /**
     * 注册MO(对象)变化事件订阅
     */
    private void registerMoChangeListeners()
    {
        MOChangePublisher publisher = MOChangePublisher.getInstance();
        
        // 注册设备MO变化事件订阅
        publisher.registry(new DeviceChangeTransListener());
        
        // 注册框MO变化监听器(物理层)
        publisher.registry(new TEChassisChangeListener());
        
        // 注册逻辑接口映射MO变化监听器
        publisher.registry(new VirPortMappingChangeListener());
    }
    
    /**
     * Package-private. The dispatcher is fetched for the current runtime process, so the tasks are
     * bound to the process this bundle runs in.
     */
    void registerTask()
    {
        TaskDispatcherMgr taskDispatcherMgr =
            TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        // 设备转换任务
        taskDispatcherMgr.registerTask(DeviceTransTask.class);
        
        // 单板转换任务
        taskDispatcherMgr.registerTask(InventoryFQRegistryTask.class);
        
        // 功耗计算任务
        taskDispatcherMgr.registerTask(PowerSaveTask.class);
        
        // 为qlayer提供虚端口映射关系接口
        taskDispatcherMgr.registerTask(VirtualPortTask.class);
        
    }
    
    /**
     * Removes only the event handlers keyed by the symbolic name. Listeners, services, adapters,
     * tasks and the extension point stay registered.
     */
    public void stop()
    {
        TEServiceCenter.getNemgrEventService().removeAllBundleHandler(jarPackage.getSymbolicName());
    }
    
    /**
     * Builds a new list of twelve handler classes on each call, and registration receives them in
     * this order.
     */
    private List<Class<?>> getEventClasses()
    {
        List<Class<?>> clses = new ArrayList<Class<?>>();
        
        clses.add(TEAfterDeleteCPSyncEventHandler.class);
        
        clses.add(TECreateCPAsnRptEventHandler.class);
        // NE重新加载事件
        clses.add(TEReloadNEEventHandle.class);
        // 删除NE事件
        clses.add(TEDeleteNEReliableEvnetSender.class);
        // 端口变化事件
        clses.add(TEPortChangeEventHandler.class);
        
        clses.add(TEReloadCPEventHandle.class); // CP重新加载事件
        // CP变化事件
        clses.add(TECPChangeAsynEventHandler.class);
        // CP状态变化事件
        clses.add(TECPStateChangeAsynEventHandler.class);
        clses.add(TEAfterCreatePortSyncEventHandler.class);
        
        clses.add(TEAfterDeletePortSyncEventHandler.class);
        
        clses.add(TEAfterModifyPortSyncEventHandler.class);
        // NE属性变化上报处理事件
        clses.add(TENEAttrChangeEventHandler.class);
        return clses;
    }
    
    /**
     * Called from start and paired with stop through the shared symbolic name. Calling it again
     * passes the same class list again.
     */
    public void doServiceRegisteredHandle()
    {
        TEServiceCenter.getNemgrEventService().registerAllBundleHandler(jarPackage.getSymbolicName(), getEventClasses());
    }
    
    /**
     * 包转换.NML为NM服务提供包转换
     */
    private void publicService()
    {
        // The service is looked up by the FormSwitchUtil interface name, and the value registered
        // is the implementation's singleton instance.
        TEServiceManager.getInstance().registerService(FormSwitchUtil.class.getName(),
            FormSwitchUtilImpl.getInstance());
    }
    
    /**
     * Runs on the background thread started in start, not on the caller's thread.
     */
    private void sendNotifytoEmlCache()
    {
        logger.info("The bundle has started.Send the all ne board data to eml cache!");
        GetDynBoardTask.sendAllDynBoardDataToEmlCache();
    }
}
