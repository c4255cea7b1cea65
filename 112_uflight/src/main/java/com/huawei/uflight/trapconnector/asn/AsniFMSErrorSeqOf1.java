package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Second list structure of AsniFMSUnionError entries, used as the errorList type so that the two
 * AsniFMSError lists have distinct classes.
 */
@NiClass
public class AsniFMSErrorSeqOf1 extends BaseFStructList<AsniFMSUnionError>
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2325653826044357269L;

    public AsniFMSErrorSeqOf1()
    {
        super();
    }

    public AsniFMSErrorSeqOf1(AsniFMSErrorSeqOf1 arg)
    {
        super();
        this.copy(arg);
    }

}
