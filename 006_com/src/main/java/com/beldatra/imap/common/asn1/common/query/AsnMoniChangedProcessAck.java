/*
 * Acknowledgement structure that reports a reload result together with the added, removed and
 * changed process entries and a per-server result list. Each of the four lists has its own list
 * class, even though three of them hold the same element type.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * All four lists are created empty at construction, so reading code can iterate over them without
 * checking for null, and only reloadResult starts null.
 */
@NiClass
public class AsnMoniChangedProcessAck extends BaseFStruct {

    /**
     * member reloadResult
     */
    public BigInteger reloadResult;

    /**
     * member addProcessList
     */
    public AsnMoniChangedProcessAckSeqOf addProcessList = new AsnMoniChangedProcessAckSeqOf();

    /**
     * member removeProcessList
     */
    public AsnMoniChangedProcessAckSeqOf1 removeProcessList = new AsnMoniChangedProcessAckSeqOf1();

    /**
     * member changeProcessList
     */
    public AsnMoniChangedProcessAckSeqOf2 changeProcessList = new AsnMoniChangedProcessAckSeqOf2();

    /**
     * member serverList
     */
    public AsnMoniChangedProcessAckSeqOf3 serverList = new AsnMoniChangedProcessAckSeqOf3();

    /**
     * 构造函数.
     */
    public AsnMoniChangedProcessAck() {
    }

    /**
     * 复制构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMoniChangedProcessAck(final AsnMoniChangedProcessAck r) {
        // Fills this instance from r through the inherited copy method.
        copy(r);
    }
}
