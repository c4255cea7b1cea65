/*
 * One unicast route entry. It holds an index of user, VLAN and MAC address, an outgoing interface
 * that reuses AsnEtherIF with slot, type and ID, and a numeric entry status that starts null.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.trans.fasn.asn_ip.ems_ip_base.AsnEtherIF;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * {@link AsnUnicast} (单播路由信息)
 *
 */
@NiClass
public class AsnUnicast extends BaseFStruct {
    public AsnUnicastIndex index = new AsnUnicastIndex();//单播路由的索引
    public AsnEtherIF outPort = new AsnEtherIF();//	接口标识 出端口信息
    public BigInteger routeStatus;//	表项状态

    /** 无参构造 */
    public AsnUnicast() {
    }

    /** 拷贝构造 */
    public AsnUnicast(AsnUnicast arg) {
        copy(arg);
    }
}
