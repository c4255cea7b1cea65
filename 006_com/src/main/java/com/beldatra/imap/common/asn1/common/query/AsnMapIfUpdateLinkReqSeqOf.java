/*
 * Typed list of AsnLinkAttr entries from the license package, held by AsnMapIfUpdateLinkReq as
 * oLinkSet. It adds only a serial version and two constructors to BaseFStructList.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.license.AsnLinkAttr;

/**
 * 待更新的链路信息
 */
public class AsnMapIfUpdateLinkReqSeqOf extends BaseFStructList<AsnLinkAttr> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = 3709825895189246343L;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfUpdateLinkReqSeqOf() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfUpdateLinkReqSeqOf 被拷贝的对象
     **/
    public AsnMapIfUpdateLinkReqSeqOf(AsnMapIfUpdateLinkReqSeqOf aiAsnMapIfUpdateLinkReqSeqOf) {
        // Delegates to the inherited copy without a null check.
        copy(aiAsnMapIfUpdateLinkReqSeqOf);
    }
}
