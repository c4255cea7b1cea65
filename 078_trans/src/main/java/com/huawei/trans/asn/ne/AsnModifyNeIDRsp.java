/*
 * Returns a BigInteger nestate, null until assigned, next to an AsnSingleReturn result that is
 * created empty.
 */
package com.huawei.trans.asn.ne;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyNeIDRsp extends BaseFStruct {
    public AsnModifyNeIDRsp() {
    }

    public AsnModifyNeIDRsp(AsnModifyNeIDRsp arg) {
        copy(arg);
    }

    public BigInteger nestate;
    public AsnSingleReturn result = new AsnSingleReturn();
}
