package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;

import java.util.Collection;

/**
 * Extension consulted by VpwsPwFdnParser for label-based PWs and backup PWs.
 */
public interface IVpwsPwFdnParserExt
{
    /**
     * Returns the PWs that share the given PW's key; two of them mean the peer IP must go into the FDN.
     */
    Collection<VpwsPw> getFdnExt(VpwsPw mo);

    /**
     * Returns the PW named by an FDN that carries a receive label, or null.
     */
    VpwsPw getIndexMo(String fdn);

    /**
     * Returns a PW whose labels can be exposed for an FDN without a receive label, or null.
     */
    VpwsPw getIndexMoExt(String fdn);
}
