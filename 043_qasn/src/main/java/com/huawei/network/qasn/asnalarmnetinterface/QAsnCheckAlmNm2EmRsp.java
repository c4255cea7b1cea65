package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Answer to an alarm check: error code, serial numbers of the alarms found cleared, operation log.
 */
@NiClass
public class QAsnCheckAlmNm2EmRsp extends BaseFStruct {
    /**
     * ulErrorCode starts null. Both lists start empty, so an answer without alarms or log entries
     * needs no set-up.
     */
    public BigInteger ulErrorCode;
    public AsnIntList lSerialNos = new AsnIntList();
    public AsniMapLogInfoSeq loginfo = new AsniMapLogInfoSeq();
}
