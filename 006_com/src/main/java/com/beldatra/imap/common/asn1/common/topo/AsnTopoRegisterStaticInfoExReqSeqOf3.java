/*
 * List of device-type-and-node-type tables, held by the extended registration request as its
 * optional field at index 3.
 */
package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDevTypeAndNodeTypeTab;

public class AsnTopoRegisterStaticInfoExReqSeqOf3 extends BaseFStructList<AsnDevTypeAndNodeTypeTab> {
    private static final long serialVersionUID = 5204919237814419357L;

    public AsnTopoRegisterStaticInfoExReqSeqOf3() {
        super();
    }

    /**
     * Starts empty, then takes the peer's contents through the inherited copy.
     */
    public AsnTopoRegisterStaticInfoExReqSeqOf3(AsnTopoRegisterStaticInfoExReqSeqOf3 peerFrom) {
        super();
        copy(peerFrom);
    }
}
