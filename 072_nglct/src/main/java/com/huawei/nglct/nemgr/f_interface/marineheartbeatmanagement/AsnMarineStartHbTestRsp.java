/*
 * Reports how a heartbeat test start went: the result, the started plan id, whether it repeats,
 * per-group results to keep testing, and whether the test thread exists.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineStartHbTestRsp extends BaseFStruct
{
    public AsnMarineStartHbTestRsp()
    {
    }

    public AsnMarineStartHbTestRsp(AsnMarineStartHbTestRsp other)
    {
        this.copy(other);
    }

    public AsnSingleReturn result = new AsnSingleReturn();

    //本次启动的拨测计划ID
    public BigInteger testingPlanId = BigInteger.ZERO;

    //本次拨测启动的线程是否为周期拨测
    public boolean isPeriodicTesting;

    //需要线程周期拨测的组(组id和组状态)
    public AsnMarineHbResultList heartBeatResultList = new AsnMarineHbResultList();

    //判断对应的拨测计划是否在正确拉起拨测线程
    public boolean isThreadExisted;
}
