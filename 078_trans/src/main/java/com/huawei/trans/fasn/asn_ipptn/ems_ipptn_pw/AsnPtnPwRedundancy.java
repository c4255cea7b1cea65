/*
 * A pseudowire redundancy record with its own error code, a redundancy ID, an activation state, a
 * protection type, and a work and a protect AsnPwMplsEntry. Unlike in AsnPtnPwApsPg, both
 * pseudowire entries are required and created with the record, and there is no dni entry.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnPwRedundancy extends BaseFStruct
{
    public AsnSingleReturn errCode=new AsnSingleReturn();
    public java.math.BigInteger redundancyID;
    public java.math.BigInteger activateState;
    public java.math.BigInteger protectType;
    public AsnPwMplsEntry workPw=new AsnPwMplsEntry();
    public AsnPwMplsEntry protectPw=new AsnPwMplsEntry();
    public AsnPtnPwRedundancy()
    {}
    public AsnPtnPwRedundancy(AsnPtnPwRedundancy arg)
    {
        copy(arg);
    }
}
