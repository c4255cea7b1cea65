/*
 * List of per-object status entries; despite its request-like name, it is a list rather than a
 * structure with fields.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnTopoStatusInfoReq extends BaseFStructList<AsnTopoStatusInfo>{
    private static final long serialVersionUID = -3691460986858829050L;

    public AsnTopoStatusInfoReq() {
        super();
    }

    /**
     * Starts empty, then takes the peer's entries through the inherited copy.
     */
    public AsnTopoStatusInfoReq(AsnTopoStatusInfoReq peerFrom) {
        super();
        copy(peerFrom);
    }
}
