/*
 * Typed list of AsnSubmapTypeTab entries, serving as the submap-type set of
 * AsnMapIfLoadSubmapTypesAck. The copy constructor fills the new list through the inherited copy
 * method.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapTypeTab;

public class AsnMapIfLoadSubmapTypesAckSeqOf extends BaseFStructList<AsnSubmapTypeTab> {
    private static final long serialVersionUID = 7483531160682023767L;

    public AsnMapIfLoadSubmapTypesAckSeqOf() {
    }

    public AsnMapIfLoadSubmapTypesAckSeqOf(AsnMapIfLoadSubmapTypesAckSeqOf AMapIfLoadSubmapTypesAckSeqOf) {
        this.copy(AMapIfLoadSubmapTypesAckSeqOf);
    }
}
