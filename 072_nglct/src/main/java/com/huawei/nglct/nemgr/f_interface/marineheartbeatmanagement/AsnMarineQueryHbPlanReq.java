/*
 * Queries heartbeat plans for an operator, with planId naming the plan wanted. Both ids have no
 * default and stay null until set.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineQueryHbPlanReq extends BaseFStruct
{
    public AsnMarineQueryHbPlanReq()
    {
    }

    public AsnMarineQueryHbPlanReq(AsnMarineQueryHbPlanReq other)
    {
        this.copy(other);
    }

    public BigInteger userId;

    /** 心跳方案id */
    public BigInteger planId;
}
