/*
 * Sequence of BigInteger values that AsnQueryAttainNeRsp uses as its neIdList. It adds only
 * constructors and a fixed serialVersionUID to the inherited list type.
 */
package com.huawei.trans.asn.dcc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * store the DCS_AsnQueryAttainNeRspSeqOf Info
 */
@NiClass
public class AsnQueryAttainNeRspSeqOf extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = 8928515201276179156L;

    /** the construction */
    public AsnQueryAttainNeRspSeqOf() {

    }

    /**
     * the construction
     * 
     * @param friend AsnQueryAttainNeRspSeqOf
     */
    public AsnQueryAttainNeRspSeqOf(AsnQueryAttainNeRspSeqOf friend) {
        copy(friend);
    }
}
