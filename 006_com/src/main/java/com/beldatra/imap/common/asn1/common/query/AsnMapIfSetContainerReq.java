/*
 * Request struct for setting a container. It holds a user ID, a container type code that the field
 * comment ties to EnmContainerType, and a parent submap ID and node ID as byte arrays. No field
 * has an initializer, so all four start null after the default constructor.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 设置容器的请求。
 */
@NiClass
public class AsnMapIfSetContainerReq extends BaseFStruct {
    /**
     * 用户ID
     */
    public BigInteger iUserID;

    /**
     * 容器类型，参照 EnmContainerType
     */
    public BigInteger iContainerTypeID;

    /**
     * 父节点ID
     */
    public byte[] strParentSubmapID;

    /**
     * 子网节点ID
     */
    public byte[] strNodeID;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfSetContainerReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfSetContainerReq 被拷贝的对象
     **/
    public AsnMapIfSetContainerReq(AsnMapIfSetContainerReq aiAsnMapIfSetContainerReq) {
        // Delegates to the inherited copy; every field is still null when it runs.
        copy(aiAsnMapIfSetContainerReq);
    }
}
