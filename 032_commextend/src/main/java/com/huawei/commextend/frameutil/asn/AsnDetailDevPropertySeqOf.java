/*
 * Ordered list of AsnNodeTab entries, held by AsnDetailDevProperty as oNodeSet; the copy
 * constructor fills the new list from arg through copy.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDetailDevPropertySeqOf extends BaseFStructList<AsnNodeTab> {
    private static final long serialVersionUID = 5905430101396973190L;

    public AsnDetailDevPropertySeqOf() {
    }

    public AsnDetailDevPropertySeqOf(AsnDetailDevPropertySeqOf arg) {
        this.copy(arg);
    }
}
