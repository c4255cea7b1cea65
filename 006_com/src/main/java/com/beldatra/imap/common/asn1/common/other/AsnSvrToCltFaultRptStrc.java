/*
 * Holds one fault report made of BigInteger codes, byte-array strings and date-time structs, with
 * eight members marked optional. The default constructor creates only the two mandatory time
 * structs. Every optional member, including the other two time structs and the extra-info list,
 * starts null until it is set or copied.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;

@NiClass
public class AsnSvrToCltFaultRptStrc extends BaseFStruct {
    /**
     * The optional indices do not follow declaration order: strEndUserName is declared second but
     * has index 5, and the indices 0 to 7 are spread across the fields. Each index is tied to its
     * annotation, not to where the field is declared.
     */
    @Optional(0)
    public byte[] strAckUserName;
    @Optional(5)
    public byte[] strEndUserName;
    public java.math.BigInteger ulTypeEnd;
    public java.math.BigInteger lSerialNo;
    public java.math.BigInteger lDevSerialNo;
    public java.math.BigInteger lNodeType;
    public java.math.BigInteger cDevType;
    public java.math.BigInteger ulResMainType;
    public java.math.BigInteger ulResSubType;
    public java.math.BigInteger lFaultID;
    public java.math.BigInteger lReasonID;
    public java.math.BigInteger cFaultClass;
    public java.math.BigInteger cFaultFuncClass;
    public java.math.BigInteger cFaultLevel;
    public byte[] strHostIP;
    @Optional(1)
    public java.math.BigInteger cFaultFlag;
    /**
     * These two times are mandatory and are created in the constructor, unlike faultAckTm and
     * faultRecoverTm.
     */
    public AsniFMSDateTimeStrc faultArriveTm;
    public AsniFMSDateTimeStrc faultStartTm;
    @Optional(2)
    public AsniFMSDateTimeStrc faultAckTm;
    @Optional(3)
    public AsniFMSDateTimeStrc faultRecoverTm;
    public byte[] strFdn;
    public byte[] strPara;
    public byte[] strDetail;
    @Optional(4)
    public java.math.BigInteger isOverlapFault;
    /**
     * Optional list of AsnAddiInfo entries; it is not pre-created, so callers must check for null
     * or create it before adding to it.
     */
    @Optional(6)
    public AsnSvrToCltFaultRptStrcSeqOf addiInfoList;
    public java.math.BigInteger ucIsMasked;
    public java.math.BigInteger devTimeZone;
    @Optional(7)
    public byte[] strAlarmNotation;

    public AsnSvrToCltFaultRptStrc() {
        faultArriveTm = new AsniFMSDateTimeStrc();
        faultStartTm = new AsniFMSDateTimeStrc();
    }

    public AsnSvrToCltFaultRptStrc(AsnSvrToCltFaultRptStrc value) {
        // this() creates both mandatory time structs before copy fills this instance from value.
        this();
        copy(value);
    }
}
