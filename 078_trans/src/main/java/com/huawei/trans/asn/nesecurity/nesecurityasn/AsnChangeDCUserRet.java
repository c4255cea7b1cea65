/*
 * Pairs one NE ID with its single-return result for a DC user change. result starts as an empty
 * object and neID starts null.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnChangeDCUserRet extends BaseFStruct {
    public BigInteger neID;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnChangeDCUserRet() {
    }

    public AsnChangeDCUserRet(AsnChangeDCUserRet obj) {
        copy(obj);
    }
}
