/*
 * Typed list of AsnTrapVBEnumKeyValue entries on the framework's generic struct list; the copy
 * constructor applies the inherited copy to a new empty list.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnTrapVBEnumKeyValueList extends BaseFStructList<AsnTrapVBEnumKeyValue>
{
    private static final long serialVersionUID = -893321213152257248L;

    public AsnTrapVBEnumKeyValueList()
    {
    }

    public AsnTrapVBEnumKeyValueList(final AsnTrapVBEnumKeyValueList oTemp)
    {
        this();
        copy(oTemp);
    }
}
