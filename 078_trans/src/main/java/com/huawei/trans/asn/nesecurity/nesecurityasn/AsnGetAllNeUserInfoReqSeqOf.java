/*
 * Sequence of AsnGetAllNeUserInfoOneReq entries, held by AsnGetAllNeUserInfoReq as
 * allNeUserInfoOneReq. The copy constructor fills it through the inherited copy.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAllNeUserInfoReqSeqOf extends BaseFStructList<AsnGetAllNeUserInfoOneReq> {
    private static final long serialVersionUID = 2412426765712617667L;

    public AsnGetAllNeUserInfoReqSeqOf() {
        super();
    }

    public AsnGetAllNeUserInfoReqSeqOf(AsnGetAllNeUserInfoReqSeqOf obj) {
        copy(obj);
    }
}
