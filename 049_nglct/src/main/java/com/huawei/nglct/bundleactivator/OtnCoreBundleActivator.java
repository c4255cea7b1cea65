/*
 * Wires the OTN core module into the platform at startup and removes part of that wiring at
 * shutdown. Spring passes the ApplicationContext to setApplicationContext, which keeps it in a
 * static field that any code can read through getApplicationContext. start registers this jar's
 * package and copies the device-match files for the network manager. It then registers MO change
 * listeners, QEvent handler classes, the path services, a general event handler, an MO visitor and
 * an attribute adapter, and starts a background thread that builds the ONE-ID index. stop
 * unregisters the MO change listeners and the general event handler.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.basemo.model.MOVisitMgr;
import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.nemgr.cache.ITEV8AttrsAdapter;
import com.huawei.nglct.nemgr.devmatch.TEDevMatchFileCopy;
import com.huawei.nglct.nemgr.necommon.gencfg.ITEV8PathService;
import com.huawei.nglct.nemgr.otn.core.event.TECpModeGnlEventHandler;
import com.huawei.nglct.nemgr.otn.core.event.TECreatePortSyncEvent;
import com.huawei.nglct.nemgr.otn.core.event.TEModelChgGnlEventHandler;
import com.huawei.nglct.nemgr.otn.core.event.TEPortChangeListener;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMoMgr;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEV8AttrsAdapterInterImpl;
import com.huawei.nglct.nemgr.otn.core.notify.TEPathChangeListener;
import com.huawei.nglct.nemgr.otn.core.one.TEOneIDCacheInit;
import com.huawei.nglct.nemgr.otn.core.service.ITEOTNPathService;
import com.huawei.nglct.nemgr.servicemgr.TEOtnCoreServiceCenter;
import com.huawei.nglct.nemgr.staticdata.TEOTNCoreStaticDataMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class OtnCoreBundleActivator implements ApplicationContextAware {
    /**
     * Milliseconds per second, used to turn the measured start duration into whole seconds.
     */
    public static final int INT_1000 = 1000;

    /**
     * Static so that code with no reference to this activator can read the context Spring set on
     * it; it stays null until setApplicationContext has run.
     */
    private static ApplicationContext applicationContext;

    private final Logger logger = LoggerFactory.getLogger("systemStartup");

    /**
     * Jar name of this class, used as the log prefix and as the bundle key under which
     * initEventHandler registers its handler classes.
     */
    private final String packageName = TEClassUtil.getJarNameOfClass(OtnCoreBundleActivator.class);

    /**
     * getApplicationContext
     *
     * @return ApplicationContext
     */
    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /**
     * 设置applicationContext
     *
     * @param applicationContext ApplicationContext
     * @throws BeansException Beans异常
     */
    @Override
    public void setApplicationContext(final ApplicationContext applicationContext) throws BeansException {
        // CHECKSTYLE:OFF
        if (logger.isErrorEnabled()) {
            // Logged at error level under the startup logger; the guard skips the string
            // concatenation when error logging is disabled.
            logger.error(packageName + " Activator setApplicationContext.");
        }
        // CHECKSTYLE:ON
        OtnCoreBundleActivator.applicationContext = applicationContext;
    }

    public void start() {
        long startTime, endTime;
        // Start of the duration logged at the end; the integer division by INT_1000 truncates, so
        // a start that takes 1999 ms is reported as 1s.
        startTime = System.currentTimeMillis();
        JarPackage jarPackage = new OtnCoreBundleJarPackage();
        // TEDevMatchFileCopy asks the package manager for the OtnCoreBundleJarPackage when it
        // reads devmatch.xml on the next line, so this registration comes first.
        TEJarPackageManager.getInstance().registerJarPackage(jarPackage.getSymbolicName(), jarPackage);
        TEDevMatchFileCopy.copyFilesForNM();
        registerMoChangeListeners();
        initEventHandler();
        // The same TEV8PathMgr singleton is registered under two service interface names, so a
        // lookup by either name reaches one shared instance.
        TEServiceManager.getInstance()
            .registerService(ITEOTNPathService.class.getName(), TEV8PathMgr.getInstance());
        TEServiceManager.getInstance()
            .registerService(ITEV8PathService.class.getName(), TEV8PathMgr.getInstance());
        TEOTNCoreStaticDataMgr.getInstance().loadCommonVelocityFile();
        registerGnlEventHandlers();

        // The ONE-ID index is built on its own thread named InitOneIDCache, so start does not wait
        // for it; the logged time excludes that work, and the cache may still be filling when
        // start returns.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                TEOneIDCacheInit.initONEIndex();
            }
        }, "InitOneIDCache");

        thread.start();
        MOVisitMgr.getInstance().registerMoVisitMgr(TEV8PathMoMgr.getInstance());
        TEServiceManager.getInstance()
            .registerService(ITEV8AttrsAdapter.class.getName(), new TEV8AttrsAdapterInterImpl());
        endTime = System.currentTimeMillis();

        if (logger.isInfoEnabled()) {
            logger.info(packageName + " start method is ending! Using time is " + (endTime - startTime) / INT_1000
                + "s");
        }
    }

    /**
     * 卸载OTN核心服务
     *
     */

    public void stop() {
        // Reverses the MO listener and general event handler registrations made in start.
        unRegisterMoChangeListeners();
        unRegisterGnlEventHandlers();
    }

    /**
     * Subscribes a new port-change listener and the shared path-change listener singleton to the
     * MO change publisher.
     */
    private void registerMoChangeListeners() {
        MOChangePublisher moChangePublisher = MOChangePublisher.getInstance();
        moChangePublisher.registry(new TEPortChangeListener());
        moChangePublisher.registry(TEPathChangeListener.getInstance());
    }

    private void unRegisterMoChangeListeners() {
        MOChangePublisher moChangePublisher = MOChangePublisher.getInstance();
        moChangePublisher.unregistry(new TEPortChangeListener());
        moChangePublisher.unregistry(TEPathChangeListener.getInstance());
    }

    private void initEventHandler() {
        // Classes, not instances, are handed to the event service and grouped under this bundle's
        // jar name; subscribing to another QEvent means adding its class to this list.
        List<Class<?>> eventList = new ArrayList<Class<?>>();

        // 用于注册TE组件订阅的QEvent事件，如：同步事件，通用事件回调类
        eventList.add(TECreatePortSyncEvent.class);
        eventList.add(TEModelChgGnlEventHandler.class);

        TEOtnCoreServiceCenter.getNemgrEventService().registerAllBundleHandler(packageName, eventList);
    }

    private void registerGnlEventHandlers() {
        TECpModeGnlEventHandler.getInstance().register();
    }

    private void unRegisterGnlEventHandlers() {
        TECpModeGnlEventHandler.getInstance().unregister();
    }
}
