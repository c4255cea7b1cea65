/*
 * Request to delete aggregations by ID: idList is a list of bare BigInteger IDs rather than full
 * AsnPTNPhyLinkAggr entries, and userID and neID start null.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNDeletePhyLinkAggrReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNPlaIdList idList = new AsnPTNPlaIdList();

    public AsnPTNDeletePhyLinkAggrReq() {
    }

    public AsnPTNDeletePhyLinkAggrReq(AsnPTNDeletePhyLinkAggrReq arg) {
        super.copy(arg);
    }

}
