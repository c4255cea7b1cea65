/*
 * Typed BaseFStructList of AsnSubmapTab rows, used as the oSubmapSet field of
 * AsnMapIfLoadSubmapsAck. Its copy constructor delegates to the inherited copy method.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Table of submap object entities
 *
 */
@NiClass
public class AsnMapIfLoadSubmapsAckSeqOf extends BaseFStructList<AsnSubmapTab> {

    private static final long serialVersionUID = -4145333213502987947L;

    public AsnMapIfLoadSubmapsAckSeqOf() {}

    public AsnMapIfLoadSubmapsAckSeqOf(AsnMapIfLoadSubmapsAckSeqOf arg) {
        this.copy(arg);
    }

}
