/*
 * Describes a node by the ID of its parent submap and its own ID, both raw bytes, plus nine
 * optional attributes: label, symbol type, fix flag, comment, role types as an ASNULList, node
 * type, view ID, alias and an AsnMAPTMKEY2SVAL structure. Only the two ID fields are mandatory.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass()
public class AsnNodeAttr extends BaseFStruct
{

	public byte[] strParentSubmapID;/*OCTET STRING*/
	public byte[] strNodeID;/*OCTET STRING*/
	/**
	 * Each optional field carries its own Optional value from 0 to 8 and has no initializer, so
	 * any may be null; a reader has to test each one separately before use, and new optional
	 * fields need a value not already taken.
	 */
	@Optional(value=0)
	public byte[] strLabel;/*OCTET STRING*/
	@Optional(value=1)
	public byte[] strSymbolType;/*OCTET STRING*/
	@Optional(value=2)
	public java.math.BigInteger iFixFlag;/*INTEGER*/
	@Optional(value=3)
	public byte[] strComment;/*OCTET STRING*/
	@Optional(value=4)
	public com.beldatra.imap.common.asn1.common.topo.ASNULList iRoleType;/*ASNLong,ENTRYLONG*/
	@Optional(value=5)
	public byte[] strNodeType;/*OCTET STRING*/
	@Optional(value=6)
	public java.math.BigInteger iViewID;/*INTEGER*/
	@Optional(value=7)
	public byte[] strNodeAlias;/*OCTET STRING*/
	@Optional(value=8)
	public com.beldatra.imap.common.asn1.common.query.AsnMAPTMKEY2SVAL asnKey2Val;/*FSTRUCT*/
	public AsnNodeAttr(){}
	public AsnNodeAttr(AsnNodeAttr t){
		this.copy(t);
	}
}
