/*
 * Typed BaseFStructList of AsnNodeTab rows, used as the oNodeSet field of AsnMapIfLoadNodesAck.
 * Its copy constructor delegates to the inherited copy method.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Table of topology object entities
 *
 */
@NiClass
public class AsnMapIfLoadNodesAckSeqOf extends BaseFStructList<AsnNodeTab> {

    private static final long serialVersionUID = -5162263229673746517L;

    public AsnMapIfLoadNodesAckSeqOf() {}

    public AsnMapIfLoadNodesAckSeqOf(AsnMapIfLoadNodesAckSeqOf arg) {
        this.copy(arg);
    }
}
