/*
 * List of type info entries, held by the extended registration request as its SN type field,
 * optional index 6.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnTMTypeInfo;

public class AsnTopoRegisterStaticInfoExReqSeqOf6 extends BaseFStructList<AsnTMTypeInfo>{
    private static final long serialVersionUID = -128302283845316418L;

    public AsnTopoRegisterStaticInfoExReqSeqOf6() {
        super();
    }

    /**
     * Starts empty, then takes the peer's contents through the inherited copy.
     */
    public AsnTopoRegisterStaticInfoExReqSeqOf6(AsnTopoRegisterStaticInfoExReqSeqOf6 peerFrom) {
        super();
        copy(peerFrom);
    }
}
