/*
 * Typed list of AsnIsSiteMT multi-topology entries; AsnIsisInstance creates one empty as
 * isSiteMTs.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ISIS多拓扑协议信息 列表
 */
@NiClass
public class AsnIsSiteMTList extends BaseFStructList<AsnIsSiteMT> {
    private static final long serialVersionUID = -7448751308238471513L;

    public AsnIsSiteMTList() {
        super();
    }

    public AsnIsSiteMTList(AsnIsSiteMTList rhs) {
        // Entries come from rhs through the inherited copy.
        copy(rhs);
    }
}
