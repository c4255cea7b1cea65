/*
 * Reports the outcome of stopping a heartbeat test as a result and a per-station state list.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineStopHbTestRsp extends BaseFStruct
{
    public AsnMarineStopHbTestRsp()
    {
    }

    /**
     * Fills a stop reply from a start reply by wrapping its result and result list in new
     * instances through their own constructors. The start reply's plan id and both flags are not
     * carried over.
     */
    public AsnMarineStopHbTestRsp(AsnMarineStartHbTestRsp other)
    {
        this.result = new AsnSingleReturn(other.result);
        this.heartBeatResultList = new AsnMarineHbResultList(other.heartBeatResultList);
    }

    public AsnSingleReturn result = new AsnSingleReturn();

    //各站状态列表
    public AsnMarineHbResultList heartBeatResultList = new AsnMarineHbResultList();
}
