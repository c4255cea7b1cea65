/*
 * Request struct for updating links, made of a user ID and oLinkSet, a list of AsnLinkAttr
 * entries. oLinkSet starts empty, while iUserID starts null.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 更新链路的请求。
 */
@NiClass
public class AsnMapIfUpdateLinkReq extends BaseFStruct {
    /**
     * 用户ID。
     */
    public BigInteger iUserID;

    /**
     * 待更新的链路信息。
     */
    public AsnMapIfUpdateLinkReqSeqOf oLinkSet = new AsnMapIfUpdateLinkReqSeqOf();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfUpdateLinkReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfUpdateLinkReq 被拷贝的对象
     **/
    public AsnMapIfUpdateLinkReq(AsnMapIfUpdateLinkReq aiAsnMapIfUpdateLinkReq) {
        // Delegates to the inherited copy after oLinkSet has been allocated.
        copy(aiAsnMapIfUpdateLinkReq);
    }
}
