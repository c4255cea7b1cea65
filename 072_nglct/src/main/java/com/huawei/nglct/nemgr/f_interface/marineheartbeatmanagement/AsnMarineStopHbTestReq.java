/*
 * Stops a heartbeat test for an operator. stopType selects single-station or networked stopping,
 * and heartBeatGroupList names the groups to stop.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineStopHbTestReq extends BaseFStruct
{
    public AsnMarineStopHbTestReq()
    {
    }

    public AsnMarineStopHbTestReq(AsnMarineStopHbTestReq other)
    {
        this.copy(other);
    }

    //退出者userId
    public BigInteger userId;

    /** 0:单次拨测; 1: 组网拨测,停止拨测 */
    public BigInteger stopType;

    //停止测试的组列表
    public AsnMarineHbGroupList heartBeatGroupList = new AsnMarineHbGroupList();
}
