/*
 * Bundle activator that, once started, registers the two inventory task classes with the task
 * dispatcher of the current process and logs how long that took. The container hands it an
 * ApplicationContext through the ApplicationContextAware callback. That context is kept in a
 * static field, so the static getService lookup can use it from any caller, but only after
 * setApplicationContext has run.
 */
package com.huawei.trans.utrafficinventory;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.trans.utrafficinventory.task.GetInventoryProgressTask;
import com.huawei.trans.utrafficinventory.task.GetInventoryTask;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 设备任务专项
 * 
 */
public class Activator extends AbstractBundleActivator implements
        ApplicationContextAware {
    private Logger logger = LoggerFactory.getLogger("systemStartup");

    public Activator() {
        super(null, null);
    }

    /**
     * Static because getService is static. It stays null until the container calls
     * setApplicationContext on an instance.
     */
    private static ApplicationContext applicationContext;

    /**
     * 获得指定接口对象的实例
     * 
     * @throws ServiceNotAvailableException
     */
    public static <T> T getService(Class<T> interfaceClazz)
            throws ServiceNotAvailableException {
        return (T) getService(interfaceClazz, applicationContext);
    }

    /**
     * 注册设备任务
     */
    public void registryTask() {
        
        // The dispatcher is looked up by runtime process info, so the tasks go to the dispatcher
        // for the process this bundle runs in.
        TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper
                .getRuntimeProcessInfo());
        taskDispatcherMgr.registerTask(GetInventoryTask.class);
        taskDispatcherMgr.registerTask(GetInventoryProgressTask.class);
    }

    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        this.applicationContext = ctx;
    }

    public void start() {
        long start = System.currentTimeMillis();
        logger.info("com.huawei.trans.utrafficinventory init start !");
        registryTask();
        long end = System.currentTimeMillis();
        // Elapsed time is integer-divided to whole seconds, so a 1500 ms start logs 1s and
        // anything under 1000 ms logs 0s.
        logger.info("com.huawei.trans.utrafficinventory init end ! Using time is " + (end - start) / 1000 + "s");
    }
}
