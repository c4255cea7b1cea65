package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * @brief
 *        <b>FORWARD FAULT REPORT IND</b><br/>
 *        <b>ASN.1 格式:</b>
 *        <pre>
 * ForwardFaultRptStrc ::= SEQUENCE { 
 * lSerialNo                   INTEGER , 
 * strHostIP                   OCTET STRING , 
 * additionInfo                AdditionInfoSeqOf , 
 * lDevSerialNo                INTEGER , 
 * lNodeType                   INTEGER , 
 * cDevType                    INTEGER , 
 * cFaultClass                 INTEGER , 
 * cFaultLevel                 INTEGER , 
 * cFaultFunction              INTEGER , 
 * sFaultID                    INTEGER , 
 * sReasonID                   INTEGER , 
 * faultDateTm                 ASNiFMSDateTime , 
 * iNETmZone                   INTEGER , 
 * strFdn                      OCTET STRING , 
 * strPara                     OCTET STRING , 
 * strDetail                   OCTET STRING , 
 * addiInfoList                AsnAddiInfoList OPTIONAL , 
 * cFaultFlag                  INTEGER , 
 * cTypeEnd                    INTEGER , 
 * cTypeAck                    INTEGER , 
 * strAckUserName              OCTET STRING OPTIONAL , 
 * strEndUserName              OCTET STRING OPTIONAL , 
 * lAckTime                    INTEGER OPTIONAL , 
 * lEndTime                    INTEGER OPTIONAL ,
 * rootCauseAlarmIndication    INTEGER
 * }
 * </pre>
 *        <br/>
 */
@NiClass
public class AsnForwardFaultRptStrc extends BaseFStruct {

	public java.math.BigInteger lSerialNo;
	public byte[] strHostIP;
	/**
	 * additionInfo is required and is created empty, so a report with no addition info still
	 * carries an empty list and not null.
	 */
	public AsnForwardFaultRptStrcSeqOf additionInfo = new AsnForwardFaultRptStrcSeqOf();
	public java.math.BigInteger lDevSerialNo;
	public java.math.BigInteger lNodeType;
	public java.math.BigInteger cDevType;
	public java.math.BigInteger cFaultClass;
	public java.math.BigInteger cFaultLevel;
	public java.math.BigInteger cFaultFunction;
	public java.math.BigInteger sFaultID;
	public java.math.BigInteger sReasonID;
	/**
	 * faultDateTm is required and is created, so only its own members need to be set.
	 */
	public com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc faultDateTm = new com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc();
	public java.math.BigInteger iNETmZone;
	public byte[] strFdn;
	public byte[] strPara;
	public byte[] strDetail;
	@Optional(4)
	public AsnForwardFaultRptStrcSeqOf1 addiInfoList;
	public java.math.BigInteger cFaultFlag;
	public java.math.BigInteger cTypeEnd;
	public java.math.BigInteger cTypeAck;
	/**
	 * Optional members left null are treated as absent. Required ones such as cTypeAck have no
	 * such default.
	 */
	@Optional(0)
	public byte[] strAckUserName;
	@Optional(1)
	public byte[] strEndUserName;
	@Optional(2)
	public java.math.BigInteger lAckTime;
	@Optional(3)
	public java.math.BigInteger lEndTime;

	/**
	 * rootCauseAlarmIndication is the last element of the SEQUENCE, so it must stay after the
	 * optional fields to keep the field order matching the ASN.1 definition.
	 */
	public java.math.BigInteger rootCauseAlarmIndication;// 是否为根源告警，1表示是根源告警，0表示不是根源告警,2表示网络设备告警，3表示核心网告警

	public AsnForwardFaultRptStrc() {
	}

	public AsnForwardFaultRptStrc(AsnForwardFaultRptStrc arg) {
		copy(arg);
	}

}
