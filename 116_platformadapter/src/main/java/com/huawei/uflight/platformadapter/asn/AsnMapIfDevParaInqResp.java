/*
 * Response structure that pairs a numeric result code with a list of AsnDevSnmpPara entries. The
 * list field is created empty at construction, so it is never null on a new instance.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfDevParaInqResp extends BaseFStruct {

    public BigInteger iResult;
    public AsnMapIfDevParaInqRespSeqOf oSnmpPara = new AsnMapIfDevParaInqRespSeqOf();

    public AsnMapIfDevParaInqResp() {

    }

    public AsnMapIfDevParaInqResp(AsnMapIfDevParaInqResp arg) {
        this.copy(arg);
    }
}
