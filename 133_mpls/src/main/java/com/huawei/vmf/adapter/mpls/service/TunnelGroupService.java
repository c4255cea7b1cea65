/*
 * Binds the composite service base to PtnTunnelGroup objects and adds no behavior of its own.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;

public class TunnelGroupService extends AbstractCompositeService<PtnTunnelGroup> {
    public TunnelGroupService() {
        super(PtnTunnelGroup.class);
    }
}
