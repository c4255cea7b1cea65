package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;

/**
 * Extension point for VpwsSwitchInstance FDNs: when one is registered, VpwsSwitchInstanceFdnParser hands getFdn and getIndexMo to it
 * instead of its built-in logic.
 */
public interface IVpwsSwitchInstanceFdnParserExtPoint
{
    /**
     * getFdn and getIndexMo map between a VpwsSwitchInstance and its FDN text in opposite
     * directions.
     */
    String getFdn(VpwsSwitchInstance mo);

    VpwsSwitchInstance getIndexMo(String fdn);
}
