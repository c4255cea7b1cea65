/*
 * Holds a block priority and an enable value as BigInteger for one interface; AsnEmlVplsIfInfo
 * keeps it as the optional poLoopDetectInfo, and the constructor allocates nothing.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * AsnEmlVplsIfLoopDetectInfo
 * AsnEmlVplsIfLoopDetectInfo
 * 
 */
@NiClass
public class AsnEmlVplsIfLoopDetectInfo extends BaseFStruct {
    public BigInteger iBlockPriority;

    public BigInteger iLoopDectectEnable;

    public AsnEmlVplsIfLoopDetectInfo()
    {
    }

    public AsnEmlVplsIfLoopDetectInfo(AsnEmlVplsIfLoopDetectInfo other)
    {
        this.copy(other);
    }

}
