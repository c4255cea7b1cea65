/*
 * Request struct that updates positions and sizes. It holds a user ID, aSubmapSet with
 * AsnSubmapPos entries for subnets, and aNodeSet with AsnNodePos entries for nodes. The two lists
 * have different element types, so they use the separate classes AsnMapIfUpdateSubmapPosReqSeqOf
 * and AsnMapIfUpdateSubmapPosReqSeqOf1, and both start empty.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 更新节点位置和大小的请求。
 */
@NiClass
public class AsnMapIfUpdateSubmapPosReq extends BaseFStruct {
    /**
     * 用户ID
     */
    public BigInteger iUserID;

    /**
     * 子网位置信息集合
     */
    public AsnMapIfUpdateSubmapPosReqSeqOf aSubmapSet = new AsnMapIfUpdateSubmapPosReqSeqOf();

    /**
     * 节点位置信息集合
     */
    public AsnMapIfUpdateSubmapPosReqSeqOf1 aNodeSet = new AsnMapIfUpdateSubmapPosReqSeqOf1();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfUpdateSubmapPosReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfUpdateSubmapPosReq 被拷贝的对象
     **/
    public AsnMapIfUpdateSubmapPosReq(AsnMapIfUpdateSubmapPosReq aiAsnMapIfUpdateSubmapPosReq) {
        // Both lists already exist before the inherited copy is applied.
        copy(aiAsnMapIfUpdateSubmapPosReq);
    }
}
