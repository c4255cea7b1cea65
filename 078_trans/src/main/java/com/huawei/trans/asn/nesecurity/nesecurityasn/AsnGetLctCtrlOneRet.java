/*
 * Carries one return code and an isAllow flag for the Lct control query. isAllow is a primitive
 * boolean, so an unset value reads as false.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetLctCtrlOneRet extends BaseFStruct {
    public AsnOneReturn oneRet = new AsnOneReturn();
    public boolean isAllow;

    public AsnGetLctCtrlOneRet() {
    }

    public AsnGetLctCtrlOneRet(AsnGetLctCtrlOneRet obj) {
        copy(obj);
    }
}
