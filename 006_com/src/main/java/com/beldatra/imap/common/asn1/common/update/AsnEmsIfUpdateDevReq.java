/*
 * Describes an update to one device. It has one unmarked device ID and twelve optional attributes,
 * indexed 0 to 11, covering subnet mask, IP and MAC address, name, port, version, roles, type,
 * system OID, node attributes, code set and detailed version.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeAttr;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;

@NiClass
public class AsnEmsIfUpdateDevReq extends BaseFStruct
{
	/**
	 * No field in this class has an initializer, so every field, including this required ID, is
	 * null on a default-constructed instance.
	 */
	public BigInteger iDevID;
	@Optional(0)
	public byte[] strDevSubnetMask;
	@Optional(1)
	public byte[] strDevIPAddr;
	@Optional(2)
	public byte[] strDevMACAddr;
	@Optional(3)
	public byte[] strDevName;
	@Optional(4)
	public BigInteger iPort;
	@Optional(5)
	public BigInteger iDevVersion;
	@Optional(6)
	public ASNULList lstDevRole;
	@Optional(7)
	public BigInteger iDevTypeID;
	@Optional(8)
	public byte[] strDevSysOID;
	@Optional(9)
	public AsnNodeAttr aNodeAttr;
	@Optional(10)
	public byte[] strCodeSet;
	@Optional(11)
	public byte[] strDevDetailVersion;
	
	public AsnEmsIfUpdateDevReq()
	{
	}

	public AsnEmsIfUpdateDevReq(AsnEmsIfUpdateDevReq pVal)
	{
		copy(pVal);
	}
}
