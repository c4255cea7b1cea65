/*
 * Request struct for a default SNMP parameter query, made of a login user ID and a list of
 * AsnDefaultSnmpParaKey keys held in AsnMapIfQueryDftParaReqSeqOf. iLoginiUserID starts at zero,
 * while lstSnmpPara carries @Optional(value = 16, tagClass = 0) and starts null.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 默认Snmp参数查询。
 */
@NiClass
public class AsnMapIfQueryDftParaReq extends BaseFStruct {
    /**
     * 登录用户ID。
     */
    public BigInteger iLoginiUserID = BigInteger.valueOf(0);

    /**
     * 查询默认配置参数关键字的链表。
     */
    @Optional(value = 16, tagClass = 0)
    public AsnMapIfQueryDftParaReqSeqOf lstSnmpPara;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfQueryDftParaReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfQueryDftParaReq 被拷贝的对象
     **/
    public AsnMapIfQueryDftParaReq(AsnMapIfQueryDftParaReq aiAsnMapIfQueryDftParaReq) {
        // Field initializers run first, so iLoginiUserID is already zero and lstSnmpPara null when
        // the inherited copy is applied.
        copy(aiAsnMapIfQueryDftParaReq);
    }
}
