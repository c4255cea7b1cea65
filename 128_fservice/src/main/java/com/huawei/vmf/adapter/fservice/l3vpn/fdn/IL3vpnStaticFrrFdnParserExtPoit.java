package com.huawei.vmf.adapter.fservice.l3vpn.fdn;

import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;

/**
 * Extension point for StaticFrr FDNs: when one is registered, L3vpnStaticFrrFdnParser hands getFdn and getIndexMo to it
 * instead of its built-in logic.
 */
public interface IL3vpnStaticFrrFdnParserExtPoit
{
    /**
     * getFdn and getIndexMo map between a StaticFrr and its FDN text in opposite directions.
     */
    String getFdn(StaticFrr mo);

    StaticFrr getIndexMo(String fdn);
}
