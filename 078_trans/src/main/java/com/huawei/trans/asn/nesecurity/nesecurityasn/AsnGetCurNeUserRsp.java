/*
 * List of AsnGetCurNeUserOneRet results, each carrying its own return code. The list starts empty
 * and the copy constructor fills it from another list.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetCurNeUserRsp extends BaseFStructList<AsnGetCurNeUserOneRet> {
    private static final long serialVersionUID = -2956358198801438946L;

    public AsnGetCurNeUserRsp() {
        super();
    }

    public AsnGetCurNeUserRsp(AsnGetCurNeUserRsp obj) {
        copy(obj);
    }
}
