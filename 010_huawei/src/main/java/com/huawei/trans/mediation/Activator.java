/*
 * Bootstraps the mediation module. start registers a new TransMediationHandlerImpl with the
 * framework's extension-point manager as the IMediationHandler, and stop replaces that
 * registration with null. Spring calls setApplicationContext, which stores the context in a static
 * field, and the static getService lookups read that field. Service lookups therefore succeed only
 * after Spring has injected the context.
 */
package com.huawei.trans.mediation;

import com.huawei.trans.mediation.common.TransMediationHandlerImpl;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.extendpoint.framework.IMediationHandler;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Activator implements ApplicationContextAware

{
    private static final Logger logger = LoggerFactory.getLogger("systemStartup");

    private static ApplicationContext applicationContext;

    public void start()
    {
        // Elapsed time is divided by 1000 with integer division, so a 1500 ms start logs "1s" and
        // anything under one second logs "0s".
        long start_time_ms = System.currentTimeMillis();
        logger.info("com.huawei.trans.mediation init start !");

        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IMediationHandler.class,
                new TransMediationHandlerImpl());

        long end_time_ms = System.currentTimeMillis();
        logger.info("com.huawei.trans.mediation init end ! Using time is "
                + (end_time_ms - start_time_ms) / 1000 + "s");
    }

    public void stop()
    {
        // Registering null under the same interface replaces the handler that start installed.
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IMediationHandler.class, null);
    }

    public static ApplicationContext getApplicationContext()
    {
        return Activator.applicationContext;
    }

    protected static <T> T getService(final Class<T> interfaceClazz,
            ApplicationContext appContext) throws ServiceNotAvailableException
    {
        // A null context means setApplicationContext has not run yet, so callers get
        // ServiceNotAvailableException instead of a null pointer.
        if (appContext == null)
        {
            throw new ServiceNotAvailableException(interfaceClazz);
        }

        T serviceInstance = appContext.getBean(interfaceClazz);
        if (serviceInstance == null)
        {
            throw new ServiceNotAvailableException(interfaceClazz);
        }
        return serviceInstance;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(final Class<T> serviceClazz)
            throws ServiceNotAvailableException
    {
        return (T) getService(serviceClazz, Activator.applicationContext);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext)
            throws BeansException
    {

        logger.error("mediation BasemoAdapterActivator setApplicationContext.");
        Activator.applicationContext = applicationContext;
    }
}
