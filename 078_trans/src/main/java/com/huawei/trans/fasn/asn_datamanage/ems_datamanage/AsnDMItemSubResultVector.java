/*
 * Typed list of AsnDMItemSubResult, held as subErrList in AsnDMItemResult; it is built empty or
 * from another list through the inherited copy.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_datamanage;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDMItemSubResultVector extends BaseFStructList<AsnDMItemSubResult>
{
    public AsnDMItemSubResultVector()
    {
    }

    public AsnDMItemSubResultVector(AsnDMItemSubResultVector copyFrom)
    {
        this.copy(copyFrom);
    }

    private static final long serialVersionUID = -4364624422358014459L;
}
