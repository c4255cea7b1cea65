/*
 * Typed list of AsnRelation entries, used as the optional relation list of
 * AsnDistinguishedResource. The copy constructor fills it through the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.refresh.AsnRelation;

public class AsnDistinguishedResourceSeqOf extends BaseFStructList<AsnRelation> {
    private static final long serialVersionUID = -5656638277912854363L;

    public AsnDistinguishedResourceSeqOf() {
    }

    public AsnDistinguishedResourceSeqOf(AsnDistinguishedResourceSeqOf ADistinguishResRelationSeq) {
        this.copy(ADistinguishResRelationSeq);
    }
}
