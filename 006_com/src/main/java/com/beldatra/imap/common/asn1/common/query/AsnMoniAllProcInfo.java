/*
 * Typed list of AsnMoniOneSvrProcInfo, one element per server, used as the optional payload of
 * AsnMoniGetAllProcInfoAck.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMoniAllProcInfo extends BaseFStructList<AsnMoniOneSvrProcInfo> {

    /**
     * Keep this value unchanged for serialization compatibility.
     */
    private static final long serialVersionUID = 4345366898776053922L;

    /**
     * 构造函数.
     */
    public AsnMoniAllProcInfo() {
    }

    /**
     * 复制构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMoniAllProcInfo(final AsnMoniAllProcInfo r) {
        copy(r);
    }
}
