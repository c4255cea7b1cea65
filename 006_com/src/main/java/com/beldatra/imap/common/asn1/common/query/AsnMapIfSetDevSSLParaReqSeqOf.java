/*
 * Typed list of AsnDevSSLPara entries, held by AsnMapIfSetDevSSLParaReq as oSSLPara. It adds only
 * a serial version and a default and a copy constructor to BaseFStructList.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDevSSLPara;

/**
 * 通讯参数链表。
 */
public class AsnMapIfSetDevSSLParaReqSeqOf extends BaseFStructList<AsnDevSSLPara> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = 5829678304270041792L;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfSetDevSSLParaReqSeqOf() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfSetDevSSLParaReqSeqOf 被拷贝的对象
     **/
    public AsnMapIfSetDevSSLParaReqSeqOf(AsnMapIfSetDevSSLParaReqSeqOf aiAsnMapIfSetDevSSLParaReqSeqOf) {
        // Delegates to the inherited copy without a null check.
        copy(aiAsnMapIfSetDevSSLParaReqSeqOf);
    }
}
