/*
 * Typed list of AsnNetwork entries, each an IP address with a wildcard mask stored as byte
 * strings.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OSPF network列表.
 */
@NiClass
public class AsnNetworkList extends BaseFStructList<AsnNetwork> {
    private static final long serialVersionUID = -8779778162266214942L;

    public AsnNetworkList() {
        super();
    }

    public AsnNetworkList(AsnNetworkList rhs) {
        // Filled from rhs through the inherited copy.
        copy(rhs);
    }
}
