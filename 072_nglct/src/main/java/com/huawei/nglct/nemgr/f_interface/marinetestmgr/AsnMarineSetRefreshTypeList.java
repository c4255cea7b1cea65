/*
 * Typed list of AsnMarineSetRefreshType entries; setting and reading refresh strategies both use
 * this same type, so the list types match on both sides.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineSetRefreshTypeList extends BaseFStructList<AsnMarineSetRefreshType>
{
    private static final long serialVersionUID = -855759403327722793L;

    public AsnMarineSetRefreshTypeList()
    {
    }

    public AsnMarineSetRefreshTypeList(AsnMarineSetRefreshTypeList other)
    {
        this.copy(other);
    }
}
