/*
 * List of main resource type tables, held by the shorter registration request as its optional
 * field at index 0.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.refresh.AsnResMainTypeTab;

public class AsnTopoRegisterStaticInfoReqSeqOf extends BaseFStructList<AsnResMainTypeTab> {
    private static final long serialVersionUID = -7698793906102699899L;

    public AsnTopoRegisterStaticInfoReqSeqOf() {
        super();
    }

    /**
     * Starts empty, then takes the peer's contents through the inherited copy.
     */
    public AsnTopoRegisterStaticInfoReqSeqOf(AsnTopoRegisterStaticInfoReqSeqOf peerFrom) {
        super();
        copy(peerFrom);
    }
}
