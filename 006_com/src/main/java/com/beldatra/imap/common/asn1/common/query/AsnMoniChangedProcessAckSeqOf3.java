/*
 * Typed list of AsnMoniResult entries, held as serverList in AsnMoniChangedProcessAck.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.oper.AsnMoniResult;

public class AsnMoniChangedProcessAckSeqOf3 extends BaseFStructList<AsnMoniResult> {

    /**
     * Keep this value unchanged so that instances serialized earlier still deserialize.
     */
    private static final long serialVersionUID = -7646218664516227835L;

    /**
     * 构造函数.
     */
    public AsnMoniChangedProcessAckSeqOf3() {
    }

    /**
     * 复制构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMoniChangedProcessAckSeqOf3(final AsnMoniChangedProcessAckSeqOf3 r) {
        copy(r);
    }
}
