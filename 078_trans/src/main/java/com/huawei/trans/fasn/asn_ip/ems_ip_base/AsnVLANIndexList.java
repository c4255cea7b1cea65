/*
 * List of VLAN index pairs of user ID and VLAN ID. It is built on BaseFStructList with a fixed
 * serialVersionUID and a copy constructor that delegates to copy.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * VLAN索引列表(AsnVLANIndexList)
 *
 */
@NiClass
public class AsnVLANIndexList extends BaseFStructList<AsnVLANIndex> {
    /** 序列 */
    private static final long serialVersionUID = 3823179472498942192L;

    public AsnVLANIndexList() {
    }

    public AsnVLANIndexList(AsnVLANIndexList arg) {
        copy(arg);
    }
}
