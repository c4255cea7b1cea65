/*
 * List of type info entries, held by the extended registration request as its LK type field,
 * optional index 7.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnTMTypeInfo;

public class AsnTopoRegisterStaticInfoExReqSeqOf7 extends BaseFStructList<AsnTMTypeInfo> {
    private static final long serialVersionUID = 8271019449119606727L;

    public AsnTopoRegisterStaticInfoExReqSeqOf7() {
        super();
    }

    /**
     * Starts empty, then takes the peer's contents through the inherited copy.
     */
    public AsnTopoRegisterStaticInfoExReqSeqOf7(AsnTopoRegisterStaticInfoExReqSeqOf7 peerFrom) {
        super();
        copy(peerFrom);
    }
}
