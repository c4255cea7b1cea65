/*
 * List of bridge groups used by the MAC query reply and by both the MAC setting request and reply.
 * The same nesting of groups and VLAN units therefore travels in each of these messages.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * {@link AsnVBUnitList} (VB组信息列表)
 *
 */
@NiClass
public class AsnVBUnitList extends BaseFStructList<AsnVBUnit> {
    /** 序列 */
    private static final long serialVersionUID = -4153772746147733961L;

    /** 无参构造 */
    public AsnVBUnitList() {
    }

    /** 构造函数 
     * @param arg arg
     */
    public AsnVBUnitList(AsnVBUnitList arg) {
        copy(arg);
    }
}
