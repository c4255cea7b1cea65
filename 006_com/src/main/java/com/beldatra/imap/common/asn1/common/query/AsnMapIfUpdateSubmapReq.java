/*
 * Request struct for updating subnets, made of a user ID and oSubmapSet, a list of AsnSubmapAttr
 * entries. oSubmapSet starts empty, while iUserID starts null.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 更新子网的请求。
 */
@NiClass
public class AsnMapIfUpdateSubmapReq extends BaseFStruct {
    /**
     * 用户标识
     */
    public BigInteger iUserID;

    /**
     * 待更新的子网集合
     */
    public AsnMapIfUpdateSubmapReqSeqOf oSubmapSet = new AsnMapIfUpdateSubmapReqSeqOf();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfUpdateSubmapReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfUpdateSubmapReq 被拷贝的对象
     **/
    public AsnMapIfUpdateSubmapReq(AsnMapIfUpdateSubmapReq aiAsnMapIfUpdateSubmapReq) {
        // Delegates to the inherited copy after oSubmapSet has been allocated.
        copy(aiAsnMapIfUpdateSubmapReq);
    }
}
