/*
 * Requests new line parameters for a heartbeat group, carrying the operator id and the group whose
 * settings are to be applied. The group starts as an empty instance.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineSetHbLineParaReq extends BaseFStruct
{
    public AsnMarineSetHbLineParaReq()
    {
    }

    public AsnMarineSetHbLineParaReq(AsnMarineSetHbLineParaReq other)
    {
        this.copy(other);
    }

    public BigInteger userId;

    public AsnMarineHbGroup heartBeatGroup = new AsnMarineHbGroup();
}
