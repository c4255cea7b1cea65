/*
 * Request struct for a topology node search, pairing the requesting user's ID with an
 * AsnSearchNode that holds the conditions. iUserID starts null, and oSearchNode starts as a new
 * empty AsnSearchNode.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.resource.AsnSearchNode;

import java.math.BigInteger;

/**
 * 查询拓扑节点的请求。
 */
@NiClass
public class AsnMapIfSearchNodeReq extends BaseFStruct {
    /**
     * 用户标识
     */
    public BigInteger iUserID;

    /**
     * 查询条件
     */
    public AsnSearchNode oSearchNode = new AsnSearchNode();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfSearchNodeReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfSearchNodeReq 被拷贝的对象
     **/
    public AsnMapIfSearchNodeReq(AsnMapIfSearchNodeReq aiAsnMapIfSearchNodeReq) {
        // Delegates to the inherited copy after oSearchNode has been allocated by its initializer.
        copy(aiAsnMapIfSearchNodeReq);
    }
}
