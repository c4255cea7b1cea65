/*
 * One fault entry holding a device serial number, node type, alarm group, fault class, level and
 * function, and fault and reason ids. It also carries a timestamp, several byte-string fields and
 * a fault flag.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.check.AsnSyncIndex;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;

import java.math.BigInteger;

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
    /**
     * The timestamp is created with each instance, so it is not null until a caller replaces it.
     */
    public AsniFMSDateTimeStrc faultDateTm = new AsniFMSDateTimeStrc();
	public byte[] strFdn;
    public byte[] strPara;
    public byte[] strDetail;
    public byte[] strDevIP;
    public BigInteger cFaultFlag;
    /**
     * The optional fields use indexes 0 to 4 and start null. addiInfoList is a list of additional
     * info entries, and syncIndex is a nested struct.
     */
    @Optional(0) public AsnOtherToSvrFaultRptStrcSeqOf addiInfoList;
    @Optional(1) public BigInteger lUseThisDefFlag;
	@Optional(2) public AsnSyncIndex syncIndex;
	@Optional(3) public byte[] strAckUserName;
	@Optional(4) public byte[] strClearUserName;

    public AsnOtherToSvrFaultRptStrc() { }
    public AsnOtherToSvrFaultRptStrc(AsnOtherToSvrFaultRptStrc arg) { copy(arg); }
};
