/*
 * Request structure carrying only two numeric identifiers, which stay null until set. The second
 * constructor fills a new instance from an existing one through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNeLicenseGroupInfoReq extends BaseFStruct
{
    public java.math.BigInteger userID;

    public java.math.BigInteger missionID;

    public AsnGetNeLicenseGroupInfoReq()
    {
    }

    public AsnGetNeLicenseGroupInfoReq(AsnGetNeLicenseGroupInfoReq arg)
    {
        this.copy(arg);
    }
}
