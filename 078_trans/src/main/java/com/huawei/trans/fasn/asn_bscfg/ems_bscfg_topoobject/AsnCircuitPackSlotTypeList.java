/*
 * A BaseFStructList of AsnCircuitPackSlotType entries. The copy constructor hands the other list
 * to the inherited copy method, and the serialVersionUID is fixed for serialization compatibility.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 功能说明：槽位和单板类型列表
 */
@NiClass
public class AsnCircuitPackSlotTypeList extends BaseFStructList<AsnCircuitPackSlotType> {
    private static final long serialVersionUID = -2968502883048123731L;

    public AsnCircuitPackSlotTypeList() {
    }

    public AsnCircuitPackSlotTypeList(AsnCircuitPackSlotTypeList other) {
        copy(other);
    }
}
