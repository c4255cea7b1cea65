/*
 * Request message for creating aggregations on one neID. The AsnPTNPhyLinkAggr entries to create
 * go in plaList, which starts as an empty list, while userID and neID start null until set.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNCreatePhyLinkAggrReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNPhyLinkAggrList plaList = new AsnPTNPhyLinkAggrList();

    public AsnPTNCreatePhyLinkAggrReq() {
    }

    /**
     * Field initializers run before this body, so plaList is a fresh list when the inherited copy
     * takes its values from arg.
     */
    public AsnPTNCreatePhyLinkAggrReq(AsnPTNCreatePhyLinkAggrReq arg) {
        super.copy(arg);
    }

}
