/*
 * Request naming a user and a device, with UDP and agent addresses kept as raw bytes and a numeric
 * type code.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAppToFaultAddTransmitDev extends BaseFStruct{
	public BigInteger iUserID;
	public BigInteger iDevID;
	/**
	 * The addresses are byte arrays, so their text encoding is left to whoever fills them.
	 */
	public byte[] strUdpIP;
	public byte[] strAgentIP;
	public BigInteger iType;
	
	public AsnAppToFaultAddTransmitDev() {
	}
	public AsnAppToFaultAddTransmitDev(AsnAppToFaultAddTransmitDev other) {
		copy(other);
	}
}
