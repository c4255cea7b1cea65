/*
 * Returns the single outcome of a heartbeat plan modification. The result starts as an empty
 * instance, so it is non-null unless it is reassigned.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改心跳参数方案
 */
@NiClass
public class AsnMarineModifyHeartBeatPlanRsp extends BaseFStruct
{
    public AsnMarineModifyHeartBeatPlanRsp()
    {
    }

    public AsnMarineModifyHeartBeatPlanRsp(AsnMarineModifyHeartBeatPlanRsp other)
    {
        this.copy(other);
    }

    // 修改心跳参数结果
    public AsnSingleReturn result = new AsnSingleReturn();

}
