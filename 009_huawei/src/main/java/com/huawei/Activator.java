/*
 * Holds the Spring application context in a static field and bootstraps the project when start is
 * called. Spring calls setApplicationContext first. Then start loads extra service bean
 * definitions into that context and creates its singletons. Unless the deploymentMode system
 * property is "independent", it also registers an asynchronous task and clears a temporary data
 * directory. The static lookups getDeviceService, getService and getBean all read the stored
 * context, so they work only after it has been set.
 */
package com.huawei;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.task.CustomColumnTask;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.qat.common.GlobalConstants;

import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.util.Assert;
import org.springframework.util.FileSystemUtils;

/**
 * 工程激活类
 */
public class Activator implements ApplicationContextAware
{
    /**
     * Shared by every instance and static caller; it stays null until Spring injects it.
     */
    private static ApplicationContext context;

    /** 工程服务的Spring配置（按setter装配） */
    private static final String SERVICE_CONTEXT = "classpath:com/huawei/vmf/qat/service/service-context.xml";

    /**
     * Requires the context to be both a BeanDefinitionRegistry and a
     * ConfigurableApplicationContext, or the casts below throw; definitions are loaded before
     * preInstantiateSingletons so the new beans are created eagerly.
     */
    public void start()
    {
        //加载工程服务
        new XmlBeanDefinitionReader((BeanDefinitionRegistry) context).loadBeanDefinitions(SERVICE_CONTEXT);
        ((ConfigurableApplicationContext) context).getBeanFactory().preInstantiateSingletons();

        //独立部署的应用不使用VMF
        if ("independent".equals(System.getProperty("deploymentMode")))
        {
            // Independent mode skips both task registration and temporary directory cleanup.
            return;
        }

        //注册异步任务
        TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        // The dispatcher is initialised with the task path before any task is registered with it.
        taskDispatcherMgr.init(VmfCommonContants.TASK_PATH);
        taskDispatcherMgr.registerTask(CustomColumnTask.class);

        //清理临时目录
        FileSystemUtils.deleteRecursively(FileGenerator.generate(GlobalConstants.TMP_DATA_DIR));
    }

    /**
     * 返回权限设备管理服务接口
     * 
     * @return IDeviceService
     * @throws VMFException 服务不可用
     */
    public static IDeviceService getDeviceService() throws VMFException
    {
        return (IDeviceService) getService(IDeviceService.class);
    }

    /**
     * 获取服务接口实现类的实例
     * 
     * @param <T> 服务接口实现类的类型
     * @param interfaceClazz 服务接口类
     * @return 服务接口实现类的实例
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<?> interfaceClazz) throws ServiceNotAvailableException
    {
        // Rejects null with an IllegalArgumentException before any lookup.
        Assert.notNull(interfaceClazz, "interfaceClazz must not be null.");
        Object service = getBean(interfaceClazz);
        return (T) service;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
    {
        context = applicationContext;
    }

    /**
     * 
     * <p>Description: 获取bean实例</p> 
     */
    public static <T> T getBean(Class<T> interfaceClazz) throws ServiceNotAvailableException
    {
        // For an interface, all matching beans are fetched and the first one the map yields is
        // returned, so several implementations cause no error.
        if (interfaceClazz.isInterface())
        {
            Map<String, T> bean = context.getBeansOfType(interfaceClazz);
            if (!bean.values().isEmpty())
            {
                return bean.values().iterator().next();
            }
        }
        // Reached for concrete classes, or when no bean implements the interface; Spring then
        // throws if no bean or more than one bean matches.
        return (T) context.getBean(interfaceClazz);
    }

}
