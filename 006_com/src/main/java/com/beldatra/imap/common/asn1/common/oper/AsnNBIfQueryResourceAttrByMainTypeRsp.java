/*
 * Reply with an integer result and an optional list of AsnResourceReq entries in resList.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass()
public class AsnNBIfQueryResourceAttrByMainTypeRsp extends BaseFStruct
{

	public java.math.BigInteger result;/*INTEGER*/
	/**
	 * resList is optional and left uninitialized, so a reply without entries has it null; readers
	 * must check before iterating.
	 */
	@Optional(value=0)
	public com.beldatra.imap.common.asn1.common.oper.AsnNBIfQueryResourceAttrByMainTypeRspSeqOf resList;/*SEQUENCE OF*/
	public AsnNBIfQueryResourceAttrByMainTypeRsp(){}
	public AsnNBIfQueryResourceAttrByMainTypeRsp(AsnNBIfQueryResourceAttrByMainTypeRsp t){
		this.copy(t);
	}
}
