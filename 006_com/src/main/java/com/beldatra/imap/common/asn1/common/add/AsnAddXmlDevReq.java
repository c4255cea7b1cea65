/*
 * Describes a device to be added that has login credentials but no port fields. It otherwise
 * matches the other add-device requests and has five optional extras indexed 0 to 4.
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
public class AsnAddXmlDevReq extends BaseFStruct{
	public BigInteger iUserID;
	public byte[] strDevIP;
	public byte[] strDevIPMask;
	public byte[] strDevName;
	public byte[] strPhyPath;
    public byte[] strUserName;
    public byte[] strUserPwd;
    public byte[] strComment;
    public BigInteger iPosX;
    public BigInteger iPosY;
    
    /**
     * The optional fields match the first five of AsnAddMmlDevReq by type and index, ending with
     * the node alias.
     */
    public @Optional(0) AsnTopoDevType oDevType;
    public @Optional(1) AsnDevInfoEx oDevInfoEx;
    public @Optional(2) BigInteger  iEmState;
	public @Optional(3) AsnEmsIfZoneInfo oZoneInfo;
	public @Optional(4) byte[] strNodeAlias;
	public AsnAddXmlDevReq() {
	}
	/**
	 * Copy construction goes through the inherited copy method with the given source.
	 */
	public AsnAddXmlDevReq(AsnAddXmlDevReq other) {
		copy(other);
	}

}
