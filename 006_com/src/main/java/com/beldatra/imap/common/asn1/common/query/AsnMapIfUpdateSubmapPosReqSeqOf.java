/*
 * Typed list of AsnSubmapPos entries from the check package, held by AsnMapIfUpdateSubmapPosReq as
 * aSubmapSet. It adds only a serial version and two constructors to BaseFStructList.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapPos;

/**
 * 子网位置信息集合。
 */
public class AsnMapIfUpdateSubmapPosReqSeqOf extends BaseFStructList<AsnSubmapPos> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = 8787666377295682214L;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfUpdateSubmapPosReqSeqOf() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfUpdateSubmapPosReqSeqOf 被拷贝的对象
     **/
    public AsnMapIfUpdateSubmapPosReqSeqOf(AsnMapIfUpdateSubmapPosReqSeqOf aiAsnMapIfUpdateSubmapPosReqSeqOf) {
        // Delegates to the inherited copy without a null check.
        copy(aiAsnMapIfUpdateSubmapPosReqSeqOf);
    }
}
