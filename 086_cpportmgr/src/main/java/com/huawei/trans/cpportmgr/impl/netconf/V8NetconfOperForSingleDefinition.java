package com.huawei.trans.cpportmgr.impl.netconf;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;

/**
 * The bundle's Spring definition of the single-NE NETCONF operator that CpportmgrActivator looks up by the name
 * "v8NetconfOperForSingleBean": its client factory is the program's "abstractNetconfClientFactoryBean", its schema
 * and MO XML builders those of the context (by type).
 */
public class V8NetconfOperForSingleDefinition implements BeanDefinitionRegistryPostProcessor
{
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException
    {
        // Only osnClientFactory is wired by bean name; every other writable property is filled by
        // type, so two context beans of one matching type make creation of this bean fail.
        registry.registerBeanDefinition("v8NetconfOperForSingleBean",
            BeanDefinitionBuilder.genericBeanDefinition(TENetconfProcForSingleV8.class)
                .addPropertyReference("osnClientFactory", "abstractNetconfClientFactoryBean")
                .setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_TYPE)
                .getBeanDefinition());
    }

    /**
     * Nothing to adjust once all definitions are registered.
     */
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException
    {
    }
}
