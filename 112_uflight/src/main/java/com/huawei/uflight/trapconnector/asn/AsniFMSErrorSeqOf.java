package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * List structure of AsniFMSUnionError entries, used as the successList type in AsniFMSError.
 */
@NiClass
public class AsniFMSErrorSeqOf extends BaseFStructList<AsniFMSUnionError>
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8509683000795093223L;

    public AsniFMSErrorSeqOf()
    {
        super();
    }

    public AsniFMSErrorSeqOf(AsniFMSErrorSeqOf arg)
    {
        super();
        this.copy(arg);
    }

}
