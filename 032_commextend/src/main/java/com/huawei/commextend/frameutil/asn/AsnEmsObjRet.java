/*
 * One result entry: strObjID and strParentObjID as raw bytes and iRet as a number, collected into
 * AsnEmsLstObjRet lists.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmsObjRet extends BaseFStruct {
    public byte[] strObjID;
    public byte[] strParentObjID;
    public BigInteger iRet;

    public AsnEmsObjRet() {
    }

    public AsnEmsObjRet(AsnEmsObjRet arg) {
        this.copy(arg);
    }
}
