/*
 * Request naming a list of serial numbers in an ASNULList together with an optional integer user
 * ID and an optional user name in bytes.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass()
public class AsnNBOneByOneAckAlmStrcReq extends BaseFStruct
{

	public com.beldatra.imap.common.asn1.common.topo.ASNULList lstSerialNo = new com.beldatra.imap.common.asn1.common.topo.ASNULList();		/*ASNLong,ENTRYLONG*/
	/**
	 * lUserID and strAckUserName carry separate Optional values 0 and 1 and no initializer, so
	 * either may be null while lstSerialNo starts as an empty list.
	 */
	@Optional(value=0)
	public BigInteger lUserID;				/*INTEGER*/
	@Optional(value=1)
	public byte[] strAckUserName;			/*OCTET STRING*/
	public AsnNBOneByOneAckAlmStrcReq(){}
	public AsnNBOneByOneAckAlmStrcReq(AsnNBOneByOneAckAlmStrcReq t){
		this.copy(t);
	}
}
