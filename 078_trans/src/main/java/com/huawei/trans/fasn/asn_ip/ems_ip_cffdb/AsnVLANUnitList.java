/*
 * List of VLAN units inside one AsnVBUnit. It adds only a fixed serialVersionUID and a copy
 * constructor that passes the source to the inherited copy.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * {@link AsnVLANUnitList} (VLAN信息列表)
 *
 */
@NiClass
public class AsnVLANUnitList extends BaseFStructList<AsnVLANUnit> {
    /** 序列 */
    private static final long serialVersionUID = -5389405810908294894L;

    /** 无参构造 */
    public AsnVLANUnitList() {
    }

    /** 构造函数 
     * @param arg arg
     */
    public AsnVLANUnitList(AsnVLANUnitList arg) {
        copy(arg);
    }
}
