/*
 * Asks for quick-fault marking within a heartbeat plan on behalf of an operator, for the stations
 * in neIdList and the groups in groupIdList. Both lists start empty, while userId and planId stay
 * null until set.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSentToHBQuickFaultReq extends BaseFStruct
{
    public AsnSentToHBQuickFaultReq()
    {
    }

    public AsnSentToHBQuickFaultReq(AsnSentToHBQuickFaultReq other)
    {
        this.copy(other);
    }

    //操作人
    public BigInteger userId;

    //拨测方案id
    public BigInteger planId;

    // 需要置快速故障的站点
    public AsnNEIDList neIdList = new AsnNEIDList();

    // 需要置快速故障的组
    public AsnIntList groupIdList = new AsnIntList();
}
