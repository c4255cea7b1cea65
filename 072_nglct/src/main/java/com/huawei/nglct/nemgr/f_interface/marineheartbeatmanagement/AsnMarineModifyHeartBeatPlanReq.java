/*
 * Asks for an existing heartbeat plan to be replaced by the carried plan on behalf of an operator.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineModifyHeartBeatPlanReq extends BaseFStruct
{
    public AsnMarineModifyHeartBeatPlanReq()
    {
    }

    public AsnMarineModifyHeartBeatPlanReq(AsnMarineModifyHeartBeatPlanReq other)
    {
        // Delegates to the inherited copy routine with other, so both copy constructors in this
        // package share one path.
        this.copy(other);
    }

    // 操作者userId
    public BigInteger userId;

    // 需要修改的心跳方案
    public AsnMarineHeartBeatPlan heartBeatPlan = new AsnMarineHeartBeatPlan();
}
