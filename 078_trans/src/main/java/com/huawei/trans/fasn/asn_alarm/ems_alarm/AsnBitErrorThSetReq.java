/*
 * Request structure for writing bit-error thresholds: a user id, optional progress, the target
 * board slots and the per-port threshold entries to apply.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnBitErrorThSetReq extends BaseFStruct {
    public BigInteger userID;
    /**
     * Optional member with tag class 2 and tag value 0. It is null by default, while the two list
     * fields start empty.
     */
    @Optional(tagClass = 2, value = 0)
    public AsnAlmProgress progress;
    public AsnNESlotList brdList = new AsnNESlotList();
    public AsnPortBitErrorThSeqOf thresholdList = new AsnPortBitErrorThSeqOf();

    public AsnBitErrorThSetReq() {
        super();
    }

    public AsnBitErrorThSetReq(AsnBitErrorThSetReq src) {
        super();
        copy(src);
    }
}
