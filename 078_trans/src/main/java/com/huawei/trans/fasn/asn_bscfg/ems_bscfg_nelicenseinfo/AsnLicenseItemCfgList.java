/*
 * Typed list of item configuration structures, used as the nested item list of each license group.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnLicenseItemCfgList extends BaseFStructList<AsnLicenseItemCfg>
{
    private static final long serialVersionUID = -779627002190805948L;

    public AsnLicenseItemCfgList()
    {
    }

    public AsnLicenseItemCfgList(AsnLicenseItemCfgList arg)
    {
        this.copy(arg);
    }

}
