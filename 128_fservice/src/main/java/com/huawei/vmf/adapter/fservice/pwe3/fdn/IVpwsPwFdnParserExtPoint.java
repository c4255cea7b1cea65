package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;

/**
 * Extension point for VpwsPw FDNs: when one is registered, VpwsPwFdnParser hands getFdn and getIndexMo to it
 * instead of its built-in logic.
 */
public interface IVpwsPwFdnParserExtPoint
{
    /**
     * getFdn and getIndexMo map between a VpwsPw and its FDN text, in opposite directions.
     */
    String getFdn(VpwsPw mo);

    VpwsPw getIndexMo(String fdn);
}
