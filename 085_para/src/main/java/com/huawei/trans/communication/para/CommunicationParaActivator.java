/*
 * Starts the para bundle. It registers its jar package and registers the NE-delete sync handler
 * with the NE manager event service. It then publishes three communication-parameter services
 * through TEServiceManager. In an integrated deployment it also subscribes the re-login handler to
 * event 8208 and publishes the NE visit service in the OSGi registry. start() sets packageName
 * before initEventHandler reads it, so that order must hold.
 */
package com.huawei.trans.communication.para;

import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.communication.para.event.TENEDelSyncHandler;
import com.huawei.trans.communication.para.event.TENEReLoginEventHandler;
import com.huawei.trans.communication.para.impl.TECommuNEVisitMgr;
import com.huawei.trans.communication.para.impl.TENECommStatusMgr;
import com.huawei.trans.communication.para.impl.TENELoginStatusMgr;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommunicationParaActivator {
	private final Logger logger = LoggerFactory.getLogger("systemStartup");
    private String packageName;

    public void start() throws Exception {
    	 long startTime = System.currentTimeMillis();
    	JarPackage packages = new CommunicationParaJarPackage();
        // packageName is the key used both for the jar registration and by initEventHandler; it
        // stays null until start runs.
        this.packageName = packages.getSymbolicName();
        TEJarPackageManager.getInstance().registerJarPackage(packageName, packages);
        initEventHandler();
        publicService();
     // [8208,8208] 事件在 active 中订阅
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {

            TENEReLoginEventHandler ltEventReceiver = new TENEReLoginEventHandler();

            ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
            logger.info("resigserTENEReLoginEventHandler,procInfo" + procInfo.toString());
            EventUtil eventUtil = EventUtil.getEventUtil(procInfo, new boolean[0]);
            // Only the handler's class is passed to registerEvent; the instance built above serves
            // just to obtain that class.
            eventUtil.registerEvent(ltEventReceiver.getClass());
            // subscribe Event
        }
     // 时间监控点：start方法结束
        long endTime = System.currentTimeMillis();
        // Seconds come from integer division: a 1500 ms start logs 1s, and anything under 1000 ms
        // logs 0s. A fresh package object is built here only to read the same symbolic name.
        logger.info(new CommunicationParaJarPackage().getSymbolicName()+ " start method is ending! Using time is "+(endTime-startTime) / 1000 + "s");
    }

    /**
     * Each service is keyed by its interface's fully qualified name; the login and comm status
     * managers are published only through TEServiceManager, never in the framework registry.
     */
    public void publicService() {
       
    	TEServiceManager.getInstance().registerService("com.huawei.trans.communication.para.service.ITECommuNEService",TECommuNEVisitMgr.getInstance());
        // in an integrated deployment also in the framework's registry, where 060's TEServiceFactory tracks it
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            FrameworkUtil.getBundle(CommunicationParaActivator.class).getBundleContext().registerService(
                "com.huawei.trans.communication.para.service.ITECommuNEService", TECommuNEVisitMgr.getInstance(), null);
        }
        TEServiceManager.getInstance().registerService("com.huawei.trans.communication.para.service.ITENELoginStatusService",TENELoginStatusMgr.getInstance());
        TEServiceManager.getInstance().registerService("com.huawei.trans.communication.para.service.ITENECommStatusService",TENECommStatusMgr.getInstance());

    }
    /**
     * <p>
     * 注册Event Handler
     * </p>
     */
    private void initEventHandler() {
        List<Class<?>> eventClasses = new ArrayList<Class<?>>();
        // del sync handler.
        eventClasses.add(TENEDelSyncHandler.class);
        // Handlers are grouped under this bundle's packageName, which start must already have set.
        TEServiceCenter.getNemgrEventService().registerAllBundleHandler(packageName, eventClasses);
    }
}
