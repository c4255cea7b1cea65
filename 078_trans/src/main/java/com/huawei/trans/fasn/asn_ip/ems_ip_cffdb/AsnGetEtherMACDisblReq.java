/*
 * Asks for the unicast MAC entries of one virtual bridge group, addressed by user, network
 * element, slot and group ID. AsnGetEtherMACDisblRsp carries the answer as a list of groups.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * AsnGetEtherMACDisblReq(获取VB组单播MAC路由信息请求)
 *
 */
@NiClass
public class AsnGetEtherMACDisblReq extends BaseFStruct {

    public BigInteger userID;//用户ID
    public BigInteger neID;//网元ID
    public BigInteger slotID;//槽位ID
    public BigInteger vbid; //虚拟桥接组的ID

    /** 无参构造 */
    public AsnGetEtherMACDisblReq() {
    }

    /** 拷贝构造 */
    public AsnGetEtherMACDisblReq(AsnGetEtherMACDisblReq arg) {
        copy(arg);
    }
}
