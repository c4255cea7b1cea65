/*
 * List of AsnPfmMonObjID entries; several request and reply classes in this package use it as
 * their monitored-object list.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmMonObjIDList extends BaseFStructList<AsnPfmMonObjID>
{
    private static final long serialVersionUID = -1634616509109644290L;

    public AsnPfmMonObjIDList() {}

    public AsnPfmMonObjIDList(AsnPfmMonObjIDList v)
    {
        this.copy(v);
    }
}
