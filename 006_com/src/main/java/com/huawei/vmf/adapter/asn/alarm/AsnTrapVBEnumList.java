/*
 * Typed list of AsnTrapVBEnum entries on the generic struct list, with a copy constructor applying
 * the inherited copy to a new list.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnTrapVBEnumList extends BaseFStructList<AsnTrapVBEnum>
{
    private static final long serialVersionUID = 1378091610743501984L;

    public AsnTrapVBEnumList()
    {
    }

    public AsnTrapVBEnumList(final AsnTrapVBEnumList oTemp)
    {
        this();
        copy(oTemp);
    }
}
