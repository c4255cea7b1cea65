/*
 * Flat structure describing one configured license item. It has byte-array text fields and numeric
 * fields for limits, flags, counts and a sequence value.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnLicenseItemCfg extends BaseFStruct
{
    public byte[] licenseName;

    public byte[] licenseKey;

    public java.math.BigInteger type;

    public java.math.BigInteger level;

    public java.math.BigInteger minValue;

    public java.math.BigInteger maxValue;

    public java.math.BigInteger bGrace;

    public java.math.BigInteger bShow;

    public java.math.BigInteger licenseNum;

    public java.math.BigInteger licenseNumUsed;

    public byte[] gracePriod;

    public java.math.BigInteger seqNo;

    /**
     * The no-argument constructor leaves every field null, since no member here has an
     * initializer.
     */
    public AsnLicenseItemCfg()
    {
    }

    public AsnLicenseItemCfg(AsnLicenseItemCfg arg)
    {
        this.copy(arg);
    }

}
