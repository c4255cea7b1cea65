/*
 * List of main resource type tables, held by the extended registration request as its optional
 * field at index 0.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.refresh.AsnResMainTypeTab;

public class AsnTopoRegisterStaticInfoExReqSeqOf extends BaseFStructList<AsnResMainTypeTab> {
    private static final long serialVersionUID = 4993378566585518563L;

    public AsnTopoRegisterStaticInfoExReqSeqOf() {
        super();
    }

    /**
     * Starts empty, then takes the peer's contents through the inherited copy.
     */
    public AsnTopoRegisterStaticInfoExReqSeqOf(AsnTopoRegisterStaticInfoExReqSeqOf peerFrom) {
        super();
        copy(peerFrom);
    }
}
