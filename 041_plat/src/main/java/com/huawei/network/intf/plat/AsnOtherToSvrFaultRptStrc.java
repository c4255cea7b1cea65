package com.huawei.network.intf.plat;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * An alarm or event as the fault server takes it: device, alarm group and ID, class, level, time,
 * FDN, location, detail, device IP and flag (raised, cleared, event), then the optional fields.
 */
@NiClass
public class AsnOtherToSvrFaultRptStrc extends BaseFStruct {
    public BigInteger lDevSerialNo;
    public BigInteger lNodeType;
    public BigInteger lAlarmGroupID;
    public BigInteger cFaultClass;
    public BigInteger cFaultLevel;
    public BigInteger cFaultFunction;
    public BigInteger sFaultID;
    public BigInteger sReasonID;
    public AsniFMSDateTimeStrc faultDateTm = new AsniFMSDateTimeStrc();
    public byte[] strFdn;
    public byte[] strPara;
    public byte[] strDetail;
    public byte[] strDevIP;
    public BigInteger cFaultFlag;
    @Optional(0) public AsnOtherToSvrFaultRptStrcSeqOf addiInfoList;
    @Optional(1) public BigInteger lUseThisDefFlag;
    @Optional(2) public AsnSyncIndex syncIndex;
}
