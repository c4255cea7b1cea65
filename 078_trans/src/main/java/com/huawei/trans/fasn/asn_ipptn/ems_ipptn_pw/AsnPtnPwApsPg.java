/*
 * The full APS protection group record. It covers group identity and activation state, optional
 * work, protect and dni pseudowire entries, switching and revert timing, an optional pair list,
 * delay and jitter settings, and reroute options. Required and optional members are interleaved,
 * and only the optional ones carry a tag. It is one of the three optional forms that
 * AsnPtnPwProtectGroup can hold.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnPtnPwApsPg extends BaseFStruct
{
    public AsnSingleReturn errCode=new AsnSingleReturn();
    public java.math.BigInteger apsType;
    public java.math.BigInteger apsPgId;
    public java.math.BigInteger activateState;
    public java.math.BigInteger protectType;
    /**
     * Optional tags count only optional members. So peerApsPgId is 0 and workPw is 1, even though
     * the required servicePwRole sits between them.
     */
    @Optional(value=0, tagClass=2)
    public java.math.BigInteger peerApsPgId;
    public java.math.BigInteger servicePwRole;
    @Optional(value=1, tagClass=2)
    public AsnPwMplsEntry workPw;
    @Optional(value=2, tagClass=2)
    public AsnPwMplsEntry protectPw;
    @Optional(value=3, tagClass=2)
    public AsnPwMplsEntry dniPw;
    public java.math.BigInteger apsEnable;
    public java.math.BigInteger switchMode;
    public java.math.BigInteger rvtMode;
    public java.math.BigInteger rvtTime;
    public java.math.BigInteger holdOffTime;
    /**
     * Unlike apsPairList in AsnPtnPwApsBind, this list is optional and starts null.
     */
    @Optional(value=4, tagClass=2)
    public AsnPtnPwApsPairList apsPairInfoList;
    public java.math.BigInteger pwOamEnable;
    //APS延时值//
    @Optional(value=5, tagClass=2)
    public java.math.BigInteger apsSwitchEnableMark;
    @Optional(value=6, tagClass=2)
    public java.math.BigInteger apsDelayDirection;
    @Optional(value=7, tagClass=2)
    public java.math.BigInteger apsSwitchFstCondition;
    @Optional(value=8, tagClass=2)
    public java.math.BigInteger apsMasterSlaveChanelDelayVlaue;
    @Optional(value=9, tagClass=2)
    public java.math.BigInteger apsMasterSlaveChanelJitterVlaue;
    /**
     * A required, untagged member placed between optional tags 9 and 10, so the tag numbering does
     * not step past it.
     */
    public java.math.BigInteger isCreateSrvUnRelatePw;
    @Optional(value=10, tagClass=2)
    public java.math.BigInteger redundancyMode;
    @Optional(value=11, tagClass=2)
    public java.math.BigInteger dualRecv;
    @Optional(value=12, tagClass=2)
    public java.math.BigInteger reroutePolicy;
    @Optional(value=13, tagClass=2)
    public java.math.BigInteger rerouteDelayTime;
    /**
     * The last optional tag is 14, so a new optional member would take 15.
     */
    @Optional(value=14, tagClass=2)
    public java.math.BigInteger csfEnable;
    public AsnPtnPwApsPg()
    {}
    public AsnPtnPwApsPg(AsnPtnPwApsPg arg)
    {
        copy(arg);
    }
}
