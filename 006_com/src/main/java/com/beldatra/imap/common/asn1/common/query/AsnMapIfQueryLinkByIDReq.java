/*
 * Request that is itself a list of byte[] link IDs rather than a struct wrapping one, so each
 * entry is a bare byte array with no wrapper type.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 通过链路ID查询连接关系的请求。
 */
public class AsnMapIfQueryLinkByIDReq extends BaseFStructList<byte[]> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = 1115388841592961705L;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfQueryLinkByIDReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfQueryLinkByIDReq 被拷贝的对象
     **/
    public AsnMapIfQueryLinkByIDReq(AsnMapIfQueryLinkByIDReq aiAsnMapIfQueryLinkByIDReq) {
        // Delegates to the inherited copy; whether byte arrays end up shared or cloned depends on
        // that method.
        copy(aiAsnMapIfQueryLinkByIDReq);
    }
}
