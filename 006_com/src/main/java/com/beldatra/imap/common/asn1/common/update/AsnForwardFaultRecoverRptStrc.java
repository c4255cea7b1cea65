package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @brief
 *        <b>FORWARD FAULT RECOVER REPORT IND</b><br/>
 *        <b>ASN.1 格式:</b>
 *        <pre>
 * ForwardFaultRecoverRptStrc ::= SEQUENCE { 
 * lSerialNo                   INTEGER , 
 * sFaultID                    INTEGER , 
 * cHaveDevSerialNo            INTEGER , 
 * lDevSerialNo                INTEGER , 
 * strFdn                      OCTET STRING , 
 * strPara                     OCTET STRING , 
 * lResMainType                INTEGER , 
 * lResSubType                 INTEGER
 * }
 * </pre>
 *        <br/>
 */
@NiClass
public class AsnForwardFaultRecoverRptStrc extends BaseFStruct {

	/**
	 * All INTEGER members are BigInteger and start as null, so each one must be set before this
	 * structure is sent.
	 */
	public java.math.BigInteger lSerialNo;
	public java.math.BigInteger sFaultID;
	public java.math.BigInteger cHaveDevSerialNo;
	public java.math.BigInteger lDevSerialNo;
	/**
	 * OCTET STRING members are raw byte arrays. No character encoding is applied here, so the
	 * caller must pick one and use it on both sides.
	 */
	public byte[] strFdn;
	public byte[] strPara;
	public java.math.BigInteger lResMainType;
	public java.math.BigInteger lResSubType;

	public AsnForwardFaultRecoverRptStrc() {
	}

	public AsnForwardFaultRecoverRptStrc(AsnForwardFaultRecoverRptStrc arg) {
		copy(arg);
	}

}
