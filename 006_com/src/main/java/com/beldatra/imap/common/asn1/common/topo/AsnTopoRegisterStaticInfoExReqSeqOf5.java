/*
 * List of type info entries, held by the extended registration request as its NE type field,
 * optional index 5.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnTMTypeInfo;

public class AsnTopoRegisterStaticInfoExReqSeqOf5 extends BaseFStructList<AsnTMTypeInfo> {
    private static final long serialVersionUID = -5372589884334556769L;

    public AsnTopoRegisterStaticInfoExReqSeqOf5() {
        super();
    }

    /**
     * Starts empty, then takes the peer's contents through the inherited copy.
     */
    public AsnTopoRegisterStaticInfoExReqSeqOf5(AsnTopoRegisterStaticInfoExReqSeqOf5 peerFrom) {
        super();
        copy(peerFrom);
    }
}
