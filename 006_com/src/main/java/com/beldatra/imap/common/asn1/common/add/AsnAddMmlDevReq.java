/*
 * Describes one device to be added. Addressing, naming, three ports, login and map coordinates are
 * unannotated fields, followed by optional extras indexed 0 to 5.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.create.AsnDevInfoEx;
import com.beldatra.imap.common.asn1.common.other.AsnTopoDevType;
import com.beldatra.imap.common.asn1.common.update.AsnEmsIfZoneInfo;

import java.math.BigInteger;

@NiClass
public class AsnAddMmlDevReq extends BaseFStruct{
	public BigInteger iUserID;
	public byte[] strDevIP;
	public byte[] strDevIPMask;
	public byte[] strDevName;
	public byte[] strPhyPath;
	/**
	 * Ports and coordinates are BigInteger, so this structure enforces no width or range on them.
	 */
	public BigInteger  iMPort;
	public BigInteger  iWPort;
	public BigInteger  iSPort;
    public byte[] strUserName;
    public byte[] strUserPwd;
    public byte[] strComment;
    public BigInteger iPosX;
    public BigInteger iPosY;
    
    /**
     * Optional fields start as null. None of the nested types here is preallocated, unlike the
     * lists in sibling structures.
     */
    public @Optional(0) AsnTopoDevType oDevType;
    public @Optional(1) AsnDevInfoEx oDevInfoEx;
    public @Optional(2) BigInteger  iEmState;
	public @Optional(3) AsnEmsIfZoneInfo oZoneInfo;
	public @Optional(4) byte[] strNodeAlias;
	public @Optional(5) BigInteger iSecurityProtocol;
	public AsnAddMmlDevReq() {
	}
	/**
	 * The copy constructor passes the source instance to the inherited copy method.
	 */
	public AsnAddMmlDevReq(AsnAddMmlDevReq other) {
		copy(other);
	}

}
