/*
 * Sets up the security bundle at startup. start registers the jar package under its symbolic name,
 * then launches one background thread that does the rest in order: it registers the persisted task
 * class, declares password attributes on MO classes, publishes the operation-log, SM and
 * security-auth services, registers the event handlers and adds the VRP log filter extension.
 * Because that work runs asynchronously, those services may not be registered yet when start
 * returns. Spring stores its context through setApplicationContext in a static field, and
 * getService and getApplicationContext read that field.
 */
package com.huawei.trans.security;

import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.security.common.operlog.TEOperCmdLogMgr;
import com.huawei.trans.security.common.sm.SecAuthServiceImpl;
import com.huawei.trans.security.common.sm.TESmService;
import com.huawei.trans.security.event.TEAfterCreateNEAsyncDCUserHandler;
import com.huawei.trans.security.event.TEWriteOperLogAsynEventHandler;
import com.huawei.trans.security.event.TEWriteOperLogEventHandler;
import com.huawei.trans.security.fservice.nenetsvc.model.TelnetServer;
import com.huawei.trans.security.netconf.LogFilterForVRP;
import com.huawei.trans.security.task.SecurityTask;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.trans.util.fservice.security.service.ISecAuthService;
import com.huawei.trans.util.fservice.security.service.ISmService;
import com.huawei.trans.util.task.TaskHelper;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.fservice.aaa.model.ChangeMyPassword;
import com.huawei.vmf.adapter.fservice.aaa.model.User;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.netconf.para.service.INetConfService;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.extendpoint.netconf.filter.ILogFilterForVRP;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.para.service.impl.NetConfServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Activator extends AbstractBundleActivator implements ApplicationContextAware {
    /**
     * the logger
     */
    private static Logger logger = LoggerFactory.getLogger("systemStartup");
    /**
     * Static and shared by every Activator instance. It stays null until Spring calls
     * setApplicationContext, and getService passes that null along if it is called earlier.
     */
    private static ApplicationContext applicationContext = null;
    /**
     * jar包对象
     */
    private final SecurityJarPackage jarPackage = new SecurityJarPackage();

    public Activator()
    {
        super(null, null);
    }

    /**
     * 启动
     * 
     */
    public void start() {
        // 注册jar包
        TEJarPackageManager.getInstance().registerJarPackage(
                jarPackage.getSymbolicName(), jarPackage);
        // The measured span covers only the jar registration and the thread launch, not the
        // background work. The integer division also truncates, so 1500 ms is logged as 1s and
        // most runs log 0s.
        long startTime = System.currentTimeMillis();
        logger.info(jarPackage.getSymbolicName() + " init start !");
        // 多线程初始化相关功能
        new Thread(() -> { // 注册持久化类
            // These steps run one after another on the new thread, so a failure in an earlier step
            // skips all of the later ones.
            registryTask();
            registerMOInfo();
            publicService();
            initEventHandler();
            FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ILogFilterForVRP.class,
                    new LogFilterForVRP());
        }).start();
        long endTime = System.currentTimeMillis();
        logger.info(jarPackage.getSymbolicName() + "init end ! Using time is "
                + (endTime - startTime) / 1000 + "s");
    }

    private void initEventHandler() {
        // The handler classes are registered under this bundle's symbolic name, so the event
        // service can group them by bundle.
        List<Class<?>> eventClasses = new ArrayList<>();
        eventClasses.add(TEWriteOperLogEventHandler.class);
        eventClasses.add(TEAfterCreateNEAsyncDCUserHandler.class);
        eventClasses.add(TEWriteOperLogAsynEventHandler.class);
        // Depends on TEServiceCenter finding the event manager in TEServiceManager at the moment
        // this runs.
        TEServiceCenter.getNemgrEventService().registerAllBundleHandler(
                jarPackage.getSymbolicName(), eventClasses);
    }

    /**
     * 
     * 需要持久化的注册到持久化数据库任务模块中
     * 
     */
    private void registryTask() {
        ArrayList<Class<?>> classes = new ArrayList<>();
        classes.add(SecurityTask.class);
        TaskHelper.registryQTask(classes);
    }

    /**
     * 
     * 将MO对象中的密码属性注册为需要加密的属性
     * 
     */
    private void registerMOInfo() {
        // Attribute names are plain strings and must match the property names on User and
        // ChangeMyPassword exactly.
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(User.class,
                Arrays.asList("password"));
        MOAdditionalInfoMgr.getInstance().addMoPasswordAttrs(ChangeMyPassword.class,
                Arrays.asList("oldPassword", "newPassword"));
        // Registers TelnetServer as the top MO class for the TELNETS feature.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.TELNETS, TelnetServer.class);
    }

    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /**
     * @param ctx
     * @throws BeansException
     * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
     */
    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        applicationContext = ctx;
    }

    /**
     * 获取deviceService实例
     *
     * @return
     */
    public static IDeviceService getDeviceService() {
        // Looks up the service anew on each call, with nothing cached.
        return (IDeviceService) TEServiceManager.getInstance().getService("deviceServiceBean", true);
    }

    /**
     * 获取netConfService实例
     *
     * @return
     * @throws VMFException
     */
    public static INetConfService getNetConfService() throws VMFException {
        return (INetConfService) TEServiceManager.getInstance()
                .getService("TransSecurityNetConfService", NetConfServiceImpl.class);
    }

    public static <T> T getService(Class<T> clazz) throws ServiceNotAvailableException {
        // Delegates to the inherited two-argument getService using the static context. The cast is
        // unchecked, so a type mismatch only fails where the result is used.
        return (T) getService(clazz, applicationContext);
    }

    /**
     * 
     * 发布并管理TE WEB所有的对外服务
     * 
     */
    private void publicService() {
        // Services are keyed by the interface's fully qualified name, and each value is the
        // implementation's singleton instance.
        TEServiceManager.getInstance().registerService(IOperCmdService.class.getName(),
                TEOperCmdLogMgr.getInstance());
        // in an integrated deployment also in the framework's registry, where 060's TEServiceFactory tracks it
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            // Registered with null service properties.
            FrameworkUtil.getBundle(Activator.class).getBundleContext().registerService(
                IOperCmdService.class.getName(), TEOperCmdLogMgr.getInstance(), null);
        }
        TEServiceManager.getInstance().registerService(ISmService.class.getName(),
                TESmService.getInstance());
        TEServiceManager.getInstance().registerService(ISecAuthService.class.getName(),
                SecAuthServiceImpl.getInstance());
    }
}
