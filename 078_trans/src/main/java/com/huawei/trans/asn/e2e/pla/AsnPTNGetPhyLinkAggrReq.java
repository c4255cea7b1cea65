/*
 * Request to read aggregations, shaped like AsnPTNDeletePhyLinkAggrReq: userID, neID and an
 * AsnPTNPlaIdList of BigInteger IDs selecting the entries.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNGetPhyLinkAggrReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNPlaIdList idList = new AsnPTNPlaIdList();

    public AsnPTNGetPhyLinkAggrReq() {
    }

    public AsnPTNGetPhyLinkAggrReq(AsnPTNGetPhyLinkAggrReq arg) {
        super.copy(arg);
    }

}
