package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

/**
 * Extension point for VpwsInstance FDNs: when one is registered, VpwsInstanceFdnParser hands getFdn and getIndexMo to it
 * instead of its built-in logic.
 */
public interface IVpwsInstanceFdnParserExtPoint
{
    /**
     * getFdn and getIndexMo map between a VpwsInstance and its FDN text in opposite directions.
     */
    String getFdn(VpwsInstance mo);

    VpwsInstance getIndexMo(String fdn);
}
