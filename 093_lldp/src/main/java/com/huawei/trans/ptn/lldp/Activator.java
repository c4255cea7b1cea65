/*
 * Wires the LLDP module in at startup. start declares LinkdetectNeighbor as the top managed-object
 * class of the LLDP feature and registers a status-change listener with the MO change publisher.
 * It then registers the LldpTask and NMIPAllocTask types with this process's task dispatcher,
 * attaches change-event handlers for two event codes on the trap service, and logs the elapsed
 * time. getService resolves beans through a Spring context that setApplicationContext stores
 * statically, so it depends on that callback having run first.
 */
package com.huawei.trans.ptn.lldp;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.core.util.common.AbstractBundleActivator;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.ptn.lldp.nmtask.NMIPAllocTask;
import com.huawei.trans.ptn.lldp.notify.LLDPChangeEventHandler;
import com.huawei.trans.ptn.lldp.notify.LLDPStatusChangeHandler;
import com.huawei.trans.ptn.lldp.task.LldpTask;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.lldp.model.LinkdetectNeighbor;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Activator extends AbstractBundleActivator implements ApplicationContextAware
{
    /**
     * Static, so every Activator instance and the static getService share whichever context Spring
     * set last.
     */
    private static ApplicationContext context;

    private static Logger logger = LoggerFactory.getLogger("systemStartup");

    public static <T> T getService(Class<T> clazz) throws ServiceNotAvailableException
    {
        return getService(clazz, context);
    }

    public static IDeviceService getDeviceService()
    {
        // Looked up by the bean name deviceServiceBean through the service manager, not through
        // the stored Spring context.
        return (IDeviceService)TEServiceManager.getInstance().getService("deviceServiceBean", true);
    }

    /**
     * 前台下发任务需要在此注册
     */
    public void registryTask()
    {
        // The dispatcher is fetched for the current runtime process, so the task types are
        // registered only for that process.
        TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());

        taskDispatcherMgr.registerTask(LldpTask.class);
        taskDispatcherMgr.registerTask(NMIPAllocTask.class);
    }

    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException
    {
        Activator.context = ctx;
    }

    @Override
    public void start()
    {
        long startTime = System.currentTimeMillis();
        logger.info("com.huawei.trans.ptn.lldp init start !");
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.LLDP, LinkdetectNeighbor.class);
        registryNotifyListener();
        // 注册前台下发任务
        registryTask();
        initEventHandler();
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are integer-divided by 1000, so a start taking 1999 ms logs 1s and
        // anything under a second logs 0s.
        logger.info("com.huawei.trans.ptn.lldp init end ! " + "Using time is " + ((endTime - startTime) / 1000) + "s");
    }

    private void registryNotifyListener()
    {
        MOChangePublisher.getInstance().registry(new LLDPStatusChangeHandler());
    }

    private void initEventHandler()
    {
        // 注册LLDP变化事件处理器
        TEServiceCenter.getITrapOverQxService()
            .registerEventHandler(162205724, new LLDPChangeEventHandler());
        // Each event code gets its own LLDPChangeEventHandler instance, and the service is looked
        // up again for each registration.
        TEServiceCenter.getITrapOverQxService()
            .registerEventHandler(162205720, new LLDPChangeEventHandler());
    }
}
