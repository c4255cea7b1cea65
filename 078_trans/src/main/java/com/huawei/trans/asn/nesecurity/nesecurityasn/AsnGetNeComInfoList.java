/*
 * Typed list of AsnGetNeComInfo entries, held by AsnGetNeComInfoRsp as neComInfoList. The
 * no-argument constructor leaves it empty.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNeComInfoList extends BaseFStructList<AsnGetNeComInfo> {
    private static final long serialVersionUID = 5739558260695953402L;

    public AsnGetNeComInfoList() {
        super();
    }

    public AsnGetNeComInfoList(AsnGetNeComInfoList obj) {
        copy(obj);
    }
}
