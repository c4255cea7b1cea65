/*
 * Groups a list of connection entries under one return code; both the return code and connectList
 * start as empty objects.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNeConnectOneRsp extends BaseFStruct {
    public AsnOneReturn oneRet = new AsnOneReturn();
    public AsnGetNeConnectList connectList = new AsnGetNeConnectList();

    public AsnGetNeConnectOneRsp() {
    }

    public AsnGetNeConnectOneRsp(AsnGetNeConnectOneRsp obj) {
        copy(obj);
    }
}
