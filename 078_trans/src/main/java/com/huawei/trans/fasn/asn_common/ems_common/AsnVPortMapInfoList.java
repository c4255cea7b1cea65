/*
 * Typed list of AsnVPortMapInfo entries, built empty or from another list via the inherited copy,
 * with a fixed serialVersionUID for Java serialization.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnVPortMapInfoList extends BaseFStructList<AsnVPortMapInfo>
{
    public AsnVPortMapInfoList()
    {
    }

    public AsnVPortMapInfoList(AsnVPortMapInfoList copyFrom)
    {
        this.copy(copyFrom);
    }

    private static final long serialVersionUID = -7270367174820271940L;

}
