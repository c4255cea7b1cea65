/*
 * A key that identifies a pseudowire by ID, type and extended ID; AsnBfdForPwInfo embeds one and
 * AsnPwKeyList holds many.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPwKey extends BaseFStruct
{
    public java.math.BigInteger pwMplsID;
    public java.math.BigInteger pwMplsType;
    public java.math.BigInteger pwMplsExtendID;
    public AsnPwKey()
    {}
    public AsnPwKey(AsnPwKey arg)
    {
        copy(arg);
    }
}
