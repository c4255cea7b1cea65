/*
 * Typed list of AsnSubmapAttr entries from the check package, held by AsnMapIfUpdateSubmapReq as
 * oSubmapSet. It adds only a serial version and two constructors to BaseFStructList.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapAttr;

/**
 * 待更新的子网集合。
 */
public class AsnMapIfUpdateSubmapReqSeqOf extends BaseFStructList<AsnSubmapAttr> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = -1095401526881589101L;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfUpdateSubmapReqSeqOf() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfUpdateSubmapReqSeqOf 被拷贝的对象
     **/
    public AsnMapIfUpdateSubmapReqSeqOf(AsnMapIfUpdateSubmapReqSeqOf aiAsnMapIfUpdateSubmapReqSeqOf) {
        // Delegates to the inherited copy without a null check.
        copy(aiAsnMapIfUpdateSubmapReqSeqOf);
    }
}
