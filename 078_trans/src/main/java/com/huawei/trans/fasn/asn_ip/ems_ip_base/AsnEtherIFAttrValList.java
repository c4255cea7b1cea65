/*
 * Typed list of interface and attribute value pairs built on BaseFStructList. The constant
 * serialVersionUID pins its serialization version, and the copy constructor delegates to copy.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 接口和属性值列表
 *
 */
@NiClass
public class AsnEtherIFAttrValList extends BaseFStructList<AsnEtherIFAttrVal> {
    private static final long serialVersionUID = -6508101047304234769L;

    public AsnEtherIFAttrValList() {
    }

    public AsnEtherIFAttrValList(AsnEtherIFAttrValList arg) {
        copy(arg);
    }
}
