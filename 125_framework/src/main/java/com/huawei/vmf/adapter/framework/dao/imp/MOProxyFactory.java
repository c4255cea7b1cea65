/*
 * Singleton that turns a VmfMO into a MOProxy copy and returns that copy; any other object, or
 * null, comes back unchanged.
 */
package com.huawei.vmf.adapter.framework.dao.imp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * mo代理对象工厂
 */
public class MOProxyFactory {

    private static final MOProxyFactory INSTANCE = new MOProxyFactory();

    private static final Logger LOGGER = LoggerFactory.getLogger(MOProxyFactory.class);

    private MOProxyFactory() {
    }

    public static MOProxyFactory getInstance() {
        return INSTANCE;
    }

    public Object getProxy(Object mo, Collection<String> keysProperties, Collection<String> properties) {
        if (null != mo && (mo instanceof VmfMO)) {
            try {
                MOProxy proxy = new MOProxy((VmfMO) mo, keysProperties, properties);
                return proxy.getProxyObject();
            } catch (InstantiationException e) {
                LOGGER.error("getProxy " + mo.getClass(), e);
            } catch (IllegalAccessException e) {
                LOGGER.error("getProxy " + mo.getClass(), e);
            }
            // If the copy cannot be created, the failure is logged and the original object is
            // returned, so callers get the original rather than an exception.
            return mo;
        }
        return mo;
    }

}
