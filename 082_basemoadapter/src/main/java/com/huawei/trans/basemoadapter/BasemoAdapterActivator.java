/*
 * Starts and stops the adapter bundle. start registers a jar package under this jar's name. Only
 * when the system reports V8 status does it go on to publish the NE list, MO and MO type services,
 * register the NE list and board visit managers with the core MO service, hook four MO change
 * listeners into the shared publisher and register the board type event handler. An exception in
 * that chain is logged and skips the remaining steps, but start still logs its end and elapsed
 * time. stop undoes only the visit managers and the change listeners.
 */
package com.huawei.trans.basemoadapter;

import com.huawei.core.basemo.service.ICoreMOService;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.basemoadapter.event.TEAddBoardTypeEventHandler;
import com.huawei.trans.basemoadapter.impl.inte.TEMOTypeServiceImpl;
import com.huawei.trans.basemoadapter.impl.inte.TEV8BoardMgr;
import com.huawei.trans.basemoadapter.impl.inte.TEV8NEListMgr;
import com.huawei.trans.basemoadapter.notify.TEBoardChangeListener;
import com.huawei.trans.basemoadapter.notify.TEChassisChangeListener;
import com.huawei.trans.basemoadapter.notify.TENEChangeListener;
import com.huawei.trans.basemoadapter.notify.TEPortChangeListener;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.IMOTypeService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.basemoadapter.service.TEMOServiceFactory;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.event.EventManagerHolder;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 组件启动器.
 */
public class BasemoAdapterActivator {
    
    /**
     * 组件包名.
     */
    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(BasemoAdapterActivator.class);
    
    /**
     * logger.
     */
    private final Logger logger = LoggerFactory.getLogger("systemStartup");
    
    /**
     * 启动函数.
     */
    public void start() {
        long startTime = System.currentTimeMillis();
        logger.info(PACKAGE_NAME + " init start !");
        
        // The jar package is registered before the try block, so it is in place even when a later
        // step throws or V8 status is off.
        BasemoadpterJarPackage jarPackage = new BasemoadpterJarPackage();
        TEJarPackageManager.getInstance().registerJarPackage(PACKAGE_NAME, jarPackage);
        
        try {
            registerExtend();
            
            // 只有在V8状态下, 才注册此类消息
            if (TESysManagerBean.getInstance().isV8Status()) {
                // The steps run in order: services, then visit managers, then change listeners,
                // then event handlers. An exception in one step keeps every later step from
                // running.
                publicService();
                registerBaseMoImpl();    //注册basemo服务
                registerMoChangeListeners();
                iniEventListener();
            }
        }
        catch (Exception e) {
            // Catching Exception here means start never throws for these steps; the error is only
            // logged and the timing lines below still run.
            logger.error("bundle start error:", e);
        }
        logger.info("Trans basemo starting end!");
        long endTime = System.currentTimeMillis();
        // Elapsed time is logged in whole seconds by integer division, so 1999 ms logs as 1s and
        // anything under 1000 ms as 0s.
        logger.info(PACKAGE_NAME + " init end ! Using time is " + ((endTime - startTime) / 1000) + "s");
    }
    
    /**
     * 注册基类扩展.
     */
    private void registerExtend() {
        
    }
    
    /**
    * 注册基类实现
    */
    private void registerBaseMoImpl() {
        // The core MO service is looked up by its interface name; if it is absent, neither visit
        // manager is registered and nothing is logged.
        ICoreMOService coreBaseMoService = (ICoreMOService) TEServiceManager.getInstance().getService(ICoreMOService.class.getName());
        if (coreBaseMoService != null){
            // 注册basemo
            coreBaseMoService.registerMoVisitMgr(TEV8NEListMgr.getInstance());
            coreBaseMoService.registerMoVisitMgr(TEV8BoardMgr.getInstance());
        }
    }
    
    /**
     * 反注册基类实现
     */
    private void unRegisterBaseMoImpl() {
        // Unregistration is keyed by each manager's MO prefix rather than by the manager object.
        ICoreMOService coreBaseMoService = (ICoreMOService) TEServiceManager.getInstance().getService(ICoreMOService.class.getName());
        if (coreBaseMoService != null) {
         // 反注册basemo
            coreBaseMoService.unregisterMoVisitMgr(TEV8NEListMgr.getInstance().getMoPreFix());
            coreBaseMoService.unregisterMoVisitMgr(TEV8BoardMgr.getInstance().getMoPreFix());
        }
    }
    
    /**
     * 停止函数.
     */
    public void stop() {
        // The published services, the jar package and the event handler registration are not
        // undone here.
        this.unRegisterBaseMoImpl();
        this.unRegisterMoChangeListeners();
    }
    
    /**
     * 发布service.
     */
    private void publicService() {
        TEServiceManager.getInstance().registerService(INEListService.class.getName(),
                TEMOServiceFactory.getInstance().getTENEListImpl());
        
        TEServiceManager.getInstance().registerService(IMOService.class.getName(),
                TEMOServiceFactory.getInstance().getTEMOServiceImpl());
        
        TEServiceManager.getInstance().registerService(IMOTypeService.class.getName(),
                TEMOTypeServiceImpl.getInstance());
        // in an integrated deployment also in the framework's registry, where 060's TEServiceFactory tracks them
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            // In integrated status this registers with this bundle's OSGi context, with null
            // service properties, in addition to the local service manager.
            BundleContext context = FrameworkUtil.getBundle(BasemoAdapterActivator.class).getBundleContext();
            context.registerService(INEListService.class.getName(), TEMOServiceFactory.getInstance().getTENEListImpl(), null);
            context.registerService(IMOService.class.getName(), TEMOServiceFactory.getInstance().getTEMOServiceImpl(), null);
            context.registerService(IMOTypeService.class.getName(), TEMOTypeServiceImpl.getInstance(), null);
        }
    }

    /**
     * 注册MO数据改变监听.
     */
    private void registerMoChangeListeners() {
        MOChangePublisher changePub = MOChangePublisher.getInstance();
        
        // Each listener class is registered as a new instance on the MOChangePublisher singleton.
        changePub.registry(new TENEChangeListener());
        changePub.registry(new TEChassisChangeListener());
        changePub.registry(new TEBoardChangeListener());
        changePub.registry(new TEPortChangeListener());
    }
    

    /**
    * 反注册MO数据改变监听.
    */
    private void unRegisterMoChangeListeners() {
        MOChangePublisher changePub = MOChangePublisher.getInstance();
       
        // Fresh instances are passed here, not the objects given to registry in
        // registerMoChangeListeners.
        changePub.unregistry(new TENEChangeListener());
        changePub.unregistry(new TEChassisChangeListener());
        changePub.unregistry(new TEBoardChangeListener());
        changePub.unregistry(new TEPortChangeListener());
    }
    
    /**
     * 
     * 获取MsgBus中EventManger
     * 
     * @return EventManger
     */
    public IEventManager getEventManager() {
        return EventManagerHolder.getEventManager();
    }
    
    /**
     * 注册监听事件
     */
    private synchronized void iniEventListener() {
        // Handler classes, not instances, are passed along with this jar's name.
        // TEAddBoardTypeEventHandler carries its topic and sync type in its annotation. The event
        // service result is not null-checked, so a null lookup surfaces as an exception in start's
        // catch.
        List<Class<?>> eventClassList = new ArrayList<Class<?>>();
        eventClassList.add(TEAddBoardTypeEventHandler.class);// 动态添加BoardType事件处理
        TEServiceCenter.getNemgrEventService().registerAllBundleHandler(PACKAGE_NAME, eventClassList);
    }
   
}
