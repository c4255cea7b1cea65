/*
 * Holds one fault report as 25 fields whose trailing numbers give their positions 0 to 24. The
 * nested date structure and the unmarked additionInfo list start as empty instances, while the
 * integers, the byte arrays and the optional addiInfoList start null.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnForwardFaultRptStrc extends BaseFStruct {
    public BigInteger lSerialNo;//0
    public byte [] strHostIP;//1
    public AsnForwardFaultRptStrcSeqOf additionInfo = new AsnForwardFaultRptStrcSeqOf();//2
    public BigInteger lDevSerialNo;//3
    public BigInteger lNodeType;//4
    public BigInteger cDevType;//5
    public BigInteger cFaultClass;//6
    public BigInteger cFaultLevel;//7
    public BigInteger cFaultFunction;//8
    public BigInteger sFaultID;//9
    public BigInteger sReasonID;//10
    public AsniFMSDateTimeStrc faultDateTm = new AsniFMSDateTimeStrc();//11
    public BigInteger iNETmZone;//12
    public byte [] strFdn;//13
    public byte [] strPara;//14
    public byte [] strDetail;//15
    @Optional(value = 4,tagClass = 2)
    public AsnForwardFaultRptStrcSeqOf1 addiInfoList;//16
    public BigInteger cFaultFlag;//17
    public BigInteger cTypeEnd;//18
    public BigInteger cTypeAck;//19
    @Optional(value = 0,tagClass = 2)
    public byte [] strAckUserName;//20
    @Optional(value = 1,tagClass = 2)
    public byte [] strEndUserName;//21
    @Optional(value = 2,tagClass = 2)
    public BigInteger lAckTime;//22
    @Optional(value = 3,tagClass = 2)
    public BigInteger lEndTime;//23
    public BigInteger rootCauseAlarmIndication;//24
    public AsnForwardFaultRptStrc(){
    }
    public AsnForwardFaultRptStrc(AsnForwardFaultRptStrc arg){
        copy(arg);
    }
}
