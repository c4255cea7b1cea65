/*
 * Typed list of AsnOspfInstance entries, each an OSPF process configuration with its topology,
 * silent interface and area lists.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OSPF配置列表
 */
@NiClass
public class AsnOspfInstanceList extends BaseFStructList<AsnOspfInstance> {
    private static final long serialVersionUID = -2671750161511374758L;

    public AsnOspfInstanceList() {
        super();
    }

    public AsnOspfInstanceList(AsnOspfInstanceList rhs) {
        // Filled from rhs via the inherited copy.
        copy(rhs);
    }
}
