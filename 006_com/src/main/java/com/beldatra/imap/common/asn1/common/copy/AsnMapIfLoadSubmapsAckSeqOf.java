/*
 * Typed list of AsnSubmapTab entries, used as the submap set of AsnMapIfLoadSubmapsAck. The copy
 * constructor fills it through the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapTab;

public class AsnMapIfLoadSubmapsAckSeqOf extends BaseFStructList<AsnSubmapTab> {
    private static final long serialVersionUID = 5135083013498644801L;

    public AsnMapIfLoadSubmapsAckSeqOf() {
    }

    public AsnMapIfLoadSubmapsAckSeqOf(AsnMapIfLoadSubmapsAckSeqOf AMapIfLoadSubmapsAckSeqOf) {
        this.copy(AMapIfLoadSubmapsAckSeqOf);
    }
}
