/*
 * List of resource template tables, held by the extended registration request as its optional
 * field at index 4.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResTmplTab;

public class AsnTopoRegisterStaticInfoExReqSeqOf4 extends BaseFStructList<AsnResTmplTab> {
    private static final long serialVersionUID = 7386951397411823850L;

    public AsnTopoRegisterStaticInfoExReqSeqOf4() {
        super();
    }

    /**
     * Starts empty, then takes the peer's contents through the inherited copy.
     */
    public AsnTopoRegisterStaticInfoExReqSeqOf4(AsnTopoRegisterStaticInfoExReqSeqOf4 peerFrom) {
        super();
        copy(peerFrom);
    }
}
