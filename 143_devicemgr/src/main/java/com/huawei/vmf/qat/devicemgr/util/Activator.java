package com.huawei.vmf.qat.devicemgr.util;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;

import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Holds the Spring application context and looks up beans by type.
 */
public class Activator implements ApplicationContextAware
{

    /**
     * Static, so it holds whichever context was set last; it is null until Spring calls
     * setApplicationContext or setCtx is called.
     */
    private static ApplicationContext context;

    /**
     * @return ApplicationContext 返回 context
     */
    public static ApplicationContext getContext()
    {
        return context;
    }

    /**
     * @param interfaceClazz
     * @return
     */
    public static <T> T getService(Class<T> interfaceClazz)
    {
        return getBean(interfaceClazz);
    }

    /**
     * The name is ignored; the bean is looked up by type only.
     *
     * @param name
     * @param interfaceClazz
     * @return
     */
    public static <T> T getService(String name, Class<T> interfaceClazz)
    {
        // Both overloads resolve by type only, so two beans of one interface cannot be told apart
        // by name here.
        return getBean(interfaceClazz);
    }

    public static void setCtx(ApplicationContext ctx)
    {
        context = ctx;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext)
        throws BeansException
    {
        setCtx(applicationContext);
    }

    /**
     * For interfaces, returns the first bean of that type, or null if none.
     */
    public static <T> T getBean(Class<T> interfaceClazz)
        throws ServiceNotAvailableException
    {
        // For an interface, several beans may match; the first value returned by getBeansOfType is
        // used, and no match gives null instead of an exception. For a class, context.getBean
        // applies Spring's own rules and throws when there is no unique match.
        if (interfaceClazz.isInterface())
        {
            Map<String, T> bean = context.getBeansOfType(interfaceClazz);
            if (!bean.values().isEmpty())
            {
                return bean.values().iterator().next();
            }
            else
            {
                return null;
            }
        }
        else
        {
            return context.getBean(interfaceClazz);
        }

    }
}
