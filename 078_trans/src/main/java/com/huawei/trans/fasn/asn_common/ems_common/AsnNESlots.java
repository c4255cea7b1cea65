/*
 * Groups several slots under one network element: a single neID with an AsnSlotIDList that starts
 * empty instead of null.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNESlots extends BaseFStruct {
    public BigInteger neID;
    public AsnSlotIDList slotIDList = new AsnSlotIDList();

    public AsnNESlots() {

    }

    public AsnNESlots(AsnNESlots in) {
        copy(in);
    }
}
