/*
 * Keeps the Spring ApplicationContext in a static field so that code outside Spring can look up
 * beans through static calls. Spring hands the context over through setApplicationContext, or code
 * can set it directly with setSpringCtx. Either must run before getService or getBean is called.
 * The last context set replaces any earlier one for every caller.
 */
package com.huawei.vmf.qat.nms;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;

import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * activator获取spring上下文
 */
public class Activator implements ApplicationContextAware
{
    /**
     * spring上下文
     */
    private static ApplicationContext springContext;
    
    /**
     * 获取spring上下文
     */
    static ApplicationContext getContext()
    {
        return springContext;
    }
    
    /**
     * 获取接口实例
     */
    public static <T> T getService(Class<T> interfaceClazz)
    {
        // Lookups made before a context has been set are rejected here with an exception.
        if (null == springContext)
        {
            throw new IllegalArgumentException("springContext is null");
        }
        return getBean(interfaceClazz);
    }
    
    /**
     * 获取spring上下文中对应的bean
     *
     */
    public static <T> T getBean(Class<T> interfaceClazz) throws ServiceNotAvailableException
    {
        // For an interface, every bean of that type is collected and the first one the map yields
        // is returned, so with several implementations the pick follows the map's order. A class,
        // or an interface with no beans, falls through to a plain lookup by type.
        if (interfaceClazz.isInterface())
        {
            Map<String, T> bean = springContext.getBeansOfType(interfaceClazz);
            if (!bean.values().isEmpty())
            {
                return bean.values().iterator().next();
            }
        }
        return (T)springContext.getBean(interfaceClazz);
    }
    
    /**
     * 设置spring application的上下文
     */
    public void setApplicationContext(ApplicationContext context) throws BeansException
    {
        setSpringCtx(context);
    }
    
    /**
     * 设置spring的上下文
     */
    public static void setSpringCtx(ApplicationContext ctx)
    {
        Activator.springContext = ctx;
    }
}
