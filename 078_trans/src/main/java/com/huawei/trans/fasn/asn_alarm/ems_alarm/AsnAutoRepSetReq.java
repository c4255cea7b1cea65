/*
 * Request structure that bundles a user id, an optional progress record, the NE slots to act on
 * and a list of per-event autoRep settings.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnAutoRepSetReq extends BaseFStruct {
    public BigInteger userID;
    /**
     * Marked optional with tag class 2 and tag value 0. It has no initializer, so it stays null
     * unless set, while both list fields below start as empty lists.
     */
    @Optional(tagClass = 2, value = 0)
    public AsnAlmProgress progress;
    public AsnNESlotList brdList = new AsnNESlotList();
    public AsnEventAutoRepSeqOf autoRepList = new AsnEventAutoRepSeqOf();

    public AsnAutoRepSetReq() {
        super();
    }

    public AsnAutoRepSetReq(AsnAutoRepSetReq src) {
        super();
        copy(src);
    }
}
