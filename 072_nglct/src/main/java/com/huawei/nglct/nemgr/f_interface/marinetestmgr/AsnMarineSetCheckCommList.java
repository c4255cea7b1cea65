/*
 * Typed list of AsnMarineCheckComm entries; the get request, the get response and the set request
 * for check settings each hold one, created empty.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineSetCheckCommList extends BaseFStructList<AsnMarineCheckComm>
{
    private static final long serialVersionUID = 6553315444984037242L;

    public AsnMarineSetCheckCommList()
    {
    }

    public AsnMarineSetCheckCommList(AsnMarineSetCheckCommList other)
    {
        this.copy(other);
    }
}
