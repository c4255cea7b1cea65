package com.huawei.vmf.adapter.extendpoint.l3vpn.common;

import com.huawei.vmf.adapter.fservice.dhcpv6.service.IDhcpv6Service;

/**
 * Services the L3VPN part takes from a device family when it is registered.
 */
public interface IUtility
{
    /**
     * The DHCPv6 service, or null where there is none.
     */
    IDhcpv6Service getDhcpV6Service();
}
