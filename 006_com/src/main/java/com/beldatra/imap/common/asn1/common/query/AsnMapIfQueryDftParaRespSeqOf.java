/*
 * Typed list of AsnDefaultSnmpPara entries, used as the oSnmpPara field of
 * AsnMapIfQueryDftParaResp. It adds only a serial version and a default and a copy constructor to
 * BaseFStructList.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.ems.AsnDefaultSnmpPara;

/**
 * 默认配置信息。
 */
public class AsnMapIfQueryDftParaRespSeqOf extends BaseFStructList<AsnDefaultSnmpPara> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = 239289137044522783L;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfQueryDftParaRespSeqOf() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfQueryDftParaRespSeqOf 被拷贝的对象
     **/
    public AsnMapIfQueryDftParaRespSeqOf(AsnMapIfQueryDftParaRespSeqOf aiAsnMapIfQueryDftParaRespSeqOf) {
        // Delegates to the inherited copy with the given source, without a null check.
        copy(aiAsnMapIfQueryDftParaRespSeqOf);
    }
}
