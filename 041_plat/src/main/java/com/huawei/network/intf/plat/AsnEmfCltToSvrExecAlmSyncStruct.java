package com.huawei.network.intf.plat;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Alarm synchronisation request of a user.
 */
@NiClass
public class AsnEmfCltToSvrExecAlmSyncStruct extends BaseFStruct {
    public BigInteger uUserID;
}
