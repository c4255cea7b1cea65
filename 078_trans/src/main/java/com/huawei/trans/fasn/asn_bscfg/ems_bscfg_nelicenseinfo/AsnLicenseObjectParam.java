/*
 * One object entry shared by the consumption request and response. It has three numeric
 * identifying fields, a numeric return code, and a list of consumed items that starts empty.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnLicenseObjectParam extends BaseFStruct
{
    public java.math.BigInteger type;

    public java.math.BigInteger neID;

    public java.math.BigInteger shelfID;

    public java.math.BigInteger retCode;

    public AsnLicenseItemNeConsumeList licenseItemList = new AsnLicenseItemNeConsumeList();

    public AsnLicenseObjectParam()
    {
    }

    public AsnLicenseObjectParam(AsnLicenseObjectParam arg)
    {
        this.copy(arg);
    }
}
