/*
 * Requests user info from one NE, naming the NE by ulNeId and the users in listNeUser.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetAllNeUserInfoOneReq extends BaseFStruct {
    public BigInteger ulNeId;

    public AsnReqNeUserInfoList listNeUser = new AsnReqNeUserInfoList();

    public AsnGetAllNeUserInfoOneReq() {
    }

    public AsnGetAllNeUserInfoOneReq(AsnGetAllNeUserInfoOneReq obj) {
        copy(obj);
    }

    /**
     * Narrows ulNeId with intValue, which keeps only the low 32 bits, so 4294967301 gives 5. A
     * null ulNeId throws NullPointerException.
     */
    public int getNEID() {
        return ulNeId.intValue();
    }
}
