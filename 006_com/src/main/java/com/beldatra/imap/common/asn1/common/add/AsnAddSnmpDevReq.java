/*
 * Describes a device to be added, with the same addressing, naming, comment and position fields as
 * the other add requests but without ports or login. It has ten optional extras indexed 0 to 9,
 * including SNMP parameter structures.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.check.AsnSnmpPara;
import com.beldatra.imap.common.asn1.common.create.AsnDevInfoEx;
import com.beldatra.imap.common.asn1.common.ems.AsnDefaultSnmpParaKey;
import com.beldatra.imap.common.asn1.common.license.AsnMap;
import com.beldatra.imap.common.asn1.common.update.AsnEmsIfZoneInfo;

import java.math.BigInteger;

@NiClass
public class AsnAddSnmpDevReq extends BaseFStruct{
	public BigInteger iUserID;
	public byte[] strDevIP;
	public byte[] strDevIPMask;
	public byte[] strDevName;
	public byte[] strPhyPath;
    public byte[] strComment;
    public BigInteger iPosX;
    public BigInteger iPosY;
    
    /**
     * The other add requests take a single device type, but this one takes a list of them through
     * AsnAddSnmpDevReqSeqOf.
     */
    public @Optional(0) AsnAddSnmpDevReqSeqOf oDevTypeSet;
    public @Optional(1) AsnDevInfoEx oDevInfoEx;
    public @Optional(2) BigInteger  iEmState;
	public @Optional(3) AsnEmsIfZoneInfo oZoneInfo;
	public @Optional(4) byte[] strNodeAlias;
	public @Optional(5) byte[] strTaskRemark;
	/**
	 * The remaining extras hold a parameter map, a security class string, and SNMP key and
	 * parameter structures. All of them stay null until assigned.
	 */
	public @Optional(6) AsnMap oParamMap;
	public @Optional(7) byte[] strSecuClass;
	public @Optional(8) AsnDefaultSnmpParaKey oSnmpKey;
	public @Optional(9) AsnSnmpPara oSnmp;
	public AsnAddSnmpDevReq() {
	}
	public AsnAddSnmpDevReq(AsnAddSnmpDevReq other) {
		copy(other);
	}

}
