/*
 * Typed list of license group structures. The copy constructor fills a new list from another
 * through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnLicenseGroupList extends BaseFStructList<AsnLicenseGroup>
{
    private static final long serialVersionUID = 4249448395065112543L;

    public AsnLicenseGroupList()
    {
    }

    public AsnLicenseGroupList(AsnLicenseGroupList arg)
    {
        this.copy(arg);
    }

}
