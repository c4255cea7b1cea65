/*
 * Batch request struct that updates link property relations, made of a user ID and an
 * AsnLinkPropertyList from the license package. Unlike its siblings it holds a list type from
 * another package rather than a local SeqOf class. lstLink starts empty, and iUserID starts null.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.license.AsnLinkPropertyList;

import java.math.BigInteger;

/**
 * 更新连接属性关系请求（批量）
 */
@NiClass
public class AsnMapIfUpdateLinkPropertyReq extends BaseFStruct {
    /**
     * 用户ID
     */
    public BigInteger iUserID;

    /**
     * 连接属性关系链表
     */
    public AsnLinkPropertyList lstLink = new AsnLinkPropertyList();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfUpdateLinkPropertyReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfUpdateLinkPropertyReq 被拷贝的对象
     **/
    public AsnMapIfUpdateLinkPropertyReq(AsnMapIfUpdateLinkPropertyReq aiAsnMapIfUpdateLinkPropertyReq) {
        // lstLink is allocated before the inherited copy is applied to the source.
        copy(aiAsnMapIfUpdateLinkPropertyReq);
    }
}
