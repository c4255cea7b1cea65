/*
 * Response structure for the right check, carrying one integer result.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSMRightCheckRsp extends BaseFStruct {
    /**
     * Starts null; nothing in this class assigns it.
     */
    public BigInteger result;  //Right bit of enumerated value

    public AsnSMRightCheckRsp() {
    }


    public AsnSMRightCheckRsp(AsnSMRightCheckRsp src) {
        this.copy(src);
    }
}
