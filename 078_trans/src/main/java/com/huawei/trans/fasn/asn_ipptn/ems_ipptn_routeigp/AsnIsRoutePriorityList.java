/*
 * Typed list of AsnIsRoutePriority entries, created empty by AsnIsSiteMT as its isRoutePrioritys
 * field.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ISIS 路由优先级设置列表
 */
@NiClass
public class AsnIsRoutePriorityList extends BaseFStructList<AsnIsRoutePriority> {
    private static final long serialVersionUID = -4830495279920645348L;

    public AsnIsRoutePriorityList() {
        super();
    }

    public AsnIsRoutePriorityList(AsnIsRoutePriorityList rhs) {
        // Fills the new list from rhs through the inherited copy.
        copy(rhs);
    }
}
