/*
 * Registers a fixed set of task classes with TaskHelper and an optical power query adapter when
 * started, and unregisters the same task classes when stopped. Spring calls setApplicationContext,
 * which stores the context in a static field shared by every instance. start and stop both rebuild
 * the task list from initClasses, so stop removes the same eight classes that start registered.
 */
package com.huawei.nglct.nemgr.otn.flayer;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.nglct.nemgr.otn.flayer.opticalpower.QueryPowerMgrV8Trans;
import com.huawei.nglct.nemgr.otn.flayer.task.OTNFuncTask;
import com.huawei.nglct.nemgr.otn.flayer.task.TECPObjsInfoTask;
import com.huawei.nglct.nemgr.otn.flayer.task.TEOtnEquipmentTask;
import com.huawei.nglct.nemgr.otn.flayer.task.TEOtnPortTask;
import com.huawei.nglct.nemgr.otn.flayer.task.TERTUTask;
import com.huawei.nglct.nemgr.otn.flayer.task.TEV8ExcSncpMgrTask;
import com.huawei.nglct.nemgr.otn.flayer.task.TEV8OppgMgrTask;
import com.huawei.nglct.nemgr.otn.flayer.task.TEWDMShelfTask;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.trans.util.task.TaskHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class FlayerActivator implements ApplicationContextAware{
	
	private final Logger logger = LoggerFactory.getLogger("systemStartup");
	private static ApplicationContext applicationContext;
	/**
	 * Jar name of this class, used only as a prefix in this class's log messages.
	 */
	private String packageName= TEClassUtil.getJarNameOfClass(FlayerActivator.class);;
	public void start() throws Exception{		
			long startTime =  System.currentTimeMillis();
			TaskHelper.registryQTask(initClasses());
			// A new adapter instance is created and registered each time start is called, after
			// all task classes are registered.
			TEFunctionAdapterMgr.getInstance().registerAdapterImpl(new QueryPowerMgrV8Trans());
			long endTime =  System.currentTimeMillis();
	        // Elapsed milliseconds are integer-divided by 1000, so a start taking 1999 ms logs 1s
	        // and any start under a second logs 0s.
	        logger.info(packageName + " start method is ending! Using time is "+(endTime-startTime)/1000 +"s");
	
	}
	public void stop() throws Exception{
			// initClasses builds a fresh list equal to the one start registered, so exactly those
			// classes are removed.
			TaskHelper.unRegistryQTask(initClasses());
	}
	/**
	 * Returns a new mutable list on each call, so a task class added here is both registered by
	 * start and removed by stop.
	 */
	private static Collection<Class<?>> initClasses(){   
	        List<Class<?>> tasks = new ArrayList<Class<?>>();
	        tasks.add(TECPObjsInfoTask.class);
	        tasks.add(OTNFuncTask.class);
	        tasks.add(TEOtnEquipmentTask.class);
	        tasks.add(TEOtnPortTask.class);
	        tasks.add(TEV8ExcSncpMgrTask.class);
	        tasks.add(TEV8OppgMgrTask.class);
	        tasks.add(TEWDMShelfTask.class);
	        tasks.add(TERTUTask.class);
	        return tasks;
	    }
	@Override
	public void setApplicationContext(ApplicationContext applicationContext)
			throws BeansException {
		logger.error(packageName + " Activator setApplicationContext.");
		FlayerActivator.applicationContext = applicationContext;
		
	}
	
}
