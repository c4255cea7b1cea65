package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

/**
 * Sends the slice settings of tunnels to their devices through the default configuration flow.
 */
public class SetStaticTunnelSliceCompositeService<T extends VmfMO> extends DefaultCompositeService<T>
{
    /**
     * moClass picks the MO type the default flow handles; this class adds no behaviour.
     */
    public SetStaticTunnelSliceCompositeService(Class<T> moClass)
    {
        super(moClass);
    }
}
