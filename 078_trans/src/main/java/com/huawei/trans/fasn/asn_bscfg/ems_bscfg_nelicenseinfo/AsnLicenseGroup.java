/*
 * One entry of the group list: a byte-array name, a numeric sequence value, and a nested list of
 * item configurations that starts empty.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnLicenseGroup extends BaseFStruct
{
    public byte[] grouName;

    public java.math.BigInteger seqNo;

    public AsnLicenseItemCfgList itemList = new AsnLicenseItemCfgList();

    public AsnLicenseGroup()
    {
    }

    public AsnLicenseGroup(AsnLicenseGroup arg)
    {
        this.copy(arg);
    }

}
