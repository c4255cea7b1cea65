package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.vmf.adapter.fservice.pwe3.model.PwTemplate;

/**
 * Extension point for PwTemplate FDNs: when one is registered, PwTemplateFdnParser hands getFdn and getIndexMo to it
 * instead of its built-in logic.
 */
public interface IPwTemplateFdnParserExtPoint
{
    /**
     * getFdn and getIndexMo map between a PwTemplate and its FDN text in opposite directions.
     */
    String getFdn(PwTemplate mo);

    PwTemplate getIndexMo(String fdn);
}
