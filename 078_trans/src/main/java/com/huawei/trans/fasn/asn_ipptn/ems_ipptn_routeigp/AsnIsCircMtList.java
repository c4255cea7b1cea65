/*
 * Typed list of AsnIsCircMt entries; AsnIsSiteMT creates one empty in its constructor as its
 * isCircMts field.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ISIS多拓扑接口协议信息表列表
 */
@NiClass
public class AsnIsCircMtList extends BaseFStructList<AsnIsCircMt> {
    private static final long serialVersionUID = -7845997206318003307L;

    public AsnIsCircMtList() {
        super();
    }

    public AsnIsCircMtList(AsnIsCircMtList rhs) {
        // Contents come from rhs through the inherited copy method.
        copy(rhs);
    }
}
