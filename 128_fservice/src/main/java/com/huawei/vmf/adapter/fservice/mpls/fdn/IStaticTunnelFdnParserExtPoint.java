/*
 * Contract for static tunnel FDN handling: tunnel to FDN and back, singly or in bulk, plus
 * building a tunnel name from ingress LSR id, tunnel id and egress LSR id.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.Collection;

public interface IStaticTunnelFdnParserExtPoint
{
    String getFdn(StaticTunnel obj);
    
    StaticTunnel getIndexMo(String fdn);
    
    String calStaticTunnelName(final String ingressLsrId, final Integer tunnelId, final String egressLsrId);

    Collection<StaticTunnel> getIndexMos(Collection<String> fdns);
}
