/*
 * List of resource sub-type tables, held by the shorter registration request as its optional field
 * at index 1.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResSubTypeTab;

public class AsnTopoRegisterStaticInfoReqSeqOf1 extends BaseFStructList<AsnResSubTypeTab> {
    private static final long serialVersionUID = -7018261087311783362L;

    public AsnTopoRegisterStaticInfoReqSeqOf1() {
        super();
    }

    /**
     * Starts empty, then takes the peer's contents through the inherited copy.
     */
    public AsnTopoRegisterStaticInfoReqSeqOf1(AsnTopoRegisterStaticInfoReqSeqOf1 peerFrom) {
        super();
        copy(peerFrom);
    }
}
