/*
 * List of Ethernet user records. The copy constructor passes the source list to the inherited
 * copy, so its handling of a null or shared source depends on that method.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 以太网用户列表
 *
 */

@NiClass
public class AsnEtherUserList extends BaseFStructList<AsnEtherUser> {
    /** 序列id */
    private static final long serialVersionUID = 1628437311180006966L;

    /** 无参构造 */
    public AsnEtherUserList() {
    }

    /** 构造函数 
     * @param arg arg
     */
    public AsnEtherUserList(AsnEtherUserList arg) {
        copy(arg);
    }
}
