/*
 * List of BigInteger values used as regFlagList in AsnPfmRstBsRegReq; its elements are plain
 * BigInteger values rather than structures.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPfmRstBsRegReqSeqOf extends BaseFStructList<BigInteger>
{
    private static final long serialVersionUID = -3103925643577008029L;

    public AsnPfmRstBsRegReqSeqOf() {}

    public AsnPfmRstBsRegReqSeqOf(AsnPfmRstBsRegReqSeqOf v)
    {
        this.copy(v);
    }
}
