/*
 * Supplies a generic service, chosen by deployment, plus explicit independent and integrated
 * variants.
 */
package com.huawei.vmf.qat.common.app;

public abstract interface DeploymentAdaptor<ServiceType>
{
    public abstract ServiceType getService();

    public abstract ServiceType getDependentService();

    public abstract ServiceType getIntegreteService();
}
