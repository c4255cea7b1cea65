/*
 * Typed list of AsnMoniOneSvrResInfo, one element per server, used as the optional payload of
 * AsnMoniGetSvrResInfoAck.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMoniAllSvrResInfo extends BaseFStructList<AsnMoniOneSvrResInfo> {

    /**
     * Keep this value unchanged for serialization compatibility.
     */
    private static final long serialVersionUID = 4132366171018901549L;

    /**
     * 构造函数.
     */
    public AsnMoniAllSvrResInfo() {
    }

    /**
     * 复制构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMoniAllSvrResInfo(final AsnMoniAllSvrResInfo r) {
        copy(r);
    }
}
