/*
 * One entry of AsnEmlVplsIfInfo.lstVplsTrafficPolicyInfo: a policy name as bytes and a bound type;
 * the constructor sets nothing, so both start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * AsnEmlVplsIfTrafficPolicyInfo
 * AsnEmlVplsIfTrafficPolicyInfo
 * 
 */
@NiClass
public class AsnEmlVplsIfTrafficPolicyInfo extends BaseFStruct {
    public byte[] strPolicyName;

    public BigInteger iBoundType;

    public AsnEmlVplsIfTrafficPolicyInfo()
    {
    }

    public AsnEmlVplsIfTrafficPolicyInfo(AsnEmlVplsIfTrafficPolicyInfo other)
    {
        this.copy(other);
    }

}
