/*
 * One MA parameter entry, keyed by MD index and MA index. Every other member is optional and stays
 * null until set, the error code included; in AsnSetCCStatus, by contrast, the error code is
 * created with the entry.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnSetMaParaInfo extends BaseFStruct
{
    public java.math.BigInteger mdIndex;
    public java.math.BigInteger maIndex;
    /**
     * Optional tag values run 0 to 4 in declaration order, all with tag class 2, so a new optional
     * member takes the next value.
     */
    @Optional(value=0, tagClass=2)
    public java.math.BigInteger ccPeriod;
    @Optional(value=1, tagClass=2)
    public AsnSingleReturn errorCode;
    @Optional(value=2, tagClass=2)
    public java.math.BigInteger standardType;
    @Optional(value=3, tagClass=2)
    public java.math.BigInteger megType;
    /**
     * Held as raw bytes, not as a number like the other members.
     */
    @Optional(value=4, tagClass=2)
    public byte[] megID;
    public AsnSetMaParaInfo()
    {}
    public AsnSetMaParaInfo(AsnSetMaParaInfo arg)
    {
        copy(arg);
    }
}
