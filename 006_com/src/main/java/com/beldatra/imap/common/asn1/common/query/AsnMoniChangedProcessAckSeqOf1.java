package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Typed list of AsnMoniOneSvrProcInfo, held as removeProcessList in AsnMoniChangedProcessAck.
 */
public class AsnMoniChangedProcessAckSeqOf1 extends BaseFStructList<AsnMoniOneSvrProcInfo> {

    /**
     * Keep this value unchanged for serialization compatibility.
     */
    private static final long serialVersionUID = -5811760409387428984L;

    /**
     * 构造函数.
     */
    public AsnMoniChangedProcessAckSeqOf1() {
    }

    /**
     * 复制构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMoniChangedProcessAckSeqOf1(final AsnMoniChangedProcessAckSeqOf1 r) {
        copy(r);
    }
}
