package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ISIS List of Network entity identifier for this L3VPN instance 列表
 */
@NiClass
public class AsnIsNetEntityList extends BaseFStructList<AsnIsNetEntity> {
    /**
     * Fixed serial id for the net-entity list.
     */
    private static final long serialVersionUID = -1411909224748439572L;

    public AsnIsNetEntityList() {
        super();
    }

    /**
     * Fills this list from rhs.
     */
    public AsnIsNetEntityList(AsnIsNetEntityList rhs) {
        copy(rhs);
    }
}
