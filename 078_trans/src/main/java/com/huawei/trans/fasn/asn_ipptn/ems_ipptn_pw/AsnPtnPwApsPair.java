/*
 * One APS pair, made of a group ID, an activation state, up to three optional AsnPwMplsEntry
 * members and a required OAM enable value.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnPtnPwApsPair extends BaseFStruct
{
    public AsnSingleReturn errCode=new AsnSingleReturn();
    public java.math.BigInteger apsPgId;
    public java.math.BigInteger activateState;
    /**
     * The three pseudowire members take optional tags 0 to 2 with tag class 2 and stay null when
     * absent; pwOamEnable after them is required and untagged.
     */
    @Optional(value=0, tagClass=2)
    public AsnPwMplsEntry workPw;
    @Optional(value=1, tagClass=2)
    public AsnPwMplsEntry protectPw;
    @Optional(value=2, tagClass=2)
    public AsnPwMplsEntry dniPw;
    public java.math.BigInteger pwOamEnable;
    public AsnPtnPwApsPair()
    {}
    public AsnPtnPwApsPair(AsnPtnPwApsPair arg)
    {
        copy(arg);
    }
}
