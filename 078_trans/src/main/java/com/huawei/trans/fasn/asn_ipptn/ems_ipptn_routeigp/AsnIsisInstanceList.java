/*
 * Typed list of AsnIsisInstance entries, the IS-IS configuration records that each hold circuit,
 * NET and multi-topology lists.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ISIS 配置列表
 */
@NiClass
public class AsnIsisInstanceList extends BaseFStructList<AsnIsisInstance> {
    private static final long serialVersionUID = 4311624804582169835L;

    public AsnIsisInstanceList() {
        super();
    }

    public AsnIsisInstanceList(AsnIsisInstanceList rhs) {
        // Filled from rhs by the inherited copy.
        copy(rhs);
    }
}
