/*
 * Keeps the Spring ApplicationContext in a static field once Spring calls setApplicationContext,
 * so static helpers can look up beans from code that is not itself injected. getService,
 * getServiceList, getEventManager and getTransportTypeService all read that shared context, so
 * they only work after Spring has set it. start runs LVSUtil.isSupportLvs and
 * PreDecPnppService.preDecompPnpp, each on its own new thread.
 */
package com.huawei.vmf.common;

import com.huawei.uflight.event.client.IEventManager;
import com.huawei.vmf.common.pnp.service.PreDecPnppService;
import com.huawei.vmf.common.util.LVSUtil;
import com.huawei.vmf.netconf.service.ITransportTypeService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Activator提供从Spring上下文获取服务的入口
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public class Activator implements ApplicationContextAware
{
    /**
     * log控制类
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(Activator.class);

    /**
     * Filled lazily by getEventManager; if the lookup yields null the field stays null and the
     * next call looks it up again.
     */
    private static IEventManager eventManager;

    // 设定为private，外部通过下面的方法设置值
    private static ApplicationContext springContext;

    /**
     * 设置和框架相关的SpringContext，之后可通过 Activator.getService(XXXService.class) 获取服务
     * 
     * @param trContext ApplicationContext
     */
    static void setSpringContext(ApplicationContext trContext)
    {
        Activator.springContext = trContext;
    }

    /**
     * 获取 EventManager实例
     * @return IEventManager
     */
    public static IEventManager getEventManager()
    {
        if (null == eventManager)
        {
            eventManager = getService(IEventManager.class);
        }
        return Activator.eventManager;
    }

    /**
     * 获取单个服务 返回值是service，可直接调用service的方法
     * 
     * @param interfaceClazz Class
     * @param <T> T
     * @return T
     */
    public static <T> T getService(Class<T> interfaceClazz)
    {
        if (null == springContext)
        {
            // Guards calls made before Spring has handed over the context.
            throw new IllegalArgumentException("springContext is null");
        }
        // For an interface, zero or many implementations are tolerated: none gives null and
        // several give whichever the map yields first. For a concrete class, Spring's getBean
        // throws if no unique bean of that type exists.
        if (interfaceClazz.isInterface())
        {
            @SuppressWarnings("unchecked")
            Map<String, T> bean = springContext.getBeansOfType(interfaceClazz);
            if (!bean.values().isEmpty())
            {
                return bean.values().iterator().next();
            }
            else
            {
                return null;
            }
        }
        return springContext.getBean(interfaceClazz);
    }

    /**
     * 获取服务列表 返回加载的所有service实例，不知道具体的bean名
     * 
     * @param clazz Class
     * @param <T> T
     * @return ?
     */
    public static <T> List<?> getServiceList(Class<T> clazz)
    {
        // Needs the context to be set already; there is no null guard here as in getService.
        Map<String, T> bean = springContext.getBeansOfType(clazz);
        if (!bean.values().isEmpty())
        {
            return new ArrayList<>(bean.values());
        }
        else
        {
            // Callers must check for null, since an empty result is never returned as an empty
            // list.
            return null;
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException
    {
        setSpringContext(context);
    }

    /**
     * start
     */
    public void start()
    {
        // Both tasks run asynchronously; start returns at once and their results are not kept
        // here.
        new Thread(LVSUtil::isSupportLvs).start();
        new Thread(PreDecPnppService::preDecompPnpp).start();
    }

    /**
     * 获取传输模块的service
     * @return ITransportTypeService
     */
    public static ITransportTypeService getTransportTypeService()
    {
        ITransportTypeService instance = Activator.getService(ITransportTypeService.class);
        return instance;
    }

}
