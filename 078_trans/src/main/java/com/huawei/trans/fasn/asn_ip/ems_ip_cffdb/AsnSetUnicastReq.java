/*
 * Sends unicast routes to one slot of a network element, and type holds the delivery type as a
 * number. routeList is created at construction and carries an index, an out port and a status for
 * each route.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * {@link AsnSetUnicastReq} (下发单播路由请求消息)
 *
 */
@NiClass
public class AsnSetUnicastReq extends BaseFStruct {
    public BigInteger userid;
    public BigInteger neid;
    public BigInteger slotid;
    public BigInteger type; // 下发类型
    public AsnUnicastList routeList = new AsnUnicastList();

    /** 无参构造 */
    public AsnSetUnicastReq() {
    }

    /** 拷贝构造 */
    public AsnSetUnicastReq(AsnSetUnicastReq arg) {
        copy(arg);
    }
}
