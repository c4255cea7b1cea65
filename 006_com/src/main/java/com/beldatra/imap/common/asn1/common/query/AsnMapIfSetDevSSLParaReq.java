/*
 * Request struct that sets or queries device SSL communication parameters, made of a user ID and a
 * list of AsnDevSSLPara entries in oSSLPara. oSSLPara starts empty, while iUserID starts null.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 修改/查询ASN设备SSL协议通讯参数。
 */
@NiClass
public class AsnMapIfSetDevSSLParaReq extends BaseFStruct {
    /**
     * 登录用户ID。
     */
    public BigInteger iUserID;

    /**
     * 通讯参数链表。
     */
    public AsnMapIfSetDevSSLParaReqSeqOf oSSLPara = new AsnMapIfSetDevSSLParaReqSeqOf();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfSetDevSSLParaReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfSetDevSSLParaReq 被拷贝的对象
     **/
    public AsnMapIfSetDevSSLParaReq(AsnMapIfSetDevSSLParaReq aiAsnMapIfSetDevSSLParaReq) {
        // oSSLPara is allocated by its initializer before the inherited copy runs.
        copy(aiAsnMapIfSetDevSSLParaReq);
    }
}
