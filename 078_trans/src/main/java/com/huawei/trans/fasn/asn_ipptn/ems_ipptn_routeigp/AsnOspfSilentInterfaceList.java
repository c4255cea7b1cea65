/*
 * Typed list of AsnOspfSilentInterface entries, created empty by AsnOspfInstance as its
 * ospfSilentInterfaces field.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OSPF 静默接口列表
 */
@NiClass
public class AsnOspfSilentInterfaceList extends BaseFStructList<AsnOspfSilentInterface> {
    private static final long serialVersionUID = -9120981137664136831L;

    public AsnOspfSilentInterfaceList() {
        super();
    }

    public AsnOspfSilentInterfaceList(AsnOspfSilentInterfaceList rhs) {
        // The superclass no-arg constructor runs implicitly before copy takes entries from rhs.
        copy(rhs);
    }
}
