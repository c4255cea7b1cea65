/*
 * List of AsnGetNeConnectOneRet connection entries, held by AsnGetNeConnectOneRsp as connectList;
 * it starts empty.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNeConnectList extends BaseFStructList<AsnGetNeConnectOneRet> {
    /**
     * Fixed serial ID; changing it breaks deserialization of lists that were serialized earlier.
     */
    private static final long serialVersionUID = 8384615406569604496L;

    public AsnGetNeConnectList() {
        super();
    }

    public AsnGetNeConnectList(AsnGetNeConnectList obj) {
        copy(obj);
    }
}
