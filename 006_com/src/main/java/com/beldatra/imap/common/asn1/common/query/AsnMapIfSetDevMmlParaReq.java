/*
 * Request struct that sets or queries device MML communication parameters, made of a user ID and a
 * list of AsnDevMMLPara entries in oMmlPara. oMmlPara starts empty, while iUserID starts null.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 修改/查询ASN设备MML协议通讯参数。
 */
@NiClass
public class AsnMapIfSetDevMmlParaReq extends BaseFStruct {
    /**
     * 用户ID。
     */
    public BigInteger iUserID;

    /**
     * 通讯参数链表。
     */
    public AsnMapIfSetDevMmlParaReqSeqOf oMmlPara = new AsnMapIfSetDevMmlParaReqSeqOf();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfSetDevMmlParaReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfSetDevMmlParaReq 被拷贝的对象
     **/
    public AsnMapIfSetDevMmlParaReq(AsnMapIfSetDevMmlParaReq aiAsnMapIfSetDevMmlParaReq) {
        // oMmlPara is allocated by its initializer before the inherited copy runs.
        copy(aiAsnMapIfSetDevMmlParaReq);
    }
}
