package com.huawei.trans.nglct.devicecache;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;

/**
 * The bundle's Spring definition of the device service: DeviceServiceImpl, published under the name
 * "deviceServiceBean" that the adapters look it up by, and handed to the adapter framework's
 * activator (its deviceService property), which starts the data-sync schedulers when it gets it.
 */
public class DeviceServiceDefinition implements BeanDefinitionRegistryPostProcessor
{
    private static final String FRAMEWORK_ACTIVATOR = "com.huawei.vmf.adapter.framework.Activator";

    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException
    {
        registry.registerBeanDefinition("deviceServiceBean",
            BeanDefinitionBuilder.genericBeanDefinition(DeviceServiceImpl.class).getBeanDefinition());
        registry.getBeanDefinition(FRAMEWORK_ACTIVATOR).getPropertyValues()
            .add("deviceService", new RuntimeBeanReference("deviceServiceBean"));
    }

    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException
    {
    }
}
