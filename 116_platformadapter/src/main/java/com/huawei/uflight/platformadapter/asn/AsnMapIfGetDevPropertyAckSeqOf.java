/*
 * Typed BaseFStructList of AsnDetailDevProperty elements, backing the oDevPropertySet field of
 * AsnMapIfGetDevPropertyAck. Its copy constructor delegates to the inherited copy method.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Device info set
 *
 */
@NiClass
public class AsnMapIfGetDevPropertyAckSeqOf extends BaseFStructList<AsnDetailDevProperty> {

    private static final long serialVersionUID = 1837220512449515994L;

    public AsnMapIfGetDevPropertyAckSeqOf() {}

    public AsnMapIfGetDevPropertyAckSeqOf(AsnMapIfGetDevPropertyAckSeqOf arg) {
        this.copy(arg);
    }
}
