/*
 * The whole get-all-users reply, held as a list of AsnGetAllNeUserOneRsp entries that each carry
 * their own return code; the list starts empty.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAllNeUserRsp extends BaseFStructList<AsnGetAllNeUserOneRsp> {
    private static final long serialVersionUID = -3267948918983795297L;

    public AsnGetAllNeUserRsp() {
        super();
    }

    public AsnGetAllNeUserRsp(AsnGetAllNeUserRsp obj) {
        copy(obj);
    }
}
