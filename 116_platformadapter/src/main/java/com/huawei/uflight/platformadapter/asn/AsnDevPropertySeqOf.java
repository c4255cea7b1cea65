/*
 * List of AsnNodeTab entries that AsnDevProperty holds as oNodeSet; the copy constructor starts
 * empty and fills itself through copy(other).
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDevPropertySeqOf extends BaseFStructList<AsnNodeTab> {

    private static final long serialVersionUID = 3135933047754661438L;

    public AsnDevPropertySeqOf() {
        super();
    }

    public AsnDevPropertySeqOf(AsnDevPropertySeqOf other) {
        super();
        this.copy(other);
    }

}
