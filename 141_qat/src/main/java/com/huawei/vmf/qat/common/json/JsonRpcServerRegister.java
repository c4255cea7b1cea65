/*
 * Registers configured service beans for JSON-RPC. init walks the services map, whose keys have
 * the form name:interfaceClass, loads the interface class and registers a proxy of the bean under
 * that name. Each proxy exposes the interfaces the bean's class directly implements. It runs
 * VMTExceptionAdvice outermost and then the security interceptor around every call. The services
 * and the interceptor must be set before init runs.
 */
package com.huawei.vmf.qat.common.json;

import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.advice.VMTExceptionAdvice;
import com.huawei.vmf.qat.common.advice.VMTSecurityInterceptor;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.SpringProxy;
import org.springframework.aop.framework.ProxyFactoryBean;

public class JsonRpcServerRegister {
    private static final Logger LOGGER = LoggerFactory.getLogger(JsonRpcServerRegister.class);

    private Map<String, Object> services;

    private VMTSecurityInterceptor vmtSecurityInterceptor;

    public void init() {
        if (CommonUtil.isEmpty(services)) {
            return;
        }
        for (Map.Entry<String, Object> service : services.entrySet()) {
            LOGGER.debug("RPC registe: {},{}", service.getKey(), service.getValue());
            // For example, the key "svc:pkg.SvcIntf" yields service name svc and interface class
            // pkg.SvcIntf. A ClassNotFoundException skips only that entry.
            String[] keys = service.getKey().split(":");
            try {
                Class<?> remoteIntf = Class.forName(keys[1]);
                JsonRpcServerWrapper.getInstance().registerService(keys[0],
                    genSecurityProxy(service.getValue()), remoteIntf);
            } catch (ClassNotFoundException e) {
                LOGGER.error("RPC registe error, interface class is invalid : {}", keys[1]);
            }
        }
    }

    private Object genSecurityProxy(Object object) {

        // Reporting SpringProxy as already proxied keeps Spring from adding that marker interface
        // to the generated proxy.
        ProxyFactoryBean proxyFactoryBean = new ProxyFactoryBean() {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean isInterfaceProxied(Class<?> intf) {
                if (SpringProxy.class.equals(intf)) {
                    return true;
                }
                return super.isInterfaceProxied(intf);
            }
        };
        try {
            proxyFactoryBean.setProxyInterfaces(object.getClass().getInterfaces());
        } catch (ClassNotFoundException e) {
            LOGGER.error("set proxy interfaces error.", e);
            throw new IllegalArgumentException("set proxy interfaces error.", e);
        }
        // Opaque proxies cannot be cast to Advised, so callers cannot inspect or change their
        // advice chain.
        proxyFactoryBean.setOpaque(true);
        proxyFactoryBean.setProxyClassLoader(object.getClass().getClassLoader());
        proxyFactoryBean.setTarget(object);
        proxyFactoryBean.addAdvice(new VMTExceptionAdvice());
        proxyFactoryBean.addAdvice(this.vmtSecurityInterceptor);
        return proxyFactoryBean.getObject();
    }

    public void setServices(Map<String, Object> services) {
        this.services = services;
    }

    public void setVmtSecurityInterceptor(VMTSecurityInterceptor vmtSecurityInterceptor) {
        this.vmtSecurityInterceptor = vmtSecurityInterceptor;
    }

}
