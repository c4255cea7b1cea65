/*
 * Typed list of object parameter entries. Both the consumption request and the consumption
 * response hold one, created empty.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnLicenseObjectParamList extends BaseFStructList<AsnLicenseObjectParam>
{
    private static final long serialVersionUID = -2128849035858673353L;

    public AsnLicenseObjectParamList()
    {
    }

    public AsnLicenseObjectParamList(AsnLicenseObjectParamList arg)
    {
        this.copy(arg);
    }

}
