/*
 * Answers a heartbeat plan query with a result status and the matching plans as a list. Both
 * fields start as empty instances, so an empty reply still holds a list.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineQueryHbPlanRsp extends BaseFStruct
{
    public AsnMarineQueryHbPlanRsp()
    {
    }

    public AsnMarineQueryHbPlanRsp(AsnMarineQueryHbPlanRsp other)
    {
        this.copy(other);
    }

    public AsnSingleReturn result = new AsnSingleReturn();

    /** 心跳方案列表 */
    public AsnMarineHeartBeatPlanList heartBeatPlanList = new AsnMarineHeartBeatPlanList();
}
