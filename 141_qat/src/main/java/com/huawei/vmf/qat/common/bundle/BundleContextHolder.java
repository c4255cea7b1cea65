/*
 * Gives static code access to Spring beans: Spring calls setApplicationContext on the registered
 * instance, which stores the context in a static field, and every static lookup then reads that
 * field. Until that call, both context getters return null and the getService methods fail with a
 * NullPointerException.
 */
package com.huawei.vmf.qat.common.bundle;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;

import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.util.Assert;

public class BundleContextHolder implements ApplicationContextAware
{

    private static ApplicationContext context;
    
    public static ApplicationContext getApplicationContext()
    {
        return context;
    }

    /**
     * For an interface, returns the first bean in the map that getBeansOfType builds; when no bean
     * implements it, control falls through to getBean, which throws. A class that is not an
     * interface goes straight to getBean, which throws unless exactly one bean of that type
     * exists. The cast to T is unchecked, so a wrong target type fails only at the caller.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<?> interfaceClazz)
            throws ServiceNotAvailableException
    {
        Assert.notNull(interfaceClazz, "interfaceClazz must not be null.");
        if(interfaceClazz.isInterface())
        {
            Map<String, T> bean = (Map<String, T>) getContext().getBeansOfType(interfaceClazz);
            if(!bean.values().isEmpty())
            {
                return bean.values().iterator().next();
            }
        }

        Object service = (Object) getContext().getBean(interfaceClazz);
        return (T) service;
    }
    
    /**
     * Looks the bean up by name, and getBean throws if that bean is not of interfaceClazz's type.
     */
    public static <T> T getService(String name,Class<?> interfaceClazz)
            throws ServiceNotAvailableException
    {
        Assert.notNull(interfaceClazz, "interfaceClazz must not be null.");
        return (T)getContext().getBean(name,interfaceClazz);
    }

    public static ApplicationContext getContext()
    {
        return context;
    }

    public void setApplicationContext(ApplicationContext applicationContext)
            throws BeansException
    {
        BundleContextHolder.context = applicationContext;
    }
}
