/*
 * Request struct for updating network elements, made of a user ID and oNodeSet, a list of
 * AsnNodeAttr entries. oNodeSet starts empty, while iUserID starts null.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 更新网元。
 */
@NiClass
public class AsnMapIfUpdateNodeReq extends BaseFStruct {
    /**
     * 用户
     */
    public BigInteger iUserID;

    /**
     * 网元集合
     */
    public AsnMapIfUpdateNodeReqSeqOf oNodeSet = new AsnMapIfUpdateNodeReqSeqOf();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfUpdateNodeReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfUpdateNodeReq 被拷贝的对象
     **/
    public AsnMapIfUpdateNodeReq(AsnMapIfUpdateNodeReq aiAsnMapIfUpdateNodeReq) {
        // Delegates to the inherited copy after oNodeSet has been allocated.
        copy(aiAsnMapIfUpdateNodeReq);
    }
}
