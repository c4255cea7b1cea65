package com.huawei.network.intf.plat;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Answer to a manual clear: error code and the serial numbers cleared.
 */
@NiClass
public class AsnRecoverSyncRspStrc extends BaseFStruct {
    public BigInteger ulErrorCode;
    public AsnRecoverSyncRspStrcSeqOf lSerialNos = new AsnRecoverSyncRspStrcSeqOf();
}
