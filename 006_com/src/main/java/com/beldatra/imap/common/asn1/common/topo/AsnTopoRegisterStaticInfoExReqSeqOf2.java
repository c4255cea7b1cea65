/*
 * List of node type tables, held by the extended registration request as its node type field,
 * optional index 2.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnTMNodeTypeTab;

public class AsnTopoRegisterStaticInfoExReqSeqOf2 extends BaseFStructList<AsnTMNodeTypeTab>{
    private static final long serialVersionUID = -8015553632696575797L;

    public AsnTopoRegisterStaticInfoExReqSeqOf2() {
        super();
    }

    /**
     * Starts empty, then takes the peer's contents through the inherited copy.
     */
    public AsnTopoRegisterStaticInfoExReqSeqOf2(AsnTopoRegisterStaticInfoExReqSeqOf2 peerFrom) {
        super();
        copy(peerFrom);
    }
}
