/*
 * Request structure for reading bit-error thresholds: a user id, optional progress, a query type
 * and the board slots to query.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnBitErrorThGetReq extends BaseFStruct {
    public BigInteger userID;
    @Optional(tagClass = 2, value = 0)
    public AsnAlmProgress progress;
    /**
     * The no-argument AsnQryTypeEnum constructor leaves value at 0, which matches none of the four
     * constants defined there. A query kind therefore has to be assigned explicitly.
     */
    public AsnQryTypeEnum qryType = new AsnQryTypeEnum();
    public AsnNESlotList brdList = new AsnNESlotList();

    public AsnBitErrorThGetReq() {
        super();
    }

    public AsnBitErrorThGetReq(AsnBitErrorThGetReq src) {
        super();
        copy(src);
    }
}
