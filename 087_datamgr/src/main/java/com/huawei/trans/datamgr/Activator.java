/*
 * Starts and stops the datamgr bundle. On start it registers, in order: its jar package, an XML
 * interpreter, the mutex command codes, the queue task, two NETCONF top MO classes, a fault
 * listener, two NE file operation handlers keyed by operation type, the full-sync file delete
 * timer, a full-sync extend point and the event handlers. The Spring ApplicationContext is kept in
 * a static field so that getService and TEServiceCenter can resolve beans from static code, and it
 * must be set before they are used.
 */
package com.huawei.trans.datamgr;

import com.huawei.core.util.common.AbstractBundleActivator;
import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgMgrInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.TEXMLInterpreterRegister;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.common.nefileoper.NeFileOperAdapterMgr;
import com.huawei.trans.datamgr.handler.TENeFileOperHfcpHandler;
import com.huawei.trans.datamgr.handler.TENeFileOperHftpHandler;
import com.huawei.trans.datamgr.mgr.TEV8TransHandleDifference;
import com.huawei.trans.datamgr.mgr.fullsync.TESyncFullFileDeleteTimer;
import com.huawei.trans.datamgr.mgr.fullsync.mo.FileNamePath;
import com.huawei.trans.datamgr.mgr.fullsync.mo.QueryStatus;
import com.huawei.trans.datamgr.mgr.sync.TEConfigChangeEventHandler;
import com.huawei.trans.datamgr.mgr.sync.TEConfigChangeFaultListener;
import com.huawei.trans.datamgr.mgr.sync.TENeSyncStatusEventHandler;
import com.huawei.trans.datamgr.task.TENeDataMgrTask;
import com.huawei.trans.util.task.TaskHelper;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.extendpoint.framework.IFullSyncHandler;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

public class Activator extends AbstractBundleActivator {
	private static ApplicationContext applicationContext;

	/**
	 * Relative resource path; loadMutex prefixes File.separator, so on Unix-like systems it reads
	 * /conf/mutex.xml from this bundle's resources.
	 */
	private static String MUTEX_FILE = "conf" + File.separator + "mutex.xml";

	/**
	 * A named "systemStartup" logger rather than a per-class one, so this bundle's start messages
	 * go to the shared startup log.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger("systemStartup");

	/**
	 * Trap event codes; registerEventHandler gives each of them its own TEConfigChangeEventHandler
	 * instance.
	 */
	private static final int VRP_CONFIG_CHG_EVENT = 135598131;
	private static final int USP_CONFIG_CHG_EVENT = 166531092;

	/**
	 * The same one-element task list is built for both directions, so start and stop register and
	 * unregister the identical set.
	 */
	private void registerTasks(boolean isRegister) {
		List<Class<?>> tasks = new ArrayList<Class<?>>();
		tasks.add(TENeDataMgrTask.class);

		if (isRegister) {
			TaskHelper.registryQTask(tasks);
		} else {
			TaskHelper.unRegistryQTask(tasks);
		}
	}
	
	/**
	 * Any Throwable, including a missing or unreadable mutex file, is only logged, so start
	 * carries on without the mutex codes.
	 */
	private static void loadMutex() {
        try {
            JarPackage jarPackage = TEJarPackageManager.getInstance().getJarPackage(Activator.class);
            FunctionMutexUtil.loadMutexCmdCodeFile(TEResourceManager.getInputStream(jarPackage.getSymbolicName(),
                                                      File.separator + MUTEX_FILE));
        } catch (Throwable ex) {
            LOGGER.error("loadMutex load mutex file failed!", ex);
        }
    }

	/**
	 * Uses the static context; before setApplicationContext has run it passes null to the
	 * inherited lookup.
	 */
	public static <T> T getService(Class<T> clazz) throws ServiceNotAvailableException {
		return getService(clazz, applicationContext);
	}

	public static ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	/**
	 * An instance method writing a static field, so every static caller sees whichever context was
	 * set last.
	 */
	public void setApplicationContext(ApplicationContext applicationContext) {
		Activator.applicationContext = applicationContext;
	}

	public void registerFaultListener() {
		// The listener is keyed by this class's package name, com.huawei.trans.datamgr.
		FaultConfiguration.getDefaultConfiguration()
				.registerFaultListener(this.getClass().getPackage().getName(), new TEConfigChangeFaultListener());
	}
	
	
	private void registerEventHandler(){
        TEServiceCenter.getITrapOverQxService().registerEventHandler(VRP_CONFIG_CHG_EVENT, new TEConfigChangeEventHandler());
        TEServiceCenter.getITrapOverQxService().registerEventHandler(USP_CONFIG_CHG_EVENT, new TEConfigChangeEventHandler());
               
        List<Class<?>> evetHandlerList = new ArrayList<Class<?>>();
        evetHandlerList.add(TENeSyncStatusEventHandler.class);
        // Handler classes, not instances, are handed over together with the bundle's symbolic
        // name.
        TEServiceCenter.getNemgrEventService().registerAllBundleHandler( TEJarPackageManager.getInstance().getJarPackage(Activator.class).getSymbolicName(), 
        		evetHandlerList);
    }

	/**
	 * Operation type keys under which start registers the HFCP and HFTP file handlers with
	 * NeFileOperAdapterMgr.
	 */
	private static final int OPER_TYPE_HFCP = 1;

	private static final int OPER_TYPE_HFTP = 2;

	@Override
	public void start() {
		long sysTime = System.currentTimeMillis();
		JarPackage jarPackage = new DataMgrJarPackage();
		LOGGER.info(jarPackage.getSymbolicName() + " init start !");
		// Registered before loadMutex and registerEventHandler, which both fetch the package from
		// TEJarPackageManager to read its symbolic name.
		TEJarPackageManager.getInstance().registerJarPackage(jarPackage.getSymbolicName(), jarPackage);
		// XML解析解读器注册
		TEXMLInterpreterRegister.registerInterpreter("datamgr_interpreter", new TEDataCfgMgrInterpreter());

		loadMutex();
		registerTasks(true);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.NETCONF, QueryStatus.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.NETCONF, FileNamePath.class);
		registerFaultListener();

		NeFileOperAdapterMgr.getInstance().registerNEFileOperInterface(OPER_TYPE_HFCP, new TENeFileOperHfcpHandler());
		NeFileOperAdapterMgr.getInstance().registerNEFileOperInterface(OPER_TYPE_HFTP, new TENeFileOperHftpHandler());
        
        TESyncFullFileDeleteTimer.getInstance().start();
		
		FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IFullSyncHandler.class, new TEV8TransHandleDifference());

		registerEventHandler();
		
		// Integer division truncates to whole seconds: a start taking 1999 ms logs 1s.
		long useTime =  (System.currentTimeMillis()-sysTime)/1000 ;
		LOGGER.info(jarPackage.getSymbolicName() + "init end ! Using time is " + useTime +"s");
	}

	@Override
	public void stop() {
		// Only the timer and the task registration are reversed here; the other registrations made
		// in start are left as they are.
		TESyncFullFileDeleteTimer.getInstance().stop();
		registerTasks(false);
	}

	/**
	 * Returns the same static field as getApplicationContext.
	 */
	public static ApplicationContext getContext() {
		return applicationContext;
	}

}
