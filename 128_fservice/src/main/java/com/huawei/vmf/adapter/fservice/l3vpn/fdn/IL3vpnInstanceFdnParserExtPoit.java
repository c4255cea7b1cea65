package com.huawei.vmf.adapter.fservice.l3vpn.fdn;

import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;

/**
 * Extension point for L3vpnInstance FDNs: when one is registered, L3vpnInstanceFdnParser hands getFdn and getIndexMo to it
 * instead of its built-in logic.
 */
public interface IL3vpnInstanceFdnParserExtPoit
{
    /**
     * getFdn and getIndexMo map between an L3vpnInstance and its FDN text in opposite directions.
     */
    String getFdn(L3vpnInstance mo);

    L3vpnInstance getIndexMo(String fdn);
}
