/*
 * Starts the OTN Q-layer module when the hosting framework calls start(), and partly stops it in
 * stop(). start() registers the jar package, the Q task classes listed by initClasses, and event
 * and trap handlers through initEventHandler and intiGhaoTrapEvent. It then registers several
 * service and extension-point implementations and starts TESouthResLockTimer. Handler wiring
 * depends on the event manager and trap service that TEOtnQLayerServiceCenter looks up. The Spring
 * context is kept in a static field so code without a bean reference can reach it through
 * getApplicationContext.
 */
package com.huawei.nglct.nemgr.otn;

import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.nemgr.otn.core.simplemodel.ITEPortModelIDUtilItf;
import com.huawei.nglct.nemgr.otn.handler.exc.TEExcModifyTrapHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEGHAOExPrepareResultTrapHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEGHAOExcModifyResultTrapHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEGHAOSncpPrepareResultTrapHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEGHAOVPModifyResultTrapHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEGHAOVPPrepareResultTrapHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TESncpModifyTrapHandler;
import com.huawei.nglct.nemgr.otn.handler.exc.TEVPTimeSlotUpdateTrapHandler;
import com.huawei.nglct.nemgr.otn.handler.opticalpower.TEUpInventTrapHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEGetPortDetailInfoTaskImpl;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEQAsnGetPortInfoForVRPTaskExtPointImpl;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEQAsnSetPortDetailInfoFor98VRPImpl;
import com.huawei.nglct.nemgr.otn.handler.portattr.TESetPortDetailInfoTaskImpl;
import com.huawei.nglct.nemgr.otn.handler.tsdn.TESouthResLockTimer;
import com.huawei.nglct.nemgr.otn.notice.exc.TEExcEventHandler;
import com.huawei.nglct.nemgr.otn.notice.exc.TEExcSyncEventHandler;
import com.huawei.nglct.nemgr.otn.notice.otnserv.TECreatePGSyncEvent;
import com.huawei.nglct.nemgr.otn.notice.otnserv.TEDeletePGSyncEvent;
import com.huawei.nglct.nemgr.otn.notice.otnserv.TEModifyPGSyncEvent;
import com.huawei.nglct.nemgr.otn.notice.otnserv.TESwitchPGSyncEvent;
import com.huawei.nglct.nemgr.otn.notice.portinfo.OTNPortInfoEventHandler;
import com.huawei.nglct.nemgr.otn.notice.portinfo.SDHPortEventHandler;
import com.huawei.nglct.nemgr.otn.notice.pub.TEAsonEnableEventHandler;
import com.huawei.nglct.nemgr.otn.notice.pub.TEBDPSwitchTrapHandler;
import com.huawei.nglct.nemgr.otn.notice.pub.TEBoard1p1SwitchTrapHandler;
import com.huawei.nglct.nemgr.otn.notice.pub.TEMNPathPGSwitchEventHandler;
import com.huawei.nglct.nemgr.otn.notice.pub.TEMPNStatusChangeEventHandler;
import com.huawei.nglct.nemgr.otn.notice.pub.TETunnelApsChangeTrapHandler;
import com.huawei.nglct.nemgr.otn.notice.pub.TEWXCPSProtPairSwitchEventHandler;
import com.huawei.nglct.nemgr.otn.notice.pub.TEWorkLamBandChangeEventHandler;
import com.huawei.nglct.nemgr.otn.notice.staticxc.TECreateBoardEventHandler;
import com.huawei.nglct.nemgr.otn.notice.staticxc.TEDeleteBoardEventHandler;
import com.huawei.nglct.nemgr.otn.notice.staticxc.TENeReloadEventHandle;
import com.huawei.nglct.nemgr.otn.notice.staticxc.TEPortChangeEventHandler;
import com.huawei.nglct.nemgr.otn.notice.staticxc.TEPortDeleteEventHandler;
import com.huawei.nglct.nemgr.otn.task.TEOtnCPInfoTask;
import com.huawei.nglct.nemgr.otn.task.TEOtnPortTask;
import com.huawei.nglct.nemgr.otn.task.TEOtnServiceTask;
import com.huawei.nglct.nemgr.otn.task.TEOverheadTask;
import com.huawei.nglct.nemgr.otn.task.TEQAsnTimeSlotVrpTask;
import com.huawei.nglct.nemgr.otn.task.TERTUTask;
import com.huawei.nglct.nemgr.otn.task.TETTPRoundTripDelayVrpTask;
import com.huawei.nglct.nemgr.otn.task.TEWDMPortAttrTask;
import com.huawei.nglct.nemgr.otn.util.TEPortInnerTypeUtilForNBI;
import com.huawei.nglct.nemgr.otn.utrafficinv.trans.TENemgrv8transOTNInvForUtrafficImpl;
import com.huawei.trans.adapter.inventory.util.InventoryUtilExtPoint;
import com.huawei.trans.common.inventory.IQAsnGetPortInfoForVRPTaskExtPoint;
import com.huawei.trans.common.inventory.TENemgrv8transOTNInvForUtrafficIF;
import com.huawei.trans.util.task.TaskHelper;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnSetPortDetailInfoTaskExtPointForTrans;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnSetPortDetailInfoTaskFor98VRPExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 功能描述：启动类
 *
 * 
 */
public class QLayerActivator implements ApplicationContextAware {
    /**
     * Uses the fixed logger name "systemStartup" instead of this class's name, so these messages
     * go wherever that category is configured to write.
     */
    private final Logger logger = LoggerFactory.getLogger("systemStartup");

    /**
     * Static so getApplicationContext works without an instance; it stays null until the framework
     * calls setApplicationContext, and a later call overwrites the earlier context.
     */
    private static ApplicationContext applicationContext;

    /**
     * Name of the jar that contains this class, resolved once per instance; it prefixes the log
     * lines and is the bundle key under which initEventHandler registers its handler classes.
     */
    private String packageName = TEClassUtil.getJarNameOfClass(QLayerActivator.class);

    /**
     * These constants are trap event ids passed to ITrapOverQXService.registerEventHandler in
     * initEventHandler; each id selects the handler that receives that trap.
     */
    private static final int NSEVT_CFG_DPS_SWITCH_REPORT = 166596623;

    private static final int NSEVT_CFG_ITG_WORKLAMBDA_CHANGE_EX = 166596619;

    private static final int NSEVT_OPS_WXCPS_PROTPAIR_SWITCH = 166596612;

    private static final int NSEVT_OPS_WXCPS_PROTPAIR_STATE = 166596616;

    private static final int NSEVT_CFG_ITG_ATTRIB_CHANGED = 166596614;

    private static final int NSEVT_MPN_PROTSWITCH_STATE = 18653;

    private static final int TUNNEL_APS_STATECHANGE = 151392320;

    private static final int NSEVT_CFG_DPS_SWITCH_REPORT_EX = 166596637;

    private static final int NSEVT_MPN_DPS_SWITCH_EX = 166596638;

    private static final int NSEVT_MPN_DPS_SWITCH = 166596630;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        logger.error(packageName + " Activator setApplicationContext.");
        // Assigns through the class name because the parameter shadows the static field.
        QLayerActivator.applicationContext = applicationContext;
    }

    public static ApplicationContext getApplicationContext() {
        // Returns null if Spring has not yet injected the context.
        return applicationContext;
    }

    /**
     * 启动状态下执行此函数
     */
    public void start() throws Exception {
        // Start timestamp for the elapsed-time log at the end of start().
        long begin = System.currentTimeMillis();
        OtnQlayerJarPackage jarpackage = new OtnQlayerJarPackage();
        // The package is registered under its own symbolic name before any task, handler or
        // service is set up.
        TEJarPackageManager.getInstance().registerJarPackage(jarpackage.getSymbolicName(), jarpackage);
        // Registers the eight task classes from initClasses; stop() unregisters a list built by
        // the same method, so a class added there is covered by both.
        TaskHelper.registryQTask(initClasses());

        initEventHandler();

        // Extension points are keyed by interface Class, while the TEServiceManager registrations
        // below are keyed by the interface's fully qualified name string.
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class,
                new TEGetPortDetailInfoTaskImpl());
        TEServiceManager.getInstance().registerService(IQAsnGetPortInfoForVRPTaskExtPoint.class.getName(),
                new TEQAsnGetPortInfoForVRPTaskExtPointImpl());
        TEServiceManager.getInstance().registerService(TENemgrv8transOTNInvForUtrafficIF.class.getName(),
                new TENemgrv8transOTNInvForUtrafficImpl());
        //注册NBI需要的端口模型ID工具接口
        TEServiceManager.getInstance().registerService(ITEPortModelIDUtilItf.class.getName(),
                new TEPortInnerTypeUtilForNBI());
        //注册库存工具类的扩展点实现
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(InventoryUtilExtPoint.class,
                new InventoryUtilExtPoint());

        //注册端口详细信息设置的扩展点实现
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(
                IQAsnSetPortDetailInfoTaskExtPointForTrans.class, new TESetPortDetailInfoTaskImpl());

        // A second port-detail-setting implementation, bound to a different interface from the one
        // above so that each interface resolves to its own implementation.
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(
                IQAsnSetPortDetailInfoTaskFor98VRPExtPoint.class, new TEQAsnSetPortDetailInfoFor98VRPImpl());

        // 南向资源锁定定时器启动
        TESouthResLockTimer.getInstance().start();

        // Elapsed time uses integer division: 2500 ms is logged as "2s", and any start that takes
        // under 1000 ms is logged as "0s".
        long end = System.currentTimeMillis();
        logger.info(packageName + " start method is ending! Using time is " + ((end - begin) / 1000) + "s");

    }

    /**
     * 停止状态下执行此函数
     */
    public void stop() throws Exception {
        // The timer is stopped before the tasks are unregistered, the reverse of the order used in
        // start().
        TESouthResLockTimer.getInstance().stop();
        // 注销Task
        TaskHelper.unRegistryQTask(initClasses());
    }

    /**
     * Builds a new list on every call, so start() and stop() each get their own copy with the same
     * eight task classes in the same order, and changing one copy does not affect later calls.
     */
    private static Collection<Class<?>> initClasses() {
        List<Class<?>> clazz = new ArrayList<>();
        clazz.add(TEOtnServiceTask.class);
        clazz.add(TEOtnPortTask.class);
        clazz.add(TEOtnCPInfoTask.class);
        clazz.add(TEWDMPortAttrTask.class);
        clazz.add(TEQAsnTimeSlotVrpTask.class);
        clazz.add(TETTPRoundTripDelayVrpTask.class);
        clazz.add(TEOverheadTask.class);
        clazz.add(TERTUTask.class);
        return clazz;
    }

    /**
     * Wires handlers through three channels: bundle handler classes through the event manager
     * keyed by packageName, trap handlers keyed by integer event id through the trap service, and
     * the SDH port handler through EventUtil for the current process.
     */
    private void initEventHandler() {
        // Holds handler classes, not instances, for registerAllBundleHandler.
        List<Class<?>> handlerList = new ArrayList<>();
        handlerList.add(OTNPortInfoEventHandler.class);
        handlerList.add(TEExcEventHandler.class);
        handlerList.add(TEExcSyncEventHandler.class);
        handlerList.add(TECreatePGSyncEvent.class);
        handlerList.add(TEDeletePGSyncEvent.class);
        handlerList.add(TEModifyPGSyncEvent.class);
        handlerList.add(TESwitchPGSyncEvent.class);

        handlerList.add(TECreateBoardEventHandler.class);
        handlerList.add(TEDeleteBoardEventHandler.class);
        handlerList.add(TENeReloadEventHandle.class);
        handlerList.add(TEPortChangeEventHandler.class);
        handlerList.add(TEPortDeleteEventHandler.class);

        // All twelve collected classes are registered in one call under this jar's name.
        TEOtnQLayerServiceCenter.getNemgrEventService().registerAllBundleHandler(packageName, handlerList);

        // Each trap registration creates its own handler instance, and several handler classes are
        // bound to two ids; for example, TEBDPSwitchTrapHandler below is registered for both
        // NSEVT_CFG_DPS_SWITCH_REPORT_EX and NSEVT_MPN_DPS_SWITCH_EX, each time with a separate
        // object.
        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(NSEVT_CFG_DPS_SWITCH_REPORT,
                new TEBoard1p1SwitchTrapHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(TUNNEL_APS_STATECHANGE,
                new TETunnelApsChangeTrapHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(NSEVT_CFG_DPS_SWITCH_REPORT_EX,
                new TEBDPSwitchTrapHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(NSEVT_MPN_DPS_SWITCH_EX,
                new TEBDPSwitchTrapHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(NSEVT_MPN_DPS_SWITCH,
                new TEMPNStatusChangeEventHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(NSEVT_CFG_ITG_WORKLAMBDA_CHANGE_EX,
                new TEWorkLamBandChangeEventHandler());
        // Both WXCPS protection-pair ids go to the same handler class, so switch and state traps
        // are processed by one type of handler.
        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(NSEVT_OPS_WXCPS_PROTPAIR_SWITCH,
                new TEWXCPSProtPairSwitchEventHandler());
        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(NSEVT_OPS_WXCPS_PROTPAIR_STATE,
                new TEWXCPSProtPairSwitchEventHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(NSEVT_CFG_ITG_ATTRIB_CHANGED,
                new TEAsonEnableEventHandler());

        // From here on, the ids are written as literals rather than named constants;
        // TEVPTimeSlotUpdateTrapHandler is bound to two of them.
        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(166596642,
                new TEExcModifyTrapHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(166596643,
                new TEVPTimeSlotUpdateTrapHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(166596639,
                new TEVPTimeSlotUpdateTrapHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(166596644,
                new TESncpModifyTrapHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(166596662,
                new TEUpInventTrapHandler());
        // The GHAO result traps are registered in a separate protected method, so a subclass can
        // override it to change or extend that set.
        intiGhaoTrapEvent();

        // The instance is used only to obtain its class, because EventUtil registers handlers by
        // class.
        SDHPortEventHandler sdhEvent = new SDHPortEventHandler();
        // EventUtil is obtained for the runtime process, so the SDH handler is bound to the
        // process that runs this activator.
        ProcessInfo processInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        EventUtil eventUtil = EventUtil.getEventUtil(processInfo);
        eventUtil.registerEvent(sdhEvent.getClass());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(NSEVT_MPN_PROTSWITCH_STATE,
                new TEMNPathPGSwitchEventHandler());

    }

    /**
     * Registers six result traps by literal id, each with its own new handler instance.
     */
    protected void intiGhaoTrapEvent() {
        // VP创建,修改同步响应
        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(166596647,
                new TEGHAOVPPrepareResultTrapHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(166596653,
                new TEGHAOVPModifyResultTrapHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(166596649,
                new TEGHAOExPrepareResultTrapHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(166596650,
                new TEGHAOExcModifyResultTrapHandler());

        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(166596651,
                new TEGHAOSncpPrepareResultTrapHandler());

        // TESncpModifyTrapHandler is also bound to 166596644 in initEventHandler, so two ids reach
        // that handler class through separate instances.
        TEOtnQLayerServiceCenter.getITrapOverQxService().registerEventHandler(166596652,
                new TESncpModifyTrapHandler());
    }

    /**
     * Looks up the service by the given Class and casts the result; a null lookup result stays
     * null, and an object of another type throws ClassCastException here rather than at the
     * caller.
     */
    public static IAsnTranslator<?, ?> getService(Class<IAsnTranslator> clazz) {
        return (IAsnTranslator<?, ?>) TEServiceManager.getInstance().getService(clazz);
    }

}
