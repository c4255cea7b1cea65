package com.huawei.vmf.adapter.mpls;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.segr.model.SrStaticAdjSid;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mpls.task.MplsTask;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.extendpoint.framework.IRegistryTask;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

/**
 * Holds the Spring context that the MPLS feature's static service lookups read; the context is
 * handed to it as a bean of that context. registryTask hands the MPLS task to the task registrar
 * (the transport adapter's TETransRegisterTask) when one is published, else to the dispatcher.
 */
public class Activator extends AbstractBundleActivator
{
    /**
     * Static so getService works from any class; null until setApplicationContext runs.
     */
    private static ApplicationContext applicationContext;

    /**
     * Throws ServiceNotAvailableException before the context is set or when no bean has the type.
     */
    public static <T> T getService(Class<T> serviceType) throws ServiceNotAvailableException
    {
        // The static field is read at call time, so lookups made before setApplicationContext runs
        // throw.
        return getService(serviceType, applicationContext);
    }

    public static IDeviceService getDeviceService() throws ServiceNotAvailableException
    {
        return getService(IDeviceService.class);
    }

    public static IInterfaceService getInterfaceService() throws ServiceNotAvailableException
    {
        return getService(IInterfaceService.class);
    }

    /**
     * Registers MplsTask, as the BFD activator registers its task, and the SEGR feature's top MO class.
     */
    public void registryTask()
    {
        // The SEGR top MO class is registered before the task, whichever registration path
        // follows.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.SEGR, SrStaticAdjSid.class);
        // A published IRegistryTask takes the task. Otherwise it goes to this process's own
        // dispatcher.
        IRegistryTask register = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IRegistryTask.class);
        if (register != null)
        {
            register.registryTask(MplsTask.class);
        }
        else
        {
            TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
            // The dispatcher is initialised with the task path before the task is registered on
            // it.
            taskDispatcherMgr.init(VmfCommonContants.TASK_PATH);
            taskDispatcherMgr.registerTask(MplsTask.class);
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException
    {
        // Goes through a static setter because the context is a static field. Every later
        // getService call in the process sees this context.
        setContext(ctx);
    }

    private static void setContext(ApplicationContext ctx)
    {
        applicationContext = ctx;
    }
}
