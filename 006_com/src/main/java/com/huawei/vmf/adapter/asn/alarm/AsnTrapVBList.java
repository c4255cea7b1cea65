/*
 * Typed list of AsnTrapVB entries on the generic struct list, with a copy constructor applying the
 * inherited copy to a new list.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnTrapVBList extends BaseFStructList<AsnTrapVB>
{
    private static final long serialVersionUID = 2474960711379430117L;

    public AsnTrapVBList()
    {
    }

    public AsnTrapVBList(final AsnTrapVBList oTemp)
    {
        this();
        copy(oTemp);
    }
}
