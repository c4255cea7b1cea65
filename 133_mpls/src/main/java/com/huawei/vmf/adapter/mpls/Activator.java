package com.huawei.vmf.adapter.mpls;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

/**
 * Holds the Spring context that the MPLS feature's static service lookups read; the context is
 * handed to it as a bean of that context. The MPLS task is registered with the command dispatcher
 * by the transport adapter (TETransRegisterTask), not here.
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

    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException
    {
        setContext(ctx);
    }

    private static void setContext(ApplicationContext ctx)
    {
        applicationContext = ctx;
    }
}
