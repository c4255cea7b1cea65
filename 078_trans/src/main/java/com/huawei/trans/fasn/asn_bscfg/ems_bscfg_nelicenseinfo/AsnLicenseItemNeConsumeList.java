/*
 * Typed list of per-item consumption records. Each object parameter owns one such list as its
 * license item list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnLicenseItemNeConsumeList extends BaseFStructList<AsnLicenseItemNeConsume>
{
    private static final long serialVersionUID = 710692550489483577L;

    public AsnLicenseItemNeConsumeList()
    {
    }

    public AsnLicenseItemNeConsumeList(AsnLicenseItemNeConsumeList arg)
    {
        this.copy(arg);
    }

}
