package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;

/**
 * Extension point for VpwsSwitchPw FDNs: when one is registered, VpwsSwitchPwFdnParser hands getFdn and getIndexMo to it
 * instead of its built-in logic.
 */
public interface IVpwsSwitchPwFdnParserExtPoint
{
    /**
     * getFdn and getIndexMo map between a VpwsSwitchPw and its FDN text in opposite directions.
     */
    String getFdn(VpwsSwitchPw mo);

    VpwsSwitchPw getIndexMo(String fdn);
}
