/*
 * List of AsnPfmSDHEvent entries; it adds only constructors and a serial version to
 * BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmSDHEventList extends BaseFStructList<AsnPfmSDHEvent>
{
    private static final long serialVersionUID = 1183734077502257447L;

    public AsnPfmSDHEventList() {}

    public AsnPfmSDHEventList(AsnPfmSDHEventList v)
    {
        this.copy(v);
    }

}
