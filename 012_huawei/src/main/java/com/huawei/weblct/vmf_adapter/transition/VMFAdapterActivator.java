/*
 * Bootstraps the adapter bundle: start() registers this jar's package and resource files, installs
 * extension-point implementations, subscribes event handlers, registers task classes and command
 * codes, and marks password attributes on several model classes. The resource-file hashes gathered
 * in start() back containsResFile, so that method only gives real answers after start() has run.
 * Services injected through the instance setters are stored in static fields, and the static
 * getters hand them to other code, throwing ServiceNotAvailableException until the matching setter
 * has been called. Nearly all of the work goes through singleton managers, so start() changes
 * process-wide state.
 */
package com.huawei.weblct.vmf_adapter.transition;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.core.util.common.AbstractBundleActivator;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.igp.TEIgpTask;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.l3vpn.sync.TEL3vpnIfmSyncHandler;
import com.huawei.nglct.l3vpn.sync.TEL3vpnIncrSyncEventHandler;
import com.huawei.nglct.l3vpn.sync.TETransIfmSyncSupportTopMos;
import com.huawei.nglct.l3vpn.task.TEL3vpnInfStatusChgEventHandler;
import com.huawei.nglct.l3vpn.task.TETransL3vpnTask;
import com.huawei.nglct.pathview.TETransPathViewTask;
import com.huawei.nglct.smartping.TENESmartPingTask;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.testcase.TETransTestCaseTask;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.nglct.devicecache.DeviceServiceImpl;
import com.huawei.trans.nglct.impl.task.InterfaceRtnSAPProcessExtPoint;
import com.huawei.trans.nglct.impl.task.TETransSapTaskSpecialAction;
import com.huawei.trans.nglct.impl.task.TETransTaskSpecialAction;
import com.huawei.trans.nglct.impl_adapter.TESubMessageMgr;
import com.huawei.trans.nglct.impl_adapter.TETransFullSyncHandler;
import com.huawei.trans.nglct.impl_adapter.TETransQAsnMplsInfoTranslator;
import com.huawei.trans.nglct.impl_adapter.TETransRegisterTask;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.extendpoint.ifm.sap.IInterfaceRtnSAPProcessExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.sync.IIfmSupportTopMosExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmAssociateFunctionExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.InterfaceSapInfoExtPoint;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnMplsInfoTranslator;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsHelloAuthtication;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.framework.IFullSyncHandler;
import com.huawei.vmf.extendpoint.framework.IRegistryTask;
import com.huawei.vmf.extendpoint.framework.ISubMessageMgr;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.io.File;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

/*
 * 对接VMF的微服务Activator类
 */
public class VMFAdapterActivator extends AbstractBundleActivator implements IFileRegisterer {

    /**
     * 端口创建事件消息类型
     */
    private static int PORT_CREATE_EVENT = 65667;

    /**
     * 端口删除事件消息类型
     */
    private static int PORT_DELETE_EVENT = 65668;

    /**
     * 端口全业务变化事件
     */
    private static int PORT_CHANGE_EVENT = 65670;

    /**
     * Relative path built with the platform separator, for example nemgr/conf/event.xml on Unix.
     * start() uses it to look up each event Operation by name.
     */
    private String eventQXFile = "nemgr" + File.separator + "conf" + File.separator + "event.xml";

    /**
     * logger
     */
    private static Logger LOGGER = TELogFactory.getStartupLogger();

    /**
     * Hashes of the registered resource files, which containsResFile looks up. It starts empty, so
     * if file registration fails every lookup returns false.
     */
    private IntArrayList fbMapping = new IntArrayList();

    /**
     * Static, but written by the instance setter, so the static getter returns whatever value was
     * injected last into any instance.
     */
    private static IDeviceService deviceService;

    private static IFeatureSchemaTranslatorServiceMgr featureScheTranslatorMgr;

    private static ApplicationContext applicationContext;

    /**
     * Jar name of this class. It is the key under which start() registers the JarPackage, and it
     * also appears in the start and end log lines.
     */
    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(VMFAdapterActivator.class);

    /**
     * 将spring的context的引用作为属性注入
     */
    public void setApplicationContext(final ApplicationContext applicationContext) throws BeansException {
        LOGGER.info("spring context is {}", applicationContext);
        // Stored statically so that the static getService can reach the context without holding an
        // instance.
        VMFAdapterActivator.applicationContext = applicationContext;
    }

    /**
     * The order of steps matters: the jar package is registered before its resource files are
     * registered from it. If registerFiles throws, this object is not registered as an
     * IFileRegisterer service, but the rest of start() still runs.
     */
    @Override
    public void start() {
        LOGGER.info("{} init start !", PACKAGE_NAME);

        // 初始化package manager中的JarPackage
        VMFAdapterTransitionJarPackage vmfAdapterTransitionJarPackage = new VMFAdapterTransitionJarPackage();
        // Registering the package under PACKAGE_NAME comes first because
        // TEFileRegisterer.registerFiles below reads from the same package object.
        TEJarPackageManager.getInstance().registerJarPackage(PACKAGE_NAME, vmfAdapterTransitionJarPackage);

        // 注册资源文件，并将本类注册为IFileRegisterer服务
        try {
            fbMapping = TEFileRegisterer.registerFiles(vmfAdapterTransitionJarPackage);
            TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);
        } catch (Exception e) {
            LOGGER.error("vmf adapter Activator.start() fail!", e);
        }

        // extend point注册
        registerExtendPointService();
        // 将Vmf提供的IIfmAssociateFunctionExtPoint 接口的原始的实现去掉
        Collection<Object> funSet = ExtendPointServiceMgr.getInstance()
                .getExtendIfmFunction(IIfmAssociateFunctionExtPoint.class);
        if (null != funSet) {
            // A null result is skipped. Otherwise this clears the collection returned for
            // IIfmAssociateFunctionExtPoint, the interface whose original implementations are to
            // be removed.
            funSet.clear();
        }
        // 增加IIfmSupportTopMosExtPoint扩展点的实现
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IIfmSupportTopMosExtPoint.class,
                new TETransIfmSyncSupportTopMos());

        // 注册BgpVrf
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.BGP, BgpVrf.class);
        // 注册BgpSite
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.BGP, BgpSite.class);

        // 注册VRP全业务变化
        Operation oper = TECreateObjectFactory.getOperation(eventQXFile, "NSEVT_SMPADAPT_VRP_CONFIG_CHANGE_PARA");
        // This handler is called for the VRP configuration-change operation read from eventQXFile.
        TENECommMgr.getInstance().registerListener(oper, new TEL3vpnIncrSyncEventHandler());

        // 注册端口逻辑状态变化事件
        final Operation operLogicPortChange = TECreateObjectFactory.getOperation(eventQXFile,
                "NSEVT_PTN_PORT_LOGIC_STATE");
        TENECommMgr.getInstance().registerListener(operLogicPortChange, new TEL3vpnInfStatusChgEventHandler());

        // 注册端口变化事件
        final String regPortEvent = "1";
        final String regFlg = TESysManagerBean.getInstance().getProperty("isRegPortEvent");
        // The constant goes first, so a missing property (null) does not throw. Any value other
        // than exactly "1" leaves all three port subscriptions off.
        if (regPortEvent.equals(regFlg)) {
            // Each event type gets its own new handler instance, not one shared instance.
            TEReliableEventMgr.getInstance().subscibeEvent(new TEL3vpnIfmSyncHandler(), PORT_CREATE_EVENT);
            TEReliableEventMgr.getInstance().subscibeEvent(new TEL3vpnIfmSyncHandler(), PORT_DELETE_EVENT);
            LOGGER.info("Regist port create and delete subscribe event");
            TEReliableEventMgr.getInstance().subscibeEvent(new TEL3vpnIfmSyncHandler(), PORT_CHANGE_EVENT);
            LOGGER.info("Regist port change subscribe event");
        }
        // This message is logged whether or not the port subscriptions were made.
        LOGGER.info("Regist incry event sucess!");
        // 注册任务

        regTask();
        // This is logged even when regCmdCode fails, because regTask ignores its result code.
        LOGGER.info("Regist alarm process CMD success!");

        // 添加需要加密的属性
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(IsHelloAuthtication.class,
                Collections.singletonList("md5Password"));
        // The same class is registered twice, once for each attribute name, with a singleton list
        // each time.
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(IsHelloAuthtication.class,
                Collections.singletonList("simplePassword"));

        // 添加需要加密的属性
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(AreaInterface.class,
                Collections.singletonList("authTextMd5"));

        LOGGER.info("{} init end !", PACKAGE_NAME);
    }

    /**
     * 注册扩展点服务
     */
    private void registerExtendPointService() {
        // IRegistryTask注册
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IRegistryTask.class,
                new TETransRegisterTask());

        // 订阅通知消息注册
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISubMessageMgr.class,
                new TESubMessageMgr());

        // 注册全量同步处理
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IFullSyncHandler.class,
                new TETransFullSyncHandler());

        // 注册任务特殊处理服务
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(ITaskSpecialAction.class,
                new TETransTaskSpecialAction());

        // From this call on, extension points go to ExtendPointServiceMgr, while the three calls
        // above use FrameExtendPointServiceMgr.
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(InterfaceSapInfoExtPoint.class,
                new TETransSapTaskSpecialAction());

        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IQAsnMplsInfoTranslator.class,
                new TETransQAsnMplsInfoTranslator());

        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IInterfaceRtnSAPProcessExtPoint.class,
                new InterfaceRtnSAPProcessExtPoint());

    }

    /**
     * 注册任务
     */
    private void regTask() {
        // 注册告警、事件自动处理
        regCmdCode();
        // 注册QAsn测试
        TEAsnMsgDispatcher.getInstance().registerTask(TETransTestCaseTask.class);
        // 注册三层VPN处理的任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TETransL3vpnTask.class);
        // 注册路径查找
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TETransPathViewTask.class);
        // 注册SMARTPING.

        TEWNEMgrTaskDispatcher.getInstance().registerTask(TENESmartPingTask.class);
        // 注册IGP后台处理(IGP后台同步)
        TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr
                .getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        // Unlike the singleton dispatchers above, this dispatcher is fetched for the runtime
        // process info of the current process.
        taskDispatcherMgr.registerTask(TEIgpTask.class);
    }

    /**
     * 注册CMDCode处理
     * 
     * @return 注册结果码，0表示成功
     */
    private long regCmdCode() {

        // All the codes are registered through JNI in one call. They are used here as plain
        // numbers.
        int[] cmdArr = new int[] {2251, 11537615, 11537614, 11536363, 11536364, 11537616, 11537617, 19999,
                11535926, 11536845, 11535692 };

        // A non-zero code means failure. It is logged and returned, but regTask discards it.
        long retCode = TEJNIFacadeUtil.registerCmd(cmdArr);
        if (0 != retCode) {
            TELogFactory.getNormalLogger().error("Register necommon cmdCode error!");
        }
        return retCode;
    }

    @Override
    public boolean containsResFile(final String filePaht) {
        // Matching compares only the hash of the path with the hashes stored by start(). The text
        // of the path itself is never compared.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }

    public static IDeviceService getDeviceService() throws ServiceNotAvailableException {
        if (deviceService == null) {
            // The exception names DeviceServiceImpl rather than the IDeviceService interface.
            throw new ServiceNotAvailableException(DeviceServiceImpl.class);
        } else {
            return deviceService;
        }
    }

    public void setDeviceService(IDeviceService deviceService) {
        VMFAdapterActivator.deviceService = deviceService;
    }

    public static IFeatureSchemaTranslatorServiceMgr getFeatureScheTranslatorMgr()
            throws ServiceNotAvailableException {
        // This stays null until setFeatureScheTranslatorMgr is called on some instance.
        if (featureScheTranslatorMgr == null) {
            throw new ServiceNotAvailableException(IFeatureSchemaTranslatorServiceMgr.class);
        } else {
            return featureScheTranslatorMgr;
        }
    }

    public void setFeatureScheTranslatorMgr(IFeatureSchemaTranslatorServiceMgr featureScheTranslatorMgr) {
        VMFAdapterActivator.featureScheTranslatorMgr = featureScheTranslatorMgr;
    }

    public static <T> T getService(Class<T> service) throws ServiceNotAvailableException {
        // Until setApplicationContext has run, every lookup fails here, whatever type is asked
        // for.
        if (applicationContext == null) {
            throw new ServiceNotAvailableException(service);
        }

        // Spring's getBean(Class) throws its own exception when there is no bean of that type, or
        // more than one.
        return applicationContext.getBean(service);
    }
}
