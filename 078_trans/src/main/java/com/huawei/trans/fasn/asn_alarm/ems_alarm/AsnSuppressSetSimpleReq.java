/*
 * Request structure for setting alarm suppression: a user id, optional progress, the target board
 * slots and per-event suppress entries. It reuses the same AsnEventSuppressSeqOf type that
 * AsnFBSuppressStru nests.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnSuppressSetSimpleReq extends BaseFStruct {
    public BigInteger userID;
    /**
     * Optional member with tag class 2 and tag value 0. It has no initializer, so it is null
     * unless set, while brdList and suppressList start as empty lists.
     */
    @Optional(tagClass = 2, value = 0)
    public AsnAlmProgress progress;
    public AsnNESlotList brdList = new AsnNESlotList();
    public AsnEventSuppressSeqOf suppressList = new AsnEventSuppressSeqOf();

    public AsnSuppressSetSimpleReq() {
        super();
    }

    public AsnSuppressSetSimpleReq(AsnSuppressSetSimpleReq src) {
        super();
        copy(src);
    }
}
