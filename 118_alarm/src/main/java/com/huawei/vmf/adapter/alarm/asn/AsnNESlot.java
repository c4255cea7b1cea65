/*
 * Board identifier made of an NE id and a slot id. Unlike most structs here these are primitive
 * ints, so they default to 0 instead of null.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <p>
 * boardOID
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnNESlot extends BaseFStruct {

    public AsnNESlot() {

    }

    public AsnNESlot(AsnNESlot arg) {
        super.copy(arg);
    }

    public int neID;
    public int slotID;

}
