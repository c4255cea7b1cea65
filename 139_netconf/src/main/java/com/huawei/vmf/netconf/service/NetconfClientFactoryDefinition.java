package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.session.DefaultSessionFactory;
import com.huawei.vmf.netconf.session.NoCacheSessionPool;
import com.huawei.vmf.netconf.transport.ITransportFactory;
import com.huawei.vmf.netconf.transport.SSHTransportFactory;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;

/**
 * The bundle's Spring definition of the NETCONF client factory the adapters look up by the name
 * "abstractNetconfClientFactoryBean" (and by type): the default factory, whose sessions, kept in a session pool
 * without cache, get their transport from the transport factory. Without an access info lookup (this class), a
 * device's client logs in with the NETCONF parameters CommunicationArgumentMgr holds for its IP, over the transport
 * they name (SSH when none).
 */
public class NetconfClientFactoryDefinition implements BeanDefinitionRegistryPostProcessor
{
    private final ITransportFactory<NetconfAccessInfo> transportFactory;

    private final INetconfAccessInfoLookup netconfAccessInfoLookup;

    public NetconfClientFactoryDefinition()
    {
        // The default setup: SSH transports and no access info lookup, so the factory's
        // netconfAccessInfoLookup property is null.
        this(new SSHTransportFactory(), null);
    }

    /**
     * Subclasses pass another transport factory or a lookup that completes the access info.
     */
    protected NetconfClientFactoryDefinition(ITransportFactory<NetconfAccessInfo> transportFactory,
        INetconfAccessInfoLookup netconfAccessInfoLookup)
    {
        this.transportFactory = transportFactory;
        this.netconfAccessInfoLookup = netconfAccessInfoLookup;
    }

    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException
    {
        // The session factory and pool are built here, outside the container. The client factory's
        // sessionPool property is therefore the very instance registered as
        // netconfSessionPoolBean.
        DefaultSessionFactory sessionFactory = new DefaultSessionFactory();
        sessionFactory.setTransportFactory(transportFactory);
        NoCacheSessionPool sessionPool = new NoCacheSessionPool();
        sessionPool.setSessionFactory(sessionFactory);
        // the pool is a service too: a change of a device's NETCONF parameters closes its sessions
        registry.registerBeanDefinition("netconfSessionPoolBean",
            BeanDefinitionBuilder.genericBeanDefinition(NoCacheSessionPool.class, () -> sessionPool).getBeanDefinition());
        // Adapters look this name up, and the property names must match setters of
        // DefaultNetconfClientFactory for Spring to inject them.
        registry.registerBeanDefinition("abstractNetconfClientFactoryBean",
            BeanDefinitionBuilder.genericBeanDefinition(DefaultNetconfClientFactory.class)
                .addPropertyValue("netconfAccessInfoLookup", netconfAccessInfoLookup)
                .addPropertyValue("sessionPool", sessionPool)
                .getBeanDefinition());
    }

    /**
     * Nothing is left to do once the definitions are registered.
     */
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException
    {
    }
}
