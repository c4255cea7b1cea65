/*
 * Typed BaseFStructList of AsnPara name/value pairs, used as the optional paraList of
 * AsnNotifySecuChange. The copy constructor delegates to the inherited copy method.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Sequence of struct
 *
 */
@NiClass
public class AsnNotifySecuChangeSeqOf1 extends BaseFStructList<AsnPara> {

    private static final long serialVersionUID = 5070311730420544193L;

    public AsnNotifySecuChangeSeqOf1() {
        super();
    }

    /**
     * @param arg
     */
    public AsnNotifySecuChangeSeqOf1(AsnNotifySecuChangeSeqOf1 arg) {
        this.copy(arg);
    }

}
