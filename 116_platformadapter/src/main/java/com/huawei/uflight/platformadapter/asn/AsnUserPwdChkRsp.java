/*
 * Check response with a result, a validity period and an optional parameter list.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnUserPwdChkRsp extends BaseFStruct {
    public BigInteger result;//Login status
    public BigInteger userValidTime;//Validity period
    /**
     * Optional list of AsnPara entries under tag 0; it is not created up front, so it is null
     * unless assigned.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnUserPwdChkRspSeqOf paraList;

    public AsnUserPwdChkRsp() {
    }


    public AsnUserPwdChkRsp(AsnUserPwdChkRsp src) {
        this.copy(src);
    }
}
