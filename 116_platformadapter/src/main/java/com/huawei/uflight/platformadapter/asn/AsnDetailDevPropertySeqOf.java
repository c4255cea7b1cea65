/*
 * List of AsnNodeTab entries that AsnDetailDevProperty holds as oNodeSet; the copy constructor
 * builds an empty list and then fills it through copy(other).
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDetailDevPropertySeqOf extends BaseFStructList<AsnNodeTab> {

    private static final long serialVersionUID = 2489959295135172778L;

    public AsnDetailDevPropertySeqOf() {
        super();
    }

    public AsnDetailDevPropertySeqOf(AsnDetailDevPropertySeqOf other) {
        super();
        this.copy(other);
    }

}
