/*
 * Full connection query reply, held as a list of AsnGetNeConnectOneRsp entries that each have
 * their own return code and connection list.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNeConnectRsp extends BaseFStructList<AsnGetNeConnectOneRsp> {
    private static final long serialVersionUID = -6686521135323763482L;

    public AsnGetNeConnectRsp() {
        super();
    }

    public AsnGetNeConnectRsp(AsnGetNeConnectRsp obj) {
        copy(obj);
    }
}
