/*
 * Answers one per-NE user info request with a return code and a list of user info. Both are
 * created empty, so neither field starts null.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAllNeUserInfoOneRsp extends BaseFStruct {
    public AsnOneReturn oneRet = new AsnOneReturn();

    public AsnLisOneInfoRsp listNeUserInfo = new AsnLisOneInfoRsp();

    public AsnGetAllNeUserInfoOneRsp() {
    }

    public AsnGetAllNeUserInfoOneRsp(AsnGetAllNeUserInfoOneRsp obj) {
        copy(obj);
    }
}
