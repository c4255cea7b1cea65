/*
 * Typed list of AsnRightInfo entries; the copy constructor fills the new list through the
 * inherited copy method.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRightInfoList extends BaseFStructList<AsnRightInfo>
{
    public AsnRightInfoList()
    {
    }

    public AsnRightInfoList(AsnRightInfoList copyFrom)
    {
        this.copy(copyFrom);
    }

    private static final long serialVersionUID = -6029054720732099614L;
}
