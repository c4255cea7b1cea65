/*
 * Typed list of AsnTrapDefine entries built on the framework's generic struct list, with a copy
 * constructor that applies the inherited copy to a new empty list.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnTrapDefineList extends BaseFStructList<AsnTrapDefine>
{
    private static final long serialVersionUID = 464434206766604813L;

    public AsnTrapDefineList()
    {
    }

    public AsnTrapDefineList(final AsnTrapDefineList oTemp)
    {
        this();
        copy(oTemp);
    }
}
