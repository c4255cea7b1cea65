/*
 * Request structure whose single field, userID, is a BigInteger that starts null until a caller
 * sets it.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetAllEquNEByEMReq extends BaseFStruct {
    public BigInteger userID;

    public AsnGetAllEquNEByEMReq() {
    }

    public AsnGetAllEquNEByEMReq(AsnGetAllEquNEByEMReq arg) {
        this.copy(arg);
    }
}
