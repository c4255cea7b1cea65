/*
 * Typed list of AsnDMItemResult, held by AsnCfgDMOneNeFinishedNotify as errorCodeVector; the copy
 * constructor delegates to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_datamanage;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDMItemResultVector extends BaseFStructList<AsnDMItemResult>
{
    public AsnDMItemResultVector()
    {
    }

    public AsnDMItemResultVector(AsnDMItemResultVector copyFrom)
    {
        this.copy(copyFrom);
    }

    private static final long serialVersionUID = -4942675197053335249L;
}
