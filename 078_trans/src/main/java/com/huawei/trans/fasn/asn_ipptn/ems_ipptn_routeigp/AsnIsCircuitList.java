/*
 * Typed list of AsnIsCircuit entries; AsnIsisInstance creates one empty in its constructor as
 * isCircuits.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ISIS 接口表列表
 */
@NiClass
public class AsnIsCircuitList extends BaseFStructList<AsnIsCircuit> {
    private static final long serialVersionUID = 4318319829534034088L;

    public AsnIsCircuitList() {
        super();
    }

    public AsnIsCircuitList(AsnIsCircuitList rhs) {
        // Fills this list from rhs via the inherited copy.
        copy(rhs);
    }
}
