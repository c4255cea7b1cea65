/*
 * A Spring bean configured with two bean names, one for independent deployment and one for
 * integrated deployment. Spring injects the names and the BeanFactory before calling
 * afterPropertiesSet. That method checks VmfCommonContants.isIndependence() and stores the
 * matching bean for getService. The two variant getters ignore that choice and look up their bean
 * by name on every call.
 */
package com.huawei.vmf.qat.common.app.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.qat.common.app.DeploymentAdaptor;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.InitializingBean;

public class DeploymentAdaptorImpl<ServiceType> implements DeploymentAdaptor<ServiceType>,
        BeanFactoryAware, InitializingBean {
    private BeanFactory beanFactory;

    private String independentServiceName;

    private String integratedServiceName;

    /**
     * Null until afterPropertiesSet runs. After that it holds the bean picked for the current
     * deployment mode.
     */
    private ServiceType service;

    /**
     * Picks the service bean that matches the deployment mode.
     * 
     * @exception Exception
     */
    public void afterPropertiesSet() throws Exception {
        // True selects independentServiceName. Any other result falls back to
        // integratedServiceName.
        if (VmfCommonContants.isIndependence()) {
            service = (ServiceType) this.beanFactory.getBean(independentServiceName);
        } else {// 默认只有集成和独立版本
            service = (ServiceType) this.beanFactory.getBean(integratedServiceName);
        }

    }

    public ServiceType getService() {
        return service;
    }

    public ServiceType getDependentService() {
        // Returns the bean named by independentServiceName, fetched from the factory on each call
        // whatever the deployment mode.
        return (ServiceType) this.beanFactory.getBean(independentServiceName);
    }

    public ServiceType getIntegreteService() {
        return (ServiceType) this.beanFactory.getBean(integratedServiceName);
    }

    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        this.beanFactory = beanFactory;
    }

    public void setIndependentServiceName(String independentServiceName) {
        this.independentServiceName = independentServiceName;
    }

    public void setIntegratedServiceName(String integratedServiceName) {
        this.integratedServiceName = integratedServiceName;
    }
}
