/*
 * Pairs a return code with a list of per-node results. The list is created up front, but
 * iReturnCode starts null.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNodeResp extends BaseFStruct {
    public java.math.BigInteger iReturnCode;
    public AsnNodeRespSeqOf lstResult;

    public AsnNodeResp() {
        lstResult = new AsnNodeRespSeqOf();
    }

    public AsnNodeResp(AsnNodeResp value) {
        // this() runs first so that lstResult exists before copy fills this instance from value.
        this();
        copy(value);
    }
}
