/*
 * A lookup service that returns VmfMO collections keyed by tunnel, with one method each for
 * static, RSVP-TE and SR-TE tunnels.
 */
package com.huawei.vmf.adapter.extendpoint.pwe3.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.Collection;
import java.util.Map;

public interface IVpwsByTnlService {
    /**
     * Results are keyed by the tunnel objects themselves, so lookups depend on their equals and
     * hashCode.
     */
    Map<StaticTunnel,Collection<VmfMO>> getVpwsByTunnelKey(Collection<StaticTunnel> staticTunnels) throws VMFException;

    /**
     * isNqa is a boxed Boolean, so null is a legal argument, and how it is treated rests with the
     * implementation.
     */
    Map<RsvpTeTunnel, Collection<VmfMO>> getVpwsByRsvpTeTunnelKey(Collection<RsvpTeTunnel> rsvpTeTunnels, Boolean isNqa) throws VMFException;

    Map<SrTeTunnel, Collection<VmfMO>> getVpwsBySrTeTunnelKey(Collection<SrTeTunnel> srTeTunnels, Boolean isNqa) throws VMFException;
}
