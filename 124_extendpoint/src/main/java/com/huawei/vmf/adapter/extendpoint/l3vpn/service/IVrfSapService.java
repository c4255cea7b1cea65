package com.huawei.vmf.adapter.extendpoint.l3vpn.service;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;

import java.util.Collection;
import java.util.Map;

/**
 * The VRF side of the interfaces bound to VRFs (access points), registered by the L3VPN part.
 */
public interface IVrfSapService
{
    /**
     * The VRFs each interface is bound to.
     */
    Map<Interface, Collection<L3vpnInstance>> getVrfBySap(Collection<Interface> mos);

    /**
     * Records in ctx the removal of the VRF data that depends on the deleted interfaces.
     */
    void deleteVrfDatasByIfm(Collection<Interface> mos, Context ctx);

    /**
     * Records in context the removal of the data of vrf that depends on the interface ifm.
     */
    void deleteVrfDatasByVPNAndIfm(Context context, L3vpnInstance vrf, Interface ifm);
}
