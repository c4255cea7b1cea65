/*
 * An APS binding record with an error code, APS type, protection group ID, activation state,
 * service role and a list of AsnPtnPwApsPair entries. Every member is required, and the pair list
 * is created with the record, unlike the optional list in AsnPtnPwApsPg.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnPwApsBind extends BaseFStruct
{
    public AsnSingleReturn errCode=new AsnSingleReturn();
    public java.math.BigInteger apsType;
    public java.math.BigInteger apsPgId;
    public java.math.BigInteger activateState;
    public java.math.BigInteger servicePwRole;
    public AsnPtnPwApsPairList apsPairList=new AsnPtnPwApsPairList();
    public AsnPtnPwApsBind()
    {}
    public AsnPtnPwApsBind(AsnPtnPwApsBind arg)
    {
        copy(arg);
    }
}
