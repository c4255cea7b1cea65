package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Typed list of AsnMoniOneSvrProcInfo, held as addProcessList in AsnMoniChangedProcessAck.
 */
public class AsnMoniChangedProcessAckSeqOf extends BaseFStructList<AsnMoniOneSvrProcInfo> {

    /**
     * Keep this value unchanged for serialization compatibility.
     */
    private static final long serialVersionUID = -2345698650406450063L;

    /**
     * 构造函数.
     */
    public AsnMoniChangedProcessAckSeqOf() {
    }

    /**
     * 复制构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMoniChangedProcessAckSeqOf(final AsnMoniChangedProcessAckSeqOf r) {
        copy(r);
    }
}
