/*
 * Pairs a network element ID with a slot ID to address one board; both fields default to null.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNESlot extends BaseFStruct {
    public BigInteger neID; // t_Long
    public BigInteger slotID; // t_Long

    public AsnNESlot() {

    }

    public AsnNESlot(AsnNESlot in) {
        copy(in);
    }

}
