/*
 * Alarm event query made of a type flag and optional filters by severity, function, event type,
 * status and fault keys. It also holds a required occurrence time window, an optional recovery
 * window, a topology resource list and a parameter byte string.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.add.AsnAlmKeyList;
import com.beldatra.imap.common.asn1.common.license.AsnLstAlmQryExtendCondition;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;
import com.beldatra.imap.common.asn1.common.topo.ASNUCList;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;

@NiClass
public class AsnOtherToSvrQryAlmEventReq extends BaseFStruct {
    public BigInteger ucTypeFlag;
    /**
     * The optional filters take indexes 0 to 10 in declaration order and all start null. The
     * required structs and the list are created with each instance.
     */
    @Optional(0) public ASNUCList lstSeverity;

    @Optional(1)public ASNUCList lstFunctionType;

    @Optional(2)public ASNUCList lstEventType;

    @Optional(3)public ASNUCList lstStatus;

    @Optional(4)public AsnAlmKeyList lstFaultID;

    /**
     * The occurrence begin and end times are always present on a new instance, whereas the
     * recovery bounds below may be left null.
     */
    public AsniFMSDateTimeStrc occurBeginTm = new AsniFMSDateTimeStrc();
    public AsniFMSDateTimeStrc occurEndTm = new AsniFMSDateTimeStrc();

    @Optional(5)public AsniFMSDateTimeStrc recoverBeginTm;

    @Optional(6)public AsniFMSDateTimeStrc recoverEndTm;

    public AsnOtherToSvrQryAlmEventReqSeqOf lstTopoOID = new AsnOtherToSvrQryAlmEventReqSeqOf();

    public byte[] strPara;

    @Optional(7) public AsnLstAlmQryExtendCondition asnExtQryCon;

    @Optional(8) public BigInteger rCorflag;

    @Optional(9) public BigInteger resTypeFlag;

    @Optional(10) public ASNULList lstSerialNo;

    public AsnOtherToSvrQryAlmEventReq() { }
    public AsnOtherToSvrQryAlmEventReq(AsnOtherToSvrQryAlmEventReq arg) { copy(arg); }
};
