/*
 * Returns NE communication settings together with an error code. Both start as empty objects, and
 * the AsnSingleReturn here is the network asnutil class.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNeComInfoRsp extends BaseFStruct {
    public AsnGetNeComInfoList neComInfoList = new AsnGetNeComInfoList();
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnGetNeComInfoRsp() {
        super();
    }

    public AsnGetNeComInfoRsp(AsnGetNeComInfoRsp obj) {
        copy(obj);
    }
}
