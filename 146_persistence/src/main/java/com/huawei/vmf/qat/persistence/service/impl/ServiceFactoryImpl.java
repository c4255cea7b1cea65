/*
 * Hands out the device change and policy query services, creating one of each per factory and
 * returning the same objects on every call, so state such as the cached DB cache setting is
 * shared.
 */
package com.huawei.vmf.qat.persistence.service.impl;

import com.huawei.vmf.qat.persistence.service.DevChange;
import com.huawei.vmf.qat.persistence.service.PolicyQuery;
import com.huawei.vmf.qat.persistence.service.ServiceFactory;

public class ServiceFactoryImpl
implements ServiceFactory
{
    private DevChange devChange = new DevChangeImpl();
    private PolicyQuery policyQuery = new PolicyQuery1Cfg1DB();

    @Override
    public DevChange getDevChangeService()
    {
        return devChange;
    }

    @Override
    public PolicyQuery getPolicyQueryService()
    {
        return policyQuery;
    }
}
