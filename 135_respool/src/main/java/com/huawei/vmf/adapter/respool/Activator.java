/*
 * Gives the resource pool bundle its startup and its lookup points: the constructor registers
 * ResPoolTask with the framework activator, and start() runs a ResPoolMrgService on its own thread
 * before initialising the registry. The Spring context passed to setApplicationContext is kept in
 * a static field, so the static getters can be called from anywhere, but only after the framework
 * has supplied that context.
 */
package com.huawei.vmf.adapter.respool;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.respool.service.IResourcePoolProcess;
import com.huawei.vmf.adapter.respool.service.ResPoolMrgService;
import com.huawei.vmf.adapter.respool.task.ResPoolTask;
import com.huawei.vmf.adapter.respool.util.ResourcePool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

public class Activator extends AbstractBundleActivator
{
    /**
     * Static so that the static lookup methods can reach the context; it stays null until
     * setApplicationContext runs.
     */
    private static ApplicationContext applicationContext;
    
    /**
     * 构造方法<br/>
     * 初始化TASK列表
     */
    public Activator()
    {
        // The task list is built by a static helper because no instance code can run before the
        // super call; the null second argument is passed straight to the superclass.
        super(initTaskClasses(), null);
    }
    
    private static void setActApplicationContext(ApplicationContext ctx)
    {
        applicationContext = ctx;
    }
    
    /**
     * 获取指定接口的服务实例
     * 
     * @param interfaceClazz
     *            服务接口类型
     * @param <T>
     *            泛型服务类型
     * @return 返回指定的服务实例
     * @throws ServiceNotAvailableException
     *             未获得服务异常
     */
    public static <T> T getService(Class<T> interfaceClazz)
        throws ServiceNotAvailableException
    {
        return getService(interfaceClazz, applicationContext);
    }
    
    /**
     * 外向提供接口
     * 
     * @return 设备服务
     */
    public static IDeviceService getDeviceService()
    {
        // Throws NullPointerException if called before the context has been set.
        return applicationContext.getBean(IDeviceService.class);
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public void setApplicationContext(ApplicationContext ctx)
        throws BeansException
    {
        setActApplicationContext(ctx);
    }
    
    /** 
     * {@inheritDoc}
     */
    public void start()
    {
        ResPoolMrgService resPoolMrgService = new ResPoolMrgService();
        // The manager service is started first on its own named thread, so it runs alongside the
        // registry setup that follows.
        Thread thread = new Thread(resPoolMrgService);
        thread.setName("Thread_respool_resPoolMrgService");
        thread.start();
        
        super.initRegistry();
    }
    
    private static Collection<Class<?>> initTaskClasses()
    {
        List<Class<?>> tasks = new ArrayList<Class<?>>();
        tasks.add(ResPoolTask.class);
        
        return tasks;
    }
    
    /**
     * 获取服务
     * 
     * @param name
     *            服务名称
     * @return 返回指定服务名称的服务实例
     */
    public static IResourcePoolProcess getService(String name)
    {
        // A null name and a name with no registered pool both fall back to the shared ResourcePool
        // instance, so this never returns null from these branches.
        if (null == name)
        {
            return ResourcePool.getInstance();
        }
        IResourcePoolProcess resourcePoolProcess = AbstractBundleActivator.getOriginalResourcePools(name);
        if (resourcePoolProcess == null)
        {
            return ResourcePool.getInstance();
        }
        return resourcePoolProcess;
    }
}
