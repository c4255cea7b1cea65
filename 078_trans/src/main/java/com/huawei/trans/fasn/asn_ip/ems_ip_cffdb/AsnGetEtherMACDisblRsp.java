/*
 * Answers the MAC query with an overall result and a list of bridge groups, both created at
 * construction. Each VLAN entry inside the groups also carries its own error return next to this
 * overall result.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * AsnGetEtherMACDisblRsp(获取VB组单播MAC路由信息响应)
 *
 */
@NiClass
public class AsnGetEtherMACDisblRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnVBUnitList strctSglRst = new AsnVBUnitList();

    /** 无参构造 */
    public AsnGetEtherMACDisblRsp() {
    }

    /** 拷贝构造 */
    public AsnGetEtherMACDisblRsp(AsnGetEtherMACDisblRsp arg) {
        copy(arg);
    }
}
