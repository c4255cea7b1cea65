/*
 * Request structure for setting alarm severities: a user id, optional progress, the target board
 * slots and per-event severity entries.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnSeveritySetReq extends BaseFStruct {
    public BigInteger userID;
    /**
     * Optional member with tag class 2 and tag value 0. It has no initializer, so it is null
     * unless set, while both list fields below start as empty lists.
     */
    @Optional(tagClass = 2, value = 0)
    public AsnAlmProgress progress;
    public AsnNESlotList brdList = new AsnNESlotList();
    public AsnEventSeveritySeqOf severityList = new AsnEventSeveritySeqOf();

    public AsnSeveritySetReq() {
        super();
    }

    public AsnSeveritySetReq(AsnSeveritySetReq src) {
        super();
        copy(src);
    }
}
