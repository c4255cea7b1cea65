/*
 * List structure of AsniFMSUnionError entries that serves as the successList type in
 * AsniFMSUnionErrorSruct, with only empty and copying constructors.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsniFMSUnionErrorSructSeqOf extends BaseFStructList<AsniFMSUnionError>
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -4968554158170175828L;

    public AsniFMSUnionErrorSructSeqOf()
    {
        super();
    }

    public AsniFMSUnionErrorSructSeqOf(AsniFMSUnionErrorSructSeqOf arg)
    {
        super();
        this.copy(arg);
    }

}
