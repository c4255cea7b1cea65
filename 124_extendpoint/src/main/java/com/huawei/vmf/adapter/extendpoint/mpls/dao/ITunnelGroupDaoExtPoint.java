package com.huawei.vmf.adapter.extendpoint.mpls.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Map;

/**
 * Tunnel group data access of the devices whose tunnels carry termination point data.
 */
public interface ITunnelGroupDaoExtPoint
{
    /**
     * The termination point objects of each tunnel, keyed by tunnel FDN.
     */
    Map<String, Collection<? extends VmfMO>> getTunnelTpInfo(Collection<String> tunnelFdns) throws VMFException;
}
