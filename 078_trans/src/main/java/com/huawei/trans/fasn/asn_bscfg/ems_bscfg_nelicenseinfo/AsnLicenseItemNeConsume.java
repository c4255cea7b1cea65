/*
 * Per-item consumption record keyed by a byte-array license key. It holds total and used counts, a
 * per-item return code and two nested lists.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnLicenseItemNeConsume extends BaseFStruct
{
    public byte[] licenseKey;

    public java.math.BigInteger licenseNum;

    public java.math.BigInteger licenseNumUsed;

    /**
     * Both nested lists start empty. The second list uses a list type from the common package.
     */
    public AsnTPLicenseFuncCodeList funcCodeList = new AsnTPLicenseFuncCodeList();

    public AsnNVSList atribList = new AsnNVSList();

    public java.math.BigInteger retCode;

    public AsnLicenseItemNeConsume()
    {
    }

    public AsnLicenseItemNeConsume(AsnLicenseItemNeConsume arg)
    {
        this.copy(arg);
    }

}
