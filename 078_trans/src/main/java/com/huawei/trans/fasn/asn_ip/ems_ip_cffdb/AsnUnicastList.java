/*
 * List of unicast route entries shared by the route query reply and the route setting request.
 * Both directions therefore carry routes in the same AsnUnicast shape.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * {@link AsnUnicastList} (单播路由信息table表列表)
 *
 */
@NiClass
public class AsnUnicastList extends BaseFStructList<AsnUnicast> {
    /** 序列 */
    private static final long serialVersionUID = -6738156876041934157L;

    /** 无参构造 */
    public AsnUnicastList() {
    }

    /** 构造函数 
     * 
     * @param arg arg
     */
    public AsnUnicastList(AsnUnicastList arg) {
        copy(arg);
    }
}
