/*
 * One result record of the query response: numeric identifiers and codes as BigInteger, text
 * fields as raw byte arrays, plus timestamps and an optional list of additional info entries.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnSvrToOtherQryRespResultStrc
 */
@NiClass
public class AsnSvrToOtherQryRespResultStrc extends BaseFStruct
{
    public AsnSvrToOtherQryRespResultStrc()
    {
    }

    public AsnSvrToOtherQryRespResultStrc(AsnSvrToOtherQryRespResultStrc arg)
    {
        copy(arg);
    }

    public BigInteger ulSerialNo;
    public BigInteger ulDevSerialNo;
    public BigInteger ulNodeType;
    public BigInteger ulDevID;
    public BigInteger ucDevType;
    public BigInteger ulFaultID;
    public BigInteger ucSeverity;
    public BigInteger ucFunctionType;
    public BigInteger ucEventType;
    public byte[]     strName;
    public BigInteger ulReasonID;
    public byte[]     strReason;
    public byte[]     strRepair;
    public byte[]     strMeaning;
    /**
     * Optional fields carry index numbers 0 to 5 that belong to each field, not to its place in
     * the declaration order; strFdn is 5 while addiInfoList, declared after it, is 4.
     */
    @Optional(0)
    public BigInteger ucFaultFlag;
    /**
     * faultTime is created up front and so is never null, while the optional ackTime and clearTime
     * stay null until set.
     */
    public AsniFMSDateTimeStrc faultTime = new AsniFMSDateTimeStrc();
    @Optional(1)
    public AsniFMSDateTimeStrc ackTime;
    @Optional(2)
    public AsniFMSDateTimeStrc clearTime;
    public BigInteger neZone;
    @Optional(3)
    public byte[]     strAckUserName;
    public byte[]     strLocation;
    @Optional(5)
    public byte[]     strFdn;
    public byte[]     strPara;
    public byte[]     strDetail;
    @Optional(4)
    public AsnSvrToOtherQryRespResultStrcSeqOf addiInfoList;
    public BigInteger rootCauseAlarmIndication;
}
