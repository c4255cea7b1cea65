/*
 * Typed list of AsnIsImportRoute entries that AsnIsSiteMT creates empty as isImportRoutes.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ISIS imp路由列表
 * 
 */
@NiClass
public class AsnIsImportRouteList extends BaseFStructList<AsnIsImportRoute> {

    private static final long serialVersionUID = 7205842391581378256L;

    public AsnIsImportRouteList() {
        super();
    }

    public AsnIsImportRouteList(AsnIsImportRouteList rhs) {
        // Entries are taken from rhs by the inherited copy method.
        copy(rhs);
    }
}
