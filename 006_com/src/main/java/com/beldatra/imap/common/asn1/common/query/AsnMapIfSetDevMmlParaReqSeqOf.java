/*
 * Typed list of AsnDevMMLPara entries, held by AsnMapIfSetDevMmlParaReq as oMmlPara. It adds only
 * a serial version and a default and a copy constructor to BaseFStructList.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDevMMLPara;

/**
 * 通讯参数链表。
 */
public class AsnMapIfSetDevMmlParaReqSeqOf extends BaseFStructList<AsnDevMMLPara> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = -8384006572335660759L;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfSetDevMmlParaReqSeqOf() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfSetDevMmlParaReqSeqOf 被拷贝的对象
     **/
    public AsnMapIfSetDevMmlParaReqSeqOf(AsnMapIfSetDevMmlParaReqSeqOf aiAsnMapIfSetDevMmlParaReqSeqOf) {
        // Delegates to the inherited copy without a null check.
        copy(aiAsnMapIfSetDevMmlParaReqSeqOf);
    }
}
