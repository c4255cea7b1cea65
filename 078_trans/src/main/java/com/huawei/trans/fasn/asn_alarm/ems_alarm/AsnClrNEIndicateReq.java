/*
 * Request structure carrying a user id, an optional progress record and a list of NE identifiers.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnClrNEIndicateReq extends BaseFStruct {
    public BigInteger userID;
    @Optional(tagClass = 2, value = 0)
    public AsnAlmProgress progress;
    /**
     * Uses AsnIntList for the NE list, whereas AsnGetSuppressedAlmReq uses AsnNEIDList for its
     * neList. It starts empty, not null.
     */
    public AsnIntList neList = new AsnIntList();

    public AsnClrNEIndicateReq() {
        super();
    }

    public AsnClrNEIndicateReq(AsnClrNEIndicateReq src) {
        super();
        copy(src);
    }
}
