/*
 * List of resource sub-type tables, held by the extended registration request as its optional
 * field at index 1.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResSubTypeTab;

public class AsnTopoRegisterStaticInfoExReqSeqOf1 extends BaseFStructList<AsnResSubTypeTab> {
    private static final long serialVersionUID = 4108999956159561612L;

    public AsnTopoRegisterStaticInfoExReqSeqOf1() {
        super();
    }

    /**
     * Starts empty, then takes the peer's contents through the inherited copy.
     */
    public AsnTopoRegisterStaticInfoExReqSeqOf1(AsnTopoRegisterStaticInfoExReqSeqOf1 peerFrom) {
        super();
        copy(peerFrom);
    }
}
