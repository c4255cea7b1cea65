/*
 * Request structure whose only field is userID, a BigInteger that starts null.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNullReq extends BaseFStruct {
    public BigInteger userID;

    public AsnNullReq() {
    }

    public AsnNullReq(AsnNullReq arg) {
        this.copy(arg);
    }
}
