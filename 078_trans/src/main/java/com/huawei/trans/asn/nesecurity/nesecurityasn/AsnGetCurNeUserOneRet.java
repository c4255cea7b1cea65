/*
 * Reports the current NE user: a return code, the user name bytes, and whether that user is logged
 * in, which defaults to false.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetCurNeUserOneRet extends BaseFStruct {
    public AsnOneReturn oneRet = new AsnOneReturn();
    public byte[] neUser;
    public boolean isLogined;

    public AsnGetCurNeUserOneRet() {
    }

    public AsnGetCurNeUserOneRet(AsnGetCurNeUserOneRet obj) {
        copy(obj);
    }
}
