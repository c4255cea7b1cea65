package com.huawei.core.util.common;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * This class provide it`s subclass the tool to retrieve a service from the application context.
 */
public abstract class AbstractBundleActivator implements ApplicationContextAware {
    /**
     * Starts the bundle; called once the application context has been set. Does nothing here.
     *
     * @throws Exception when the bundle cannot start
     */
    public void start() throws Exception {
    }

    /**
     * Stops the bundle. Does nothing here.
     */
    public void stop() {
    }

    /**
     * Registers the bundle's services; the subclass's start calls it. Does nothing here.
     */
    public void publishService() {
    }

    /**
     * Registers the bundle's tasks and listeners; the subclass's start calls it. Does nothing here.
     */
    public void registry() {
    }

    /**
     * The tool to retrieve a service.
     *
     * @param <T> The type of the service.
     * @param clazz The class of the service. The clazz is a interface generally.
     * @param context The referred context.
     * @return The service.
     * @throws ServiceNotAvailableException Exception when service not available.
     */
    protected static <T> T getService(final Class<T> clazz, final ApplicationContext context)
            throws ServiceNotAvailableException {
        if (context == null) {
            throw new ServiceNotAvailableException(clazz);
        }
        // getBean(Class) throws BeansException when no bean or more than one bean matches; that
        // exception passes through unchanged.
        T serviceInstance = context.getBean(clazz);
        if (serviceInstance == null) {
            throw new ServiceNotAvailableException(clazz);
        }
        return serviceInstance;
    }

    /**
     * The tool to retrieve a service.
     *
     * @param beanName The name of the service bean.
     * @param context  The referred context.
     * @return The service object.
     * @throws BeansException Exception when service not available.
     */
    protected static Object getService(final String beanName, final ApplicationContext context) throws BeansException {
        // Unlike the typed overload, a null context is not checked here.
        return context.getBean(beanName);

    }
}
