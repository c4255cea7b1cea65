/*
 * Holds one per-node outcome: a byte-array node ID, a view ID and a return code. All three start
 * null because the default constructor sets nothing.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNodeReturnCode extends BaseFStruct {
    public byte[] strNodeID;
    public java.math.BigInteger iViewID;
    public java.math.BigInteger iReturnCode;

    public AsnNodeReturnCode() {
    }

    public AsnNodeReturnCode(AsnNodeReturnCode value) {
        super();
        copy(value);
    }

}
