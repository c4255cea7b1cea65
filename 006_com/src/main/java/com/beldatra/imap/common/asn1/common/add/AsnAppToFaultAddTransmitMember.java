/*
 * Has the same user, device and address fields as AsnAppToFaultAddTransmitDev, but carries a
 * location string as raw bytes in place of the numeric type code.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAppToFaultAddTransmitMember extends BaseFStruct{
	public BigInteger iUserID;
	public BigInteger iDevID;
	public byte[] strUdpIP;
	public byte[] strAgentIP;
	public byte[] strLocation;
	
	public AsnAppToFaultAddTransmitMember() {
	}
	public AsnAppToFaultAddTransmitMember(AsnAppToFaultAddTransmitMember other) {
		copy(other);
	}

}
