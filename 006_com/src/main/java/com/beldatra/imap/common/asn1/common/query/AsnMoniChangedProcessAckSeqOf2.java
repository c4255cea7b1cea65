package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Typed list of AsnMoniOneSvrProcInfo, held as changeProcessList in AsnMoniChangedProcessAck.
 */
public class AsnMoniChangedProcessAckSeqOf2 extends BaseFStructList<AsnMoniOneSvrProcInfo> {

    /**
     * Keep this value unchanged for serialization compatibility.
     */
    private static final long serialVersionUID = 3892367575394251511L;

    /**
     * 构造函数.
     */
    public AsnMoniChangedProcessAckSeqOf2() {
    }

    /**
     * 复制构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMoniChangedProcessAckSeqOf2(final AsnMoniChangedProcessAckSeqOf2 r) {
        copy(r);
    }
}
