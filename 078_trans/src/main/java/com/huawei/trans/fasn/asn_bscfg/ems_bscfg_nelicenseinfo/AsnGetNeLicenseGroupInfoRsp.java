/*
 * Response structure combining a single return result with a list of license groups. Each group
 * holds its own nested list of item configurations, so the response forms a two-level tree.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNeLicenseGroupInfoRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnLicenseGroupList licenseGroupList = new AsnLicenseGroupList();

    public AsnGetNeLicenseGroupInfoRsp()
    {
    }

    public AsnGetNeLicenseGroupInfoRsp(AsnGetNeLicenseGroupInfoRsp arg)
    {
        this.copy(arg);
    }
}
