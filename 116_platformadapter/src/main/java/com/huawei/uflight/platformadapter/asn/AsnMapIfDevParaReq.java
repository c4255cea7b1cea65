/*
 * Request structure carrying a numeric user identifier and a set of BigInteger device IDs. The ID
 * set is created empty on construction, while iLoginiUserID starts null until assigned.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfDevParaReq extends BaseFStruct {

    public BigInteger iLoginiUserID;

    public AsnMapIfDevParaReqSeqOf iDevIDSet = new AsnMapIfDevParaReqSeqOf();

    public AsnMapIfDevParaReq() {

    }

    public AsnMapIfDevParaReq(AsnMapIfDevParaReq arg) {
        this.copy(arg);
    }
}
