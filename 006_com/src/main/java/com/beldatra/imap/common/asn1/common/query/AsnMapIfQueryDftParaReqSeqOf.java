/*
 * Typed list of AsnDefaultSnmpParaKey entries. AsnMapIfQueryDftParaReq holds one as its
 * lstSnmpPara field, which starts null, so a list exists there only once a caller assigns it.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.ems.AsnDefaultSnmpParaKey;

/**
 * 查询默认配置参数关键字的链表。
 */
public class AsnMapIfQueryDftParaReqSeqOf extends BaseFStructList<AsnDefaultSnmpParaKey> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = -6823419050775317861L;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfQueryDftParaReqSeqOf() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfQueryDftParaReqSeqOf 被拷贝的对象
     **/
    public AsnMapIfQueryDftParaReqSeqOf(AsnMapIfQueryDftParaReqSeqOf aiAsnMapIfQueryDftParaReqSeqOf) {
        // Delegates to the inherited copy; no null check is made on the source here.
        copy(aiAsnMapIfQueryDftParaReqSeqOf);
    }
}
