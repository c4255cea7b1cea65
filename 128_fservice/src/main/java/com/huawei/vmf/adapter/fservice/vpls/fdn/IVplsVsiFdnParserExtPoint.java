package com.huawei.vmf.adapter.fservice.vpls.fdn;

import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;

/**
 * Extension point for VplsInstance FDNs: when one is registered, VplsVsiFdnParser hands getFdn and getIndexMo to it
 * instead of its built-in logic.
 */
public interface IVplsVsiFdnParserExtPoint
{
    String getFdn(VplsInstance mo);

    /**
     * The result is expected to carry the VSI's devID, vrID and instance name.
     */
    VplsInstance getIndexMo(String fdn);
}
