/*
 * Resolves services by bean name from the BeanFactory that Spring injects. afterPropertiesSet does
 * nothing, so there is no setup step. Each getService call does a fresh lookup.
 */
package com.huawei.vmf.qat.common.app.impl;

import com.huawei.vmf.qat.common.app.ServiceAdaptor;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.InitializingBean;

public class ServiceAdaptorImpl<ServiceType> implements ServiceAdaptor<ServiceType>,
        BeanFactoryAware, InitializingBean {
    private BeanFactory beanFactory;

    public void afterPropertiesSet() throws Exception {
    }

    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        this.beanFactory = beanFactory;
    }

    public ServiceType getService(String serviceName) {
        // An unchecked cast: a bean of another type only fails where the caller uses the result as
        // ServiceType.
        return (ServiceType) this.beanFactory.getBean(serviceName);
    }
}
