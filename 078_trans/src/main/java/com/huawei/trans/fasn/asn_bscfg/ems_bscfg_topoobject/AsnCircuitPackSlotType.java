/*
 * Holds a slotID and a circuitPackType, plus a cpMode that only this struct marks as Optional. All
 * three are BigInteger and start null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 功能说明：槽位和单板类型
 */
@NiClass
public class AsnCircuitPackSlotType extends BaseFStruct {
    public BigInteger slotID;
    public BigInteger circuitPackType;
    /**
     * The Optional tag here uses value 2 with tagClass 0, while the fields in the other files use
     * tagClass 2.
     */
    @Optional(value = 2, tagClass = 0)
    public BigInteger cpMode;

    public AsnCircuitPackSlotType() {
    }

    public AsnCircuitPackSlotType(AsnCircuitPackSlotType other) {
        copy(other);
    }
}
