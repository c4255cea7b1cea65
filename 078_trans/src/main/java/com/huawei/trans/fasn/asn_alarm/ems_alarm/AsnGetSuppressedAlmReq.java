/*
 * Request structure for the suppressed-alarm query: a user id, optional progress, a query type and
 * the NE identifiers to query.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetSuppressedAlmReq extends BaseFStruct {
    public BigInteger userID;
    @Optional(tagClass = 2, value = 0)
    public AsnAlmProgress progress;
    /**
     * Starts with value 0, which matches none of the AsnQryTypeEnum constants (1 to 4). One must
     * be assigned to choose the query kind.
     */
    public AsnQryTypeEnum qryType = new AsnQryTypeEnum();
    public AsnNEIDList neList = new AsnNEIDList();

    public AsnGetSuppressedAlmReq() {
        super();
    }

    public AsnGetSuppressedAlmReq(AsnGetSuppressedAlmReq src) {
        super();
        copy(src);
    }
}
