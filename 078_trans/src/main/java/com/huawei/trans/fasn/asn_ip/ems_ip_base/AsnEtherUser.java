/*
 * Describes one Ethernet user by numeric ID, name bytes and activation state. All three fields
 * start null, and username stays raw bytes with no charset applied here.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Ethernet以太网用户信息
 *
 */
@NiClass
public class AsnEtherUser extends BaseFStruct {
    public BigInteger userid; //用户id

    public byte[] username; //用户名

    public BigInteger userActiveState; //用户激活状态

    public AsnEtherUser() {
    }

    public AsnEtherUser(AsnEtherUser arg) {
        copy(arg);
    }
}
