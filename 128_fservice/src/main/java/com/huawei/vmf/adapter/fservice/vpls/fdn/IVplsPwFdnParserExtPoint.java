package com.huawei.vmf.adapter.fservice.vpls.fdn;

import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

/**
 * Extension point for VplsLdpPw FDNs: when one is registered, VplsPwFdnParser hands getFdn and getIndexMo to it
 * instead of its built-in logic.
 */
public interface IVplsPwFdnParserExtPoint
{
    String getFdn(VplsLdpPw mo);

    /**
     * VplsService reads devID, vrID, instance name, PW ID and peer IP from the result.
     */
    VplsLdpPw getIndexMo(String fdn);
}
