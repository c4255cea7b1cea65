/*
 * Typed list of AsnMarineSmoothFilterStatus entries; the get and set smoothing-filter requests and
 * the get response each hold one of these, created empty at construction.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineSetSmoothFilterStatusList extends BaseFStructList<AsnMarineSmoothFilterStatus>
{
    private static final long serialVersionUID = -6076574310978479119L;

    public AsnMarineSetSmoothFilterStatusList()
    {
    }

    public AsnMarineSetSmoothFilterStatusList(AsnMarineSetSmoothFilterStatusList other)
    {
        this.copy(other);
    }
}
