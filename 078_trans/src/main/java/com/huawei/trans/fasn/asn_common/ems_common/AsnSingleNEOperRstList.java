/*
 * Typed list of AsnSingleNEOperRst results; it is built empty or from another list through the
 * inherited copy, and the fixed serialVersionUID pins the class's Java serialization identifier.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSingleNEOperRstList extends BaseFStructList<AsnSingleNEOperRst>
{
    public AsnSingleNEOperRstList()
    {
    }

    public AsnSingleNEOperRstList(AsnSingleNEOperRstList copyFrom)
    {
        this.copy(copyFrom);
    }

    private static final long serialVersionUID = -6494804103367822719L;
}
