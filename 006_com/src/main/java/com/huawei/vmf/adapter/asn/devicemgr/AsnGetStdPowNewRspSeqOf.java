/*
 * Plain list of BigInteger values that adds nothing beyond an empty constructor and a copy
 * constructor.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnGetStdPowNewRspSeqOf extends BaseFStructList<BigInteger>
{
    private static final long serialVersionUID = -6560359109238398394L;

    public AsnGetStdPowNewRspSeqOf()
    {
        super();
    }
    
    public AsnGetStdPowNewRspSeqOf(AsnGetStdPowNewRspSeqOf arg)
    {
        copy(arg);
    }
}
