/*
 * Holds a full node record: user, device, process, level, position, device type and version as
 * integers; parent submap, node ID, symbol type, node type, label, device IP and comment as bytes;
 * and a status structure. Five optional fields follow: view ID, role types, role process ID,
 * extended device info and alias.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass()
public class AsnNodeInfo extends BaseFStruct
{

	public java.math.BigInteger iUserID;/*INTEGER*/
	public byte[] strParentSubmapID;/*OCTET STRING*/
	public byte[] strNodeID;/*OCTET STRING*/
	public java.math.BigInteger iDevID;/*INTEGER*/
	public byte[] strSymbolType;/*OCTET STRING*/
	public byte[] strNodeType;/*OCTET STRING*/
	public byte[] strLabel;/*OCTET STRING*/
	public byte[] strDevIP;/*OCTET STRING*/
	public java.math.BigInteger iDaemoniProcID;/*INTEGER*/
	/**
	 * iHwDevFlag and iFixFlag are held in the wrapper classes AsnNodeInfoInt and AsnNodeInfoInt1
	 * rather than as BigInteger, and like oStatus they are created at construction, so they start
	 * non-null while the plain BigInteger and byte[] fields start null.
	 */
	public com.beldatra.imap.common.asn1.common.oper.AsnNodeInfoInt iHwDevFlag = new com.beldatra.imap.common.asn1.common.oper.AsnNodeInfoInt();/*INTEGER*/
	public com.beldatra.imap.common.asn1.common.oper.AsnNodeInfoInt1 iFixFlag = new com.beldatra.imap.common.asn1.common.oper.AsnNodeInfoInt1();/*INTEGER*/
	public com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus oStatus = new com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus();/*FSTRUCT*/
	public java.math.BigInteger iLevel;/*INTEGER*/
	public java.math.BigInteger iPosX;/*INTEGER*/
	public java.math.BigInteger iPosY;/*INTEGER*/
	public java.math.BigInteger iDevTypeID;/*INTEGER*/
	public java.math.BigInteger iDevVersionID;/*INTEGER*/
	public byte[] strComment;/*OCTET STRING*/
	/**
	 * The five optional fields use Optional values 0 to 4 and have no initializer, so each may be
	 * null independently; readers must test every one before use.
	 */
	@Optional(value=0)
	public java.math.BigInteger iViewID;/*INTEGER*/
	@Optional(value=1)
	public com.beldatra.imap.common.asn1.common.topo.ASNULList iRoleType;/*ASNLong,ENTRYLONG*/
	@Optional(value=2)
	public java.math.BigInteger iRoleDmProcID;/*INTEGER*/
	@Optional(value=3)
	public com.beldatra.imap.common.asn1.common.create.AsnDevInfoEx oDevInfo;/*FSTRUCT*/
	@Optional(value=4)
	public byte[] strNodeAlias;/*OCTET STRING*/
	public AsnNodeInfo(){}
	public AsnNodeInfo(AsnNodeInfo t){
		this.copy(t);
	}
}
