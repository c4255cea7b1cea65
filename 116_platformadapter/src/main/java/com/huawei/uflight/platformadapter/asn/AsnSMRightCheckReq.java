/*
 * Request structure whose one field, rightList, is created empty so callers can add right entries
 * without a null check.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSMRightCheckReq extends BaseFStruct {
    public AsnSMRightCheckReqSeqOf rightList = new AsnSMRightCheckReqSeqOf();

    public AsnSMRightCheckReq() {
    }


    public AsnSMRightCheckReq(AsnSMRightCheckReq src) {
        this.copy(src);
    }
}
