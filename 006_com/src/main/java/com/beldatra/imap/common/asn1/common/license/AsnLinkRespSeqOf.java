/*
 * List of AsnLinkReturnCode entries that holds the per-link results inside AsnLinkResp.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnLinkRespSeqOf extends BaseFStructList<AsnLinkReturnCode> {
    
    private static final long serialVersionUID = -2279738114472445699L;
    
    public AsnLinkRespSeqOf() {
    }
    
    /**
     * Copy constructor that fills this list from __val.
     */
    public AsnLinkRespSeqOf(final AsnLinkRespSeqOf __val) {
        copy(__val);
    }
}
