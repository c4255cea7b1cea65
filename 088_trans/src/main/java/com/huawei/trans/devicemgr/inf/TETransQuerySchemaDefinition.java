package com.huawei.trans.devicemgr.inf;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;

/**
 * The bundle's Spring definition of the NETCONF schema query that the device manager's Activator looks up by
 * type (TEQueryDevBasicInfoForNetconfBean): one instance per lookup, as each keeps its query's MO type and
 * content; its schema and MO XML builders those of the context (by type).
 */
public class TETransQuerySchemaDefinition implements BeanDefinitionRegistryPostProcessor
{
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException
    {
        // Prototype scope: every lookup builds a fresh instance, so one query's MO type and
        // content never carry into the next; the container calls no destroy callbacks on these.
        registry.registerBeanDefinition("transQuerySchemaBean",
            BeanDefinitionBuilder.genericBeanDefinition(TETransQuerySchema.class)
                .setScope(BeanDefinition.SCOPE_PROTOTYPE)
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
