/*
 * Binds the generic composite service to the Ring class through the constructor; all create,
 * modify, delete and check handling is inherited unchanged.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;

/**
 * Ring类不需要进行业务处理，只需要创建一个业务类，继承AbstractCompositeService即可。
 */
public class RingService extends AbstractCompositeService<Ring>
{
    public RingService()
    {
        super(Ring.class);
    }
}
