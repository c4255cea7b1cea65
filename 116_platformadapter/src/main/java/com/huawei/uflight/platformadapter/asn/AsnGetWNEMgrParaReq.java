/*
 * Request structure with two BigInteger fields, userID and neID, both null until set; the copy
 * constructor copies them from another instance through copy(other).
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetWNEMgrParaReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger neID;

    public AsnGetWNEMgrParaReq() {
        super();
    }

    public AsnGetWNEMgrParaReq(AsnGetWNEMgrParaReq other) {
        super();
        this.copy(other);
    }

}
