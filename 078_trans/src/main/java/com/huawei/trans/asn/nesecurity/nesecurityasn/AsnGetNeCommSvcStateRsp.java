/*
 * Reply holding a result and a list of communication service states. This AsnSingleReturn is the
 * trans common class, and both fields start as empty objects.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNeCommSvcStateRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnOneCommSvcStateList svcStateList = new AsnOneCommSvcStateList();

    public AsnGetNeCommSvcStateRsp() {
    }

    public AsnGetNeCommSvcStateRsp(AsnGetNeCommSvcStateRsp obj) {
        copy(obj);
    }
}
