/*
 * Typed list of AsnMarineLineState entries, one per line status record; AsnMarineQueryLineStateRsp
 * holds it in lineStateList next to the per-NE error list.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineLineStateList extends BaseFStructList<AsnMarineLineState>
{
    private static final long serialVersionUID = 4176978758086710452L;

    public AsnMarineLineStateList()
    {
    }

    public AsnMarineLineStateList(AsnMarineLineStateList other)
    {
        this.copy(other);
    }
}
