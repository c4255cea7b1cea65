/*
 * Starts a heartbeat test either for individual stations listed in neIdList or for whole groups
 * and lines in heartBeatGroupList, as a single run or repeating.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineStartHbTestReq extends BaseFStruct
{
    public AsnMarineStartHbTestReq()
    {
    }

    public AsnMarineStartHbTestReq(AsnMarineStartHbTestReq other)
    {
        this.copy(other);
    }

    //拨测人,UI界面操作人
    public BigInteger userId;

    /** 0:单次拨测 ; 其它 ：周期拨测,val代表周期间隔;单位：秒 */
    public BigInteger period = BigInteger.ZERO;

    //单站拨测时的neID列表，拨测设备列表，要保证设备类型一致
    public AsnNEIDList neIdList = new AsnNEIDList();

    //组网拨测时需要拨测的组/线 列表
    public AsnMarineHbGroupList heartBeatGroupList = new AsnMarineHbGroupList();
}
