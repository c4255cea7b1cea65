package com.huawei.trans.common.devicecache;

import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;

/**
 * The bundle's Spring definition of the device service: DeviceServiceImpl (the devices of TEDeviceCache), published
 * under the name "deviceServiceBean" that the adapters look it up by, and handed to the adapter framework's
 * activator (its deviceService property), which starts the data-sync schedulers when it gets it.
 */
public class DeviceServiceDefinition implements BeanDefinitionRegistryPostProcessor
{
    /**
     * Bean name of the adapter framework's activator; it must already be registered, since
     * getBeanDefinition throws NoSuchBeanDefinitionException otherwise.
     */
    private static final String FRAMEWORK_ACTIVATOR = "com.huawei.vmf.adapter.framework.Activator";

    private final Class<? extends IDeviceService> deviceService;

    public DeviceServiceDefinition()
    {
        this(DeviceServiceImpl.class);
    }

    /**
     * Lets a subclass publish another IDeviceService class under the same bean name.
     */
    protected DeviceServiceDefinition(Class<? extends IDeviceService> deviceService)
    {
        this.deviceService = deviceService;
    }

    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException
    {
        // The activator refers to this bean by name, resolved when the activator is created, so it
        // only has to exist by then.
        registry.registerBeanDefinition("deviceServiceBean",
            BeanDefinitionBuilder.genericBeanDefinition(deviceService).getBeanDefinition());
        // Appends a deviceService property value to the activator's existing definition.
        registry.getBeanDefinition(FRAMEWORK_ACTIVATOR).getPropertyValues()
            .add("deviceService", new RuntimeBeanReference("deviceServiceBean"));
    }

    /**
     * Nothing to do here; all the work is done on the registry.
     */
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException
    {
    }
}
