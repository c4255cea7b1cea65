/*
 * Requests the unicast route table for one bridge group. It uses the same four keys as the MAC
 * query: user, network element, slot and group, all BigInteger and initially null.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * {@link AsnGetUnicastReq} (查询单播路由表请求消息)
 *
 */
@NiClass
public class AsnGetUnicastReq extends BaseFStruct {
    public BigInteger userid;
    public BigInteger neid;
    public BigInteger slotid;
    public BigInteger vbid;

    /** 无参构造 */
    public AsnGetUnicastReq() {
    }

    /** 拷贝构造 */
    public AsnGetUnicastReq(AsnGetUnicastReq arg) {
        copy(arg);
    }
}
