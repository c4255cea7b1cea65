/*
 * Typed list of AsnL3IfmRes interface resource entries, each carrying an NE id, an interface name
 * and an AsnUniResID.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网络接口资源列表
 */
@NiClass
public class AsnL3IfmResList extends BaseFStructList<AsnL3IfmRes> {
    private static final long serialVersionUID = -8620151830068626629L;

    public AsnL3IfmResList() {
        super();
    }

    public AsnL3IfmResList(AsnL3IfmResList rhs) {
        // Entries are taken from rhs via the inherited copy.
        copy(rhs);
    }
}
