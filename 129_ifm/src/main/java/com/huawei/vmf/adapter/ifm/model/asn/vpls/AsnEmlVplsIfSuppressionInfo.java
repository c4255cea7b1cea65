/*
 * One entry of AsnEmlVplsIfInfo.lstVplsQinQIfInfo: a cast type and a bound type as BigInteger,
 * with CIR and CBS carried as byte arrays rather than numbers.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * AsnEmlVplsIfSuppressionInfo
 * AsnEmlVplsIfSuppressionInfo
 * 
 */
@NiClass
public class AsnEmlVplsIfSuppressionInfo extends BaseFStruct {
    public BigInteger iCastType;

    public byte[] strCir;

    public byte[] strCbs;

    public BigInteger iBoundType;

    public AsnEmlVplsIfSuppressionInfo()
    {
    }

    public AsnEmlVplsIfSuppressionInfo(AsnEmlVplsIfSuppressionInfo other)
    {
        this.copy(other);
    }

}
