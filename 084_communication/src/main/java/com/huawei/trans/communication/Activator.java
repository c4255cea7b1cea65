/*
 * Starts the communication module and hands out shared lookups to the rest of the module. On start
 * it registers CommunicationTask with the task dispatcher of the current runtime process, then
 * registers an NEIPResLockerFactory with the resource-locker manager. It then logs how long the
 * start took. Spring injects its context through setApplicationContext into a static field. The
 * static getService reads that field, so it sees a null context until injection has happened.
 */
package com.huawei.trans.communication;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.core.util.common.AbstractBundleActivator;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.communication.ipdis.res.NEIPResLockerFactory;
import com.huawei.trans.communication.task.CommunicationTask;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.res.ResLockerFactoryMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 通信模块启动入口，注册任务及资源锁工厂
 */
public class Activator extends AbstractBundleActivator implements ApplicationContextAware {

    private static Logger logger = LoggerFactory.getLogger("systemStartup");

    /**
     * Resolved once when the class loads; it is used only as the prefix of the start-up timing log
     * message.
     */
    private static final String packageName = TEClassUtil.getJarNameOfClass(Activator.class);

    // spring 上下文
    private static ApplicationContext applicationContext;

    @Override
    public void start() {
        logger.info("com.huawei.trans.communication starting");
        long startTime = System.currentTimeMillis();
        registryTask();
        ResLockerFactoryMgr.getInstance().registerResLockerFactory(new NEIPResLockerFactory());
        long endTime = System.currentTimeMillis();
        // The elapsed milliseconds are integer-divided by 1000, so a 1500 ms start logs "1s" and
        // anything under 1000 ms logs "0s".
        logger.info(packageName + "init end ! Using time is " + ((endTime - startTime) / 1000) + "s");

    }

    private void registryTask() {
        // The dispatcher is looked up per runtime process, so the task is registered only with the
        // dispatcher of the process running this bundle.
        TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper
                .getRuntimeProcessInfo());
        taskDispatcherMgr.registerTask(CommunicationTask.class);
    }

    @Override
    public void setApplicationContext(ApplicationContext pApplicationContext) throws BeansException {
        // This instance method writes a static field, so the most recently injected context is the
        // one every static getter on this class sees.
        applicationContext = pApplicationContext;
    }

    /**
     * 获取spring 上下文
     */
    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /**
     * 获取设备服务
     */
    public static IDeviceService getDeviceService() {
        // The service is looked up by the bean name "deviceServiceBean", and the result is cast
        // without a check. A bean of another type there would throw ClassCastException here.
        return (IDeviceService) TEServiceManager.getInstance().getService("deviceServiceBean", true);
    }

    /**
     * 从spring 上下文获取指定类型的服务
     */
    public static <T> T getService(Class<T> clazz) throws ServiceNotAvailableException {
        // Delegates to the inherited two-argument lookup with the static context, which is still
        // null if Spring has not yet called setApplicationContext.
        return getService(clazz, applicationContext);
    }
}
