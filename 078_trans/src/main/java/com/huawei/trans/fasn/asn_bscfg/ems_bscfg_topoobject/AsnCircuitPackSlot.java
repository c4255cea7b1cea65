/*
 * Pairs a neID with a slotID, both BigInteger and null until set. The copy constructor passes its
 * argument to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能说明：网元ID和槽位
 */
@NiClass
public class AsnCircuitPackSlot extends BaseFStruct {
    public BigInteger neID;
    public BigInteger slotID;

    public AsnCircuitPackSlot() {
    }

    public AsnCircuitPackSlot(AsnCircuitPackSlot other) {
        copy(other);
    }
}
