/*
 * Starts and stops the OTN service component. start works in a fixed order: it registers MO change
 * listeners, the jar package, event classes and trap handlers, then extension-point
 * implementations and services. It then loads saved custom port names into memory, sends all NE
 * statuses to the NM and registers the OSN9800 vport check last; stop removes only the MO change
 * listeners. setApplicationContext keeps the Spring context in a static field. start calls methods
 * on the event and trap services obtained from TEOtnServiceCenter, so those services must be
 * available before it runs.
 */
package com.huawei.nglct.nemgr.otn.service;

import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.neinterface.neadapter.TEGenerateSNCPInfoForNE;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nelist.nemgr.ITERTUService;
import com.huawei.nglct.nemgr.common.consts.IQueryODUKBandInfo;
import com.huawei.nglct.nemgr.necommon.gencfg.ITEOTNPathMoService;
import com.huawei.nglct.nemgr.ngwdm.vportmapping.ITEVerifyVportForOSN9800;
import com.huawei.nglct.nemgr.otn.service.exc.event.TEDSPSwitchTrapHandler;
import com.huawei.nglct.nemgr.otn.service.exc.event.TEDelBoardSyncEvent;
import com.huawei.nglct.nemgr.otn.service.exc.event.TEItgSncpChangeTrapHandler;
import com.huawei.nglct.nemgr.otn.service.exc.event.TEItgXCChangeTrapHandler;
import com.huawei.nglct.nemgr.otn.service.exc.event.TENEChangeListener;
import com.huawei.nglct.nemgr.otn.service.exc.event.TEODUKVIFBandInfoTrapHandler;
import com.huawei.nglct.nemgr.otn.service.exc.event.TEVPortChangeListener;
import com.huawei.nglct.nemgr.otn.service.exc.script.QueryODUKBandInfoImpl;
import com.huawei.nglct.nemgr.otn.service.oppg.event.TEDelBoardForOppgSyncEvent;
import com.huawei.nglct.nemgr.otn.service.oppg.event.TEDelPortSyncEvent;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.IGetNENameServiceImpl;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.TESNCPSwitchEventDetailFormatter;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.TEWDMInformationIfImpl;
import com.huawei.nglct.nemgr.otn.service.prbs.nofaulttrap.TEPrbsFaultListener;
import com.huawei.nglct.nemgr.otn.service.pub.TEOTNMoServiceIF;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNMoServiceImpl;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNPathMoServiceImpl;
import com.huawei.nglct.nemgr.otn.service.rtu.TERTUOutterServiceImpl;
import com.huawei.nglct.nemgr.otn.service.rtu.event.TERTUInfoTrapHandler;
import com.huawei.nglct.nemgr.otn.service.rtu.event.TERTUNEChangeListener;
import com.huawei.nglct.nemgr.otn.service.service.ITEPort2TimeSlotGroupService;
import com.huawei.nglct.nemgr.otn.service.service.IsSurIsAvailbleInterfaceExtPoint;
import com.huawei.nglct.nemgr.otn.service.service.LagIDMgrForVRP;
import com.huawei.nglct.nemgr.otn.service.service.TEQueryOpticalPowerInfo;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.GetSDHForV8InterfaceImpl;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEBoardChangeForVportListener;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVerifyVportForOSN9800Impl;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.IGetNENameService;
import com.huawei.trans.basemoadapter.service.IQueryOpticalPowerInfo;
import com.huawei.trans.basemoadapter.tsdndatasync.IVPortMappingService;
import com.huawei.trans.devicemgr.devmgr.TEEMSideNEStatusSender;
import com.huawei.trans.util.inf.GetSDHForV8Interface;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IIsSurIsAvailbleInterfaceExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.task.ILagIDMgrExtPoint;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 组件启动类：启动时注册服务、扩展点、事件与Trap处理器，停止时注销对象变化监听器。
 *
 */
public class OtnServiceActivator implements ApplicationContextAware {
    /**
     * Uses the logger named systemStartup, shared by name rather than tied to this class.
     */
    private final Logger logger = LoggerFactory.getLogger("systemStartup");
    /**
     * Trap ID under which TEPrbsFaultListener is registered in initEventHandler.
     */
    private static final int PRBS_TRAP_ID = 166596624;
    /**
     * Static, so the context stored by setApplicationContext is shared by every instance, and the
     * last call wins.
     */
    private static ApplicationContext applicationContext;

    /**
     * Jar name of this class; it prefixes log messages and is the bundle key for the event classes
     * registered in initEventHandler.
     */
    private String packageName = TEClassUtil.getJarNameOfClass(OtnServiceActivator.class);

    /**
     * Spring calls this through ApplicationContextAware; it only logs and stores the context.
     */
    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        logger.error(packageName + " Activator setApplicationContext.");
        applicationContext = ctx;
    }

    /**
     * Steps run in the order written; an exception from any of them skips the rest and propagates
     * to the caller through throws Exception. Elapsed time is logged in whole seconds by integer
     * division, so 2,900 ms is reported as 2s.
     */
    public void start() throws Exception {
        long startTime = System.currentTimeMillis();
        // Listeners go first so they are in place before any later step runs.
        registerMoChangeListeners();

        // The package object is registered under the symbolic name it reports from the JarPackage
        // base class.
        JarPackage jarPackage = new OtnServiceJarPackage();
        TEJarPackageManager.getInstance()
                .registerJarPackage(jarPackage.getSymbolicName(), jarPackage);
        initEventHandler();
        // 注册QueryODUKBandInfo扩展点实现
        ExtendPointServiceMgr.getInstance()
                .registerExtendPoitService(IQueryODUKBandInfo.class, new QueryODUKBandInfoImpl());
        // 注册IsSurIsAvailbleInterface扩展点实现
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(
                IIsSurIsAvailbleInterfaceExtPoint.class, new IsSurIsAvailbleInterfaceExtPoint());

        // Binds the optical power query implementation to the IQueryOpticalPowerInfo extension
        // point.
        ExtendPointServiceMgr.getInstance()
                .registerExtendPoitService(IQueryOpticalPowerInfo.class, new TEQueryOpticalPowerInfo());

        // 注册ILagIDMgrExtPoint扩展点实现
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(ILagIDMgrExtPoint.class, new LagIDMgrForVRP());

        // Binds GetSDHForV8InterfaceImpl to the GetSDHForV8Interface extension point.
        ExtendPointServiceMgr.getInstance()
                .registerExtendPoitService(GetSDHForV8Interface.class, new GetSDHForV8InterfaceImpl());
        // Services are keyed by the fully qualified interface name passed to registerService.
        TEServiceManager.getInstance()
                .registerService(TEOTNMoServiceIF.class.getName(), new TEOTNMoServiceImpl());
        // The one TEVPortMappingDBMgr singleton is registered for two interfaces,
        // ITEPort2TimeSlotGroupService and IVPortMappingService.
        TEServiceManager.getInstance().registerService(ITEPort2TimeSlotGroupService.class.getName(),
                TEVPortMappingDBMgr.getInstance());
        TEServiceManager.getInstance()
                .registerService(IVPortMappingService.class.getName(), TEVPortMappingDBMgr.getInstance());
        TEServiceManager.getInstance()
                .registerService(ITEOTNPathMoService.class.getName(), new TEOTNPathMoServiceImpl());
        TEServiceManager.getInstance().registerService(TEGenerateSNCPInfoForNE.class.getName(),
                new TEWDMInformationIfImpl());
        TEServiceManager.getInstance()
                .registerService(IGetNENameService.class.getName(), new IGetNENameServiceImpl());
        TEServiceManager.getInstance()
                .registerService(ITERTUService.class.getName(), new TERTUOutterServiceImpl());
        TEServiceManager.getInstance()
                .registerService(TEOTNMoServiceIF.class.getName(), new TEOTNMoServiceImpl());
        TEServiceManager.getInstance().registerService(ITEPort2TimeSlotGroupService.class.getName(),
                TEVPortMappingDBMgr.getInstance());
        TEServiceManager.getInstance()
                .registerService(IVPortMappingService.class.getName(), TEVPortMappingDBMgr.getInstance());

        TEServiceManager.getInstance()
                .registerService(ITEOTNPathMoService.class.getName(), new TEOTNPathMoServiceImpl());
        TEServiceManager.getInstance().registerService(TEGenerateSNCPInfoForNE.class.getName(),
                new TEWDMInformationIfImpl());
        TEServiceManager.getInstance()
                .registerService(IGetNENameService.class.getName(), new IGetNENameServiceImpl());
        TEServiceManager.getInstance()
                .registerService(ITERTUService.class.getName(), new TERTUOutterServiceImpl());

        // The port-name load runs synchronously inside start, so a large port table lengthens the
        // logged start time.
        loadCustomPortNameFromDB();
        TEEMSideNEStatusSender.getInstance().sendAllNEStatusToNM();

        // IVerifyVportForOSN9800
        VmtExtendPointMgr.getInstance()
                .registerExtendPoitService(ITEVerifyVportForOSN9800.class, new TEVerifyVportForOSN9800Impl());
        // Timing covers every step above, including the database load and status sending.
        long endTime = System.currentTimeMillis();
        logger.info(packageName + " start method is ending! "
                + "Using time is " + (endTime - startTime) / 1000 + "s");
    }

    /**
     * Extension points, services, event classes and trap handlers registered in start are left in
     * place; only MO change listeners are unregistered.
     */
    public void stop() throws Exception {
        unRegisterMoChangeListeners();
    }

    /**
     * 注册对象变化监听器
     */
    private void registerMoChangeListeners() {
        // Registers one new instance each of four listener classes on the publisher singleton;
        // unRegisterMoChangeListeners names the same four classes.
        MOChangePublisher publisher = MOChangePublisher.getInstance();
        publisher.registry(new TENEChangeListener());
        publisher.registry(new TEBoardChangeForVportListener());
        publisher.registry(new TEVPortChangeListener());
        publisher.registry(new TERTUNEChangeListener());
    }

    private void unRegisterMoChangeListeners() {
        MOChangePublisher publisher = MOChangePublisher.getInstance();
        publisher.unregistry(new TENEChangeListener());
        publisher.unregistry(new TEBoardChangeForVportListener());
        publisher.unregistry(new TEVPortChangeListener());
        publisher.unregistry(new TERTUNEChangeListener());
    }

    // 从数据库加载端口自定义名称到 内存 查询端口时显示
    private void loadCustomPortNameFromDB() {
        TETransPort tp = new TETransPort();
        // Fetches the W32PORT_ATTR_NAME dynamic attribute for all ports in one batch; when the
        // call fails or returns no collection, nothing is loaded and nothing is logged.
        Result<Collection<DynamicMOIF>> result = tp.getBatchDynamicAttrForAll(
                Arrays.asList("W32PORT_ATTR_NAME"));
        if (result.isSucess() && null != result.getResultObj()) {
            TEPortAttr patt = null;
            for (DynamicMOIF obj : result.getResultObj()) {
                // Each result is cast to TEPortAttr for its device, chassis, slot and port IDs; an
                // object of another type would throw ClassCastException and abort start.
                patt = (TEPortAttr) obj;
                // Ports with a null or empty name are skipped, so only customised names reach the
                // data manager.
                if (null != obj.getValue() && !obj.getValue().equals("")) {
                    // TEBoardUtil.neToSlotIDNM combines chassis and slot into one NM slot ID, and
                    // the third argument is fixed at 0.
                    TEPortModelConfigurationDataMgr.getInstance()
                            .fillModifyPortName(patt.getDevID(),
                                    TEBoardUtil.neToSlotIDNM(patt.getChassisID(), patt.getSlotID()),
                                    0, patt.getPortID(), obj.getValue());
                }
            }
        }
    }

    /**
     * Event classes are registered as one bundle keyed by packageName, while each trap handler is
     * bound to a numeric trap ID. Every registration creates its own handler instance, so the two
     * cross-connect IDs and the two SNCP IDs get separate handler objects. The two detail
     * formatters at the end are registered through a separate method, also keyed by trap ID.
     */
    private void initEventHandler() {
        /* ========================注册事件处理========================== */
        List<Class<?>> eventClasses = new ArrayList<Class<?>>();
        eventClasses.add(TEDelBoardSyncEvent.class);
        eventClasses.add(TEDelPortSyncEvent.class);
        eventClasses.add(TEDelBoardForOppgSyncEvent.class);
        // The three sync event classes are handed over together as one list under this component's
        // jar name.
        TEOtnServiceCenter.getNemgrEventService().registerAllBundleHandler(packageName, eventClasses);

        /* ========================注册Trap处理========================== */
        // PRBS Trap
        TEOtnServiceCenter.getITrapOverQxService().registerEventHandler(PRBS_TRAP_ID,
                new TEPrbsFaultListener());
        // 监听交叉变化事件
        TEOtnServiceCenter.getITrapOverQxService()
                .registerEventHandler(182718591, new TEItgXCChangeTrapHandler());
        // 监听交叉变化事件
        TEOtnServiceCenter.getITrapOverQxService()
                .registerEventHandler(182718593, new TEItgXCChangeTrapHandler());
        // 监听SNCP变化事件
        TEOtnServiceCenter.getITrapOverQxService().registerEventHandler(
                182718590, new TEItgSncpChangeTrapHandler());

        // 监听SNCP变化事件
        TEOtnServiceCenter.getITrapOverQxService().registerEventHandler(
                182718594, new TEItgSncpChangeTrapHandler());

        /*
         * 监听RTU信息携带变化告警
         */
        TEOtnServiceCenter.getITrapOverQxService().registerEventHandler(166596659,
                new TERTUInfoTrapHandler());
        /*
         * 监听RTU信息携带变化告警
         */
        TEOtnServiceCenter.getITrapOverQxService().registerEventHandler(166596659,
                new TERTUInfoTrapHandler());
        /*
         * 监听服务带宽变化
         */
        TEOtnServiceCenter.getITrapOverQxService().registerEventHandler(182718720,
                new TEODUKVIFBandInfoTrapHandler());
        // A second trap ID is bound to its own TEODUKVIFBandInfoTrapHandler instance.
        TEOtnServiceCenter.getITrapOverQxService().registerEventHandler(166596636,
                new TEODUKVIFBandInfoTrapHandler());
        TEOtnServiceCenter.getITrapOverQxService()
                .registerEventHandler(166596640, new TEDSPSwitchTrapHandler());

        /*
         * 注册WDM信息事件详情格式化器
         */
        TEOtnServiceCenter.getITrapOverQxService().registerEventDetailFormatter(166596612,
                new TEWDMInformationIfImpl());
        /*
         * 注册SNCP倒换事件详情格式化器
         */
        TEOtnServiceCenter.getITrapOverQxService().registerEventDetailFormatter(166596657,
                new TESNCPSwitchEventDetailFormatter());
    }

}
