/*
 * Looks up a service of a generic type by its name.
 */
package com.huawei.vmf.qat.common.app;

public abstract interface ServiceAdaptor<ServiceType> {
    public abstract ServiceType getService(String serviceName);
}
