/*
 * Request structure holding two numeric identifiers and a list of object parameters. It is built
 * empty or filled from another instance by the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNeLicenseConsumeReq extends BaseFStruct
{
    public java.math.BigInteger userID;

    public java.math.BigInteger missionID;

    public AsnLicenseObjectParamList objectList = new AsnLicenseObjectParamList();

    public AsnGetNeLicenseConsumeReq()
    {
    }

    public AsnGetNeLicenseConsumeReq(AsnGetNeLicenseConsumeReq arg)
    {
        this.copy(arg);
    }
}
