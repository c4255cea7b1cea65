package com.huawei.vmf.adapter.extendpoint.mpls.translation.asn;

/**
 * Static tunnel TE attribute rules of a device family.
 */
public interface IQAsnMplsTeAttrForStaticTunnelTranslator
{
    /**
     * Whether the device accepts "none" (255) as the LSP's EXP value.
     */
    boolean isSupportLspNone();
}
