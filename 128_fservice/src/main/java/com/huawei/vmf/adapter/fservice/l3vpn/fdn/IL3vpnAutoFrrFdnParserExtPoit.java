package com.huawei.vmf.adapter.fservice.l3vpn.fdn;

import com.huawei.vmf.adapter.fservice.l3vpn.model.AutoFrr;

/**
 * Extension point for AutoFrr FDNs: when one is registered, L3vpnAutoFrrFdnParser hands getFdn and getIndexMo to it
 * instead of its built-in logic.
 */
public interface IL3vpnAutoFrrFdnParserExtPoit
{
    /**
     * getFdn and getIndexMo map between an AutoFrr and its FDN text in opposite directions.
     */
    String getFdn(AutoFrr mo);

    AutoFrr getIndexMo(String fdn);
}
