/*
 * Keys a unicast route by user ID, VLAN ID and MAC address. The MAC address is an AsnEtherMACAddr
 * list created at construction, while both IDs start null until filled.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.trans.fasn.asn_ip.ems_ip_base.AsnEtherMACAddr;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * {@link AsnUnicastIndex} (单播路由的索引)
 *
 */
@NiClass
public class AsnUnicastIndex extends BaseFStruct {
    public BigInteger userid;//用户ID
    public BigInteger vlanid;//vlanID
    public AsnEtherMACAddr macAddr = new AsnEtherMACAddr();//MAC地址

    /** 无参构造 */
    public AsnUnicastIndex() {
    }

    /** 拷贝构造 */
    public AsnUnicastIndex(AsnUnicastIndex arg) {
        copy(arg);
    }
}
