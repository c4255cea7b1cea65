/*
 * Wires the clock-synchronization feature into the host framework when its bundle starts, and
 * undoes part of that when it stops. Spring passes the application context to
 * setApplicationContext, which keeps it in a static field so static lookups such as
 * getInterfaceService can serve other classes. start registers the clock model classes under the
 * CLOCKSYNC feature, adds upload listeners, registers ClockTask, registers change and fault
 * listeners, and then starts the shared report thread in ClockThreadCachePool. stop clears that
 * pool's caches, stops the report thread and unregisters ClockTask.
 */
package com.huawei.trans.ptn.ptnclock;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.core.util.common.AbstractBundleActivator;
import com.huawei.trans.ptn.ptnclock.common.ClockThreadCachePool;
import com.huawei.trans.ptn.ptnclock.fault.ClockPhyFault;
import com.huawei.trans.ptn.ptnclock.fault.ClockPtpFault;
import com.huawei.trans.ptn.ptnclock.notify.ClockDeviceChangeHandler;
import com.huawei.trans.ptn.ptnclock.notify.ClockPhyEventHandler;
import com.huawei.trans.ptn.ptnclock.notify.ClockPtpEventHandler;
import com.huawei.trans.ptn.ptnclock.task.ClockTask;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.syncdata.NEUploadHandlerHolder;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.ptnclock.model.ClockStatus;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhyClkSwitchsAttrs;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrc2M1Attrs;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrc2M2Attrs;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrcClkIdTable;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrcSysPri;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySyncState;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpCommon;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcBMC;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcCompen;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcDomain;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcLinkState;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcPortState;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcPri;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Activator extends AbstractBundleActivator implements ApplicationContextAware {

    /**
     * Logs under the shared category "systemStartup" instead of this class's name.
     */
    private static Logger logger = LoggerFactory.getLogger("systemStartup");
    /**
     * Static so that the static getters can reach it. It stays null until Spring calls
     * setApplicationContext, and both getters depend on that call having happened.
     */
    private static ApplicationContext applicationsContext;

    /**
     * Method to get interface service
     *
     * @return IInterfaceService
     */
    public static IInterfaceService getInterfaceService() {
        // Looks the bean up by type on every call. If the context has not been set yet, calling
        // getBean on the null field throws NullPointerException.
        return applicationsContext.getBean(IInterfaceService.class);
    }

    /**
     * Method to get a service from the application context
     *
     * @param <T> service type
     * @param interfaceClazz service interface class
     * @return the service instance
     * @throws ServiceNotAvailableException if the service is not available
     */
    public static <T> T getService(Class<T> interfaceClazz) throws ServiceNotAvailableException {
        // Delegates to the inherited two-argument getService with the stored context; that helper
        // declares ServiceNotAvailableException.
        return getService(interfaceClazz, applicationsContext);
    }

    /**
     * Register listener
     */
    private void registryNotifyListener() {
        // Three MO change handlers go to the publisher and two fault listeners go to the default
        // fault configuration.
        MOChangePublisher.getInstance().registry(new ClockDeviceChangeHandler());
        MOChangePublisher.getInstance().registry(new ClockPhyEventHandler());
        MOChangePublisher.getInstance().registry(new ClockPtpEventHandler());
        // The key passed to registerFaultListener is the listener's own fully qualified class
        // name.
        FaultConfiguration.getDefaultConfiguration()
                .registerFaultListener(ClockPhyFault.class.getName(), new ClockPhyFault());
        FaultConfiguration.getDefaultConfiguration()
                .registerFaultListener(ClockPtpFault.class.getName(), new ClockPtpFault());
    }

    /**
     * Register task
     */
    private void registryTask() {
        // unRegistryTask repeats this lookup, so it unregisters from the dispatcher of the same
        // runtime process.
        TaskDispatcherMgr taskDispatchersMgr =
                TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        taskDispatchersMgr.registerTask(ClockTask.class);
    }

    /**
     * Unregister task
     */
    private void unRegistryTask() {
        TaskDispatcherMgr taskDispatchersMgr =
                TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        taskDispatchersMgr.unRegisterTask(ClockTask.class);
    }

    /**
     * Method to set application context
     */
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // An instance method writes a static field, so the context from the most recent call is
        // the one every static getter uses.
        Activator.applicationsContext = applicationContext;
    }

    @Override

    public void start() {
        // Start of the wall-clock span logged at the end of start.
        long startTime = System.currentTimeMillis();
        logger.info("com.huawei.trans.ptn.ptnclock init start !");

        // 集中公共信息
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, ClockStatus.class);
        // This call and its neighbours add fourteen model classes, covering the PHY and PTP
        // attribute and state models, as top MO classes of the CLOCKSYNC feature.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PhyClkSwitchsAttrs.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PhySrc2M1Attrs.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PhySrc2M2Attrs.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PhySyncState.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PhySrcClkIdTable.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PhySrcSysPri.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PtpCommon.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PtpSrcBMC.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PtpSrcCompen.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PtpSrcDomain.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PtpSrcPri.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PtpSrcLinkState.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.CLOCKSYNC, PtpSrcPortState.class);
        // These are new handler instances, separate from the ones registryNotifyListener gives to
        // MOChangePublisher.
        NEUploadHandlerHolder.getInstance().addListener(new ClockPtpEventHandler());
        NEUploadHandlerHolder.getInstance().addListener(new ClockPhyEventHandler());

        // 注册任务
        this.registryTask();

        // 注册事件监听
        registryNotifyListener();

        // Runs last, after tasks and listeners are in place. startRptNotifyThread first stops any
        // earlier report thread, so a repeated start replaces that thread instead of adding a
        // second one.
        ClockThreadCachePool.getInstance().startRptNotifyThread();
        long endTime = System.currentTimeMillis();

        // Integer division truncates to whole seconds: a 2500 ms start is logged as 2s, and
        // anything under 1000 ms is logged as 0s.
        logger.info("com.huawei.trans.ptn.ptnclock init end ! Using time is " + (endTime - startTime) / 1000 + "s");
    }

    @Override
    public void stop() {
        // After the cached change times are dropped, isClockDataSame returns false for every
        // device until new masks are saved.
        ClockThreadCachePool.getInstance().clearAllClockDataChgTime();
        ClockThreadCachePool.getInstance().clearAllRptChgInfo();
        // This only clears the thread reference and interrupts the thread. It does not wait, so a
        // flush already in progress may still finish.
        ClockThreadCachePool.getInstance().stopRptNotifyThread();
        // Uses the same process dispatcher lookup as registryTask.
        unRegistryTask();
    }
}
