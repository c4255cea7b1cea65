/*
 * Typed list of AsnMarineLineStateErr entries, each pairing an NE ID with an error code;
 * AsnMarineQueryLineStateRsp uses it for its detailRet field.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineLineStateErrList extends BaseFStructList<AsnMarineLineStateErr>
{
    private static final long serialVersionUID = 4638229915569796954L;

    public AsnMarineLineStateErrList()
    {
    }

    public AsnMarineLineStateErrList(AsnMarineLineStateErrList other)
    {
        this.copy(other);
    }
}
