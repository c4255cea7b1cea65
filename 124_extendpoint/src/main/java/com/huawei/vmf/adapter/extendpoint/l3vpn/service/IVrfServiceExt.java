/*
 * Declares one void hook taking SR-TE tunnels plus two maps: each tunnel to its deployed objects,
 * and string keys to tunnels.
 */
package com.huawei.vmf.adapter.extendpoint.l3vpn.service;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;

import java.util.Collection;
import java.util.Map;

public interface IVrfServiceExt {

    void processPeerTunnelBySrTeTunnel(Collection<SrTeTunnel> srTeList,
            Map<SrTeTunnel, Collection<VmfMO>> srTeTunnelDeployResult, Map<String, SrTeTunnel> fdnSrTeTunnelMap);
    
    
    
}
