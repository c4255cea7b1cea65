/*
 * Response structure with a numeric result, a totalNE count and an equNE byte payload; all start
 * null, and nothing here ties totalNE to equNE's length.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetAllEquNEByEMRsp extends BaseFStruct {
    public BigInteger result;
    public BigInteger totalNE;
    public byte[] equNE;

    public AsnGetAllEquNEByEMRsp() {
    }

    public AsnGetAllEquNEByEMRsp(AsnGetAllEquNEByEMRsp arg) {
        this.copy(arg);
    }
}
