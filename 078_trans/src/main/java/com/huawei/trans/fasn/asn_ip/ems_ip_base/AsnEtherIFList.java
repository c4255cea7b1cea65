/*
 * List of interface identifiers, each an AsnEtherIF with slot, type and ID. It adds nothing to the
 * base list except a fixed serialVersionUID and a copy constructor.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 接口ID列表
 *
 */
@NiClass
public class AsnEtherIFList extends BaseFStructList<AsnEtherIF> {
    /** 序列id */
    private static final long serialVersionUID = -6207994505402963504L;

    public AsnEtherIFList() {
    }

    public AsnEtherIFList(AsnEtherIFList arg) {
        copy(arg);
    }
}
