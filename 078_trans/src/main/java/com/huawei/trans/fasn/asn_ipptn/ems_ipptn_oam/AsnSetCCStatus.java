/*
 * Holds one CC status entry, addressed by MD index, MA index and MEP ID, with its status value and
 * a per-entry error code.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetCCStatus extends BaseFStruct
{
    public java.math.BigInteger mdIndex;
    public java.math.BigInteger maIndex;
    public java.math.BigInteger mepID;
    public java.math.BigInteger ccStatus;
    /**
     * Created with the entry, so errorCode is never null on a new instance, while the BigInteger
     * members start null.
     */
    public AsnSingleReturn errorCode=new AsnSingleReturn();
    public AsnSetCCStatus()
    {}
    public AsnSetCCStatus(AsnSetCCStatus arg)
    {
        copy(arg);
    }
}
