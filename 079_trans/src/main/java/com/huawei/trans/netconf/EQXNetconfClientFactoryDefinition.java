package com.huawei.trans.netconf;

import com.huawei.trans.netconf.transport.EQXTransportFactory;
import com.huawei.vmf.netconf.service.DefaultNetconfClientFactory;
import com.huawei.vmf.netconf.session.DefaultSessionFactory;
import com.huawei.vmf.netconf.session.NoCacheSessionPool;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;

/**
 * The bundle's Spring definition of the NETCONF client factory that the EQX Activator (and the trans
 * util activator) look up by the name "abstractNetconfClientFactoryBean": 139's default factory whose
 * access infos are completed by TENetconfAccessInfoLookup (the EQX transport to the device id) and
 * whose sessions, kept in a session pool without cache, get their transport from EQXTransportFactory.
 */
public class EQXNetconfClientFactoryDefinition implements BeanDefinitionRegistryPostProcessor
{
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException
    {
        DefaultSessionFactory sessionFactory = new DefaultSessionFactory();
        sessionFactory.setTransportFactory(new EQXTransportFactory());
        NoCacheSessionPool sessionPool = new NoCacheSessionPool();
        sessionPool.setSessionFactory(sessionFactory);
        // the pool is a service too: a change of an NE's NETCONF parameters closes its sessions
        registry.registerBeanDefinition("netconfSessionPoolBean",
            BeanDefinitionBuilder.genericBeanDefinition(NoCacheSessionPool.class, () -> sessionPool).getBeanDefinition());
        
        registry.registerBeanDefinition("abstractNetconfClientFactoryBean",
            BeanDefinitionBuilder.genericBeanDefinition(DefaultNetconfClientFactory.class)
                .addPropertyValue("netconfAccessInfoLookup", new TENetconfAccessInfoLookup())
                .addPropertyValue("sessionPool", sessionPool)
                .getBeanDefinition());
    }

    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException
    {
    }
}
