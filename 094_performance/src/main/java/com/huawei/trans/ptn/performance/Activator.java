/*
 * Bundle entry point that wires the performance module into its host framework. The framework
 * hands it a Spring context, which is kept in a static field so the static getService can resolve
 * beans from anywhere. start registers five task classes with the process's task dispatcher, loads
 * PerformanceConstData's map and XML data, and then launches one background thread that runs the
 * bulk-file request task singleton. stop closes that task's pool, so start and stop bracket the
 * working life of that thread.
 */
package com.huawei.trans.ptn.performance;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.trans.ptn.performance.common.PerformanceConstData;
import com.huawei.trans.ptn.performance.pmsbulk.TEPmsBulkFileTask;
import com.huawei.trans.ptn.performance.pmsbulk.TEProcessBulkFileReqTask;
import com.huawei.trans.ptn.performance.task.GetPmsInstanceResInfoTask;
import com.huawei.trans.ptn.performance.task.GetPtnNEPMSResInfoTask;
import com.huawei.trans.ptn.performance.task.MainTask;
import com.huawei.trans.ptn.performance.task.TESnmpOverQxTask;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Entry class of the bundle
 * 
 */
public class Activator extends AbstractBundleActivator implements ApplicationContextAware
{
    /**
     * Logger.
     */
    private static Logger logger = LoggerFactory.getLogger("systemStartup");
    
    /**
     * spring context
     */
    private static ApplicationContext applicationContext;
    
    public Activator()
    {
    	// Both base-constructor arguments are null; the Spring context arrives later through
    	// setApplicationContext instead.
    	super(null, null);        
    }

    /**
     * Fetch service
     * 
     * @param interfaceClazz type
     * @param <T> generic type
     * @return spring instance
     * @throws ServiceNotAvailableException service not available exception
     */
    public static <T> T getService(Class<T> interfaceClazz)
        throws ServiceNotAvailableException
    {
        // The context is static, so this lookup can only resolve beans after the framework has
        // called setApplicationContext on an activator instance.
        return AbstractBundleActivator.getService(interfaceClazz, applicationContext);
    }
    
    /**
     * Register tasks to the task dispatcher
     * 
     */
    public void registryTask()
    {
        // The dispatcher is obtained per process from the runtime process info, so each task
        // registered below belongs to this process's dispatcher.
        TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        taskDispatcherMgr.registerTask(GetPmsInstanceResInfoTask.class);
        taskDispatcherMgr.registerTask(GetPtnNEPMSResInfoTask.class);
        taskDispatcherMgr.registerTask(MainTask.class);
        taskDispatcherMgr.registerTask(TESnmpOverQxTask.class);
        taskDispatcherMgr.registerTask(TEPmsBulkFileTask.class);
    }
    
    @Override
    public void setApplicationContext(ApplicationContext ctx)
        throws BeansException
    {
        // Stored statically rather than per instance so that the static getService can reach it
        // without holding an Activator.
        applicationContext = ctx;
    }
    
    public void start()
    {   
        System.currentTimeMillis();
        logger.info("com.huawei.trans.ptn.performance init start !");
        // Tasks are registered before the constant data is loaded and before the worker thread
        // starts, so the dispatcher already knows every task class when processing begins.
        registryTask();
        PerformanceConstData.initialMap();
        PerformanceConstData.initXml();
        startProcessThread();
    }

    private void startProcessThread() {
        Thread bulkFileReqThread = new Thread(TEProcessBulkFileReqTask.getInstance());
        // The thread is named after the task class so it can be picked out in thread dumps and
        // logs.
        bulkFileReqThread.setName(TEProcessBulkFileReqTask.class.getSimpleName());
        bulkFileReqThread.start();
    }
	public void stop() {
	    TEProcessBulkFileReqTask.closePool();
	}
}
