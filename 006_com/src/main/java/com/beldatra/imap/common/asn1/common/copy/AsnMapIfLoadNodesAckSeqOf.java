/*
 * Typed list of AsnNodeTab entries, used as the node set of AsnMapIfLoadNodesAck. The second
 * constructor fills a new list through the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeTab;

public class AsnMapIfLoadNodesAckSeqOf extends BaseFStructList<AsnNodeTab> {
    private static final long serialVersionUID = 8819514102169405614L;

    public AsnMapIfLoadNodesAckSeqOf() {
    }

    public AsnMapIfLoadNodesAckSeqOf(AsnMapIfLoadNodesAckSeqOf AMapIfLoadNodesAckSeqOf) {
        this.copy(AMapIfLoadNodesAckSeqOf);
    }
}
