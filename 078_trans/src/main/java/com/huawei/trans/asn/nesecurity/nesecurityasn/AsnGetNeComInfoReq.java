/*
 * Asks for the communication settings of the NEs in neIDList, which starts as an empty list to be
 * filled with NE IDs.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNeComInfoReq extends BaseFStruct {
    public AsnNEIDList neIDList = new AsnNEIDList();

    public AsnGetNeComInfoReq() {
        super();
    }

    public AsnGetNeComInfoReq(AsnGetNeComInfoReq obj) {
        copy(obj);
    }
}
