/*
 * Starts the script service bundle inside a Spring context. Spring puts the application context
 * into a static field through setApplicationContext. start() then runs a fixed sequence: it
 * registers the jar package, loads mutex rules, calls the inherited registry setup, registers the
 * task list through TaskHelper only in integrated status, and lastly collects handler beans from
 * the context. start() and getService() both read the static context, so setApplicationContext
 * must have run before either is called.
 */
package com.huawei.trans.scriptservice;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.service.TEScriptHandlerMgr;
import com.huawei.trans.scriptservice.task.TEScriptHandlerTask;
import com.huawei.trans.util.task.TaskHelper;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Bundle activator for the script service: registers its jar package, loads function mutex rules,
 * registers the script handler task (through TaskHelper again when integrated), and hands every TEScriptHandlerInf bean to
 * TEScriptHandlerMgr.
 */
public class Activator extends AbstractBundleActivator implements ApplicationContextAware {

    /**
     * Path relative to the package root; loadMutex puts another separator in front of it, which
     * gives /conf/mutex.xml on Unix-like systems.
     */
    private static String MUTEX_FILE = "conf" + File.separator + "mutex.xml";
    /**
     * Uses the shared "systemStartup" logger name instead of the class name, so these lines follow
     * whatever output is set up for that name.
     */
    private final Logger logger = LoggerFactory.getLogger("systemStartup");

    public Activator() {
        // The task list has to exist before the instance does, so it comes from a static helper;
        // the base class gets the task classes and null as its second argument.
        super(initClasses(), null);
    }

    public void start() {
        // Start time for the elapsed milliseconds logged at the end of start().
        long startTime = System.currentTimeMillis();
        ScriptserviceJarPackage scriptserviceJarPackage = new ScriptserviceJarPackage();
        TEJarPackageManager.getInstance().registerJarPackage(scriptserviceJarPackage.getSymbolicName(),
                scriptserviceJarPackage);

        logger.info(scriptserviceJarPackage.getSymbolicName() + " init start !");
        loadMutex();

        // the task list handed to the base activator
        initRegistry();

        // 集成状态下注册qtask
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            // initClasses() builds a new list on each call, so this passes the same single task
            // class the constructor gave the base activator.
            TaskHelper.registryQTask(initClasses());
        }

        // 初始化脚本处理器实例
        initScriptHandlerInstances();
        
        long endTime = System.currentTimeMillis();
        logger.info(scriptserviceJarPackage.getSymbolicName() + "init end ! Using time is " + (endTime - startTime) + "ms");
    }

    private void initScriptHandlerInstances() {
        // Reads the static context, so setApplicationContext must have run first; the map is keyed
        // by bean name and holds every bean that implements the interface.
        Map<String, TEScriptHandlerInf> scriptHandlerBeans = applicationContext.getBeansOfType(TEScriptHandlerInf.class);
        // With no handler beans the manager is not called, so it keeps whatever list it already
        // held.
        if (!scriptHandlerBeans.isEmpty()) {
            List<TEScriptHandlerInf> scriptHandlerInstances = new ArrayList(scriptHandlerBeans.values());
            TEScriptHandlerMgr.getInstance().setScriptHandlerInstances(scriptHandlerInstances);
        }
        
    }

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        // Stored statically so that getService and start() share one context; a later call
        // replaces it.
        applicationContext = ctx;
    }

    public static <T> T getService(Class<T> interfaceClazz) throws ServiceNotAvailableException {
        // Unchecked cast to the caller's interface type; a failed lookup can come back as
        // ServiceNotAvailableException from the base helper.
        return (T) AbstractBundleActivator.getService(interfaceClazz, applicationContext);
    }


    private static Collection<Class<?>> initClasses() {
        List<Class<?>> tasks = new ArrayList<Class<?>>();

        tasks.add(TEScriptHandlerTask.class);

        return tasks;
    }


    private void loadMutex() {

        // The package is found from this class, and its symbolic name is the resource namespace
        // for both the existence check and the read.
        JarPackage jarPackage = TEServiceManager.getInstance().getJarPackage(this.getClass());

        // A missing mutex file is not an error: start-up goes on without mutex rules.
        if (TEResourceManager.isFileInJarExists(jarPackage.getSymbolicName(), File.separator + MUTEX_FILE)) {
            try {
                FunctionMutexUtil.loadMutexCmdCodeFile(TEResourceManager.getInputStream(jarPackage.getSymbolicName(), File.separator + MUTEX_FILE));
            } catch (IOException e) {
                // Read failures are only logged, so start() still goes on to register tasks and
                // handlers.
                logger.error("load mutex file failed!", e);
            }
        }
    }

}
