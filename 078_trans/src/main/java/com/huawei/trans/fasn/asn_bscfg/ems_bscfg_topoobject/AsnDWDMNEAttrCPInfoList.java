/*
 * A BaseFStructList of AsnDWDMNEAttrCPInfo entries. The copy constructor passes the other list to
 * the inherited copy method, and the serialVersionUID stays fixed for serialization compatibility.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 功能说明：DWDM网元属性与机柜盘信息列表
 */
@NiClass
public class AsnDWDMNEAttrCPInfoList extends BaseFStructList<AsnDWDMNEAttrCPInfo> {
    private static final long serialVersionUID = -8421504107288722709L;

    public AsnDWDMNEAttrCPInfoList() {
    }

    public AsnDWDMNEAttrCPInfoList(AsnDWDMNEAttrCPInfoList other) {
        copy(other);
    }
}
