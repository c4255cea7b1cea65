/*
 * Request struct that sets or queries device SNMP communication parameters, made of a login user
 * ID and a list of AsnDevSnmpPara entries. The user ID starts null, unlike the zero default in
 * AsnMapIfQueryDftParaReq, and the list starts empty.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 修改/查询ASN设备SNMP协议通讯参数。
 */
@NiClass
public class AsnMapIfSetAsnDevSnmpParaReq extends BaseFStruct {
    /**
     * 登录用户ID。
     */
    public BigInteger iLoginiUserID;

    /**
     * 通讯参数链表。
     */
    public AsnMapIfSetAsnDevSnmpParaReqSeqOf oSnmpPara = new AsnMapIfSetAsnDevSnmpParaReqSeqOf();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfSetAsnDevSnmpParaReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfSetAsnDevSnmpParaReq 被拷贝的对象
     **/
    public AsnMapIfSetAsnDevSnmpParaReq(AsnMapIfSetAsnDevSnmpParaReq aiAsnMapIfSetAsnDevSnmpParaReq) {
        // oSnmpPara is allocated before the inherited copy is applied.
        copy(aiAsnMapIfSetAsnDevSnmpParaReq);
    }
}
