package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;

/**
 * Extension consulted by VpwsSwitchPwFdnParser for FDNs that carry a receive label.
 */
public interface IVpwsSwitchPwFdnParserExt
{
    /**
     * Returns the switch PW named by the FDN, or null to fall back to plain field parsing.
     */
    VpwsSwitchPw getIndexMo(String fdn);
}
