/*
 * Response structure with an AsnSingleReturn result created empty per instance, plus neID, the
 * ipAdd and appRoot byte arrays, and a port; the non-struct fields stay null until set or decoded.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetWNEMgrParaRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public BigInteger neID;

    public byte[] ipAdd;

    public BigInteger port;

    public byte[] appRoot;

    public AsnGetWNEMgrParaRsp() {
        super();
    }

    public AsnGetWNEMgrParaRsp(AsnGetWNEMgrParaRsp other) {
        super();
        this.copy(other);
    }

}
