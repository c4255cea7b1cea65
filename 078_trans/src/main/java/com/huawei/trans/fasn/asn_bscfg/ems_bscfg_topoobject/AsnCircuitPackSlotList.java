/*
 * A BaseFStructList whose elements are AsnCircuitPackSlot values. The fixed serialVersionUID keeps
 * instances serialized by other builds of this class readable.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 功能说明：网元ID和槽位列表
 */
@NiClass
public class AsnCircuitPackSlotList extends BaseFStructList<AsnCircuitPackSlot> {
    private static final long serialVersionUID = 5940127042383012694L;

    public AsnCircuitPackSlotList() {
    }

    public AsnCircuitPackSlotList(AsnCircuitPackSlotList other) {
        copy(other);
    }
}
