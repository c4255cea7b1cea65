/*
 * Typed list of BigInteger values that serves as the integer payload of AsnMngDataInfo.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnMngDataInfoSeqOf extends BaseFStructList<BigInteger> {

    /**
     * Keep this value unchanged so that instances serialized earlier still deserialize.
     */
    private static final long serialVersionUID = -2522821099969367772L;

    /**
     * 构造函数.
     */
    public AsnMngDataInfoSeqOf() {
    }

    /**
     * 复制构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMngDataInfoSeqOf(final AsnMngDataInfoSeqOf r) {
        copy(r);
    }
}
