/*
 * Request message pairing a caller's user ID with one link record. oLink is created at
 * construction, so it is never null on a new instance, while iUserID stays null until the caller
 * sets it.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.license.AsnLinkTab;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnEmsIfCreateLinkReq
//***********************************************************************


@NiClass
public class AsnEmsIfCreateLinkReq extends BaseFStruct {
	public BigInteger iUserID;		//模块间信息传递过程所需的字段
	public AsnLinkTab oLink = new AsnLinkTab();		//链路信息
	public AsnEmsIfCreateLinkReq() { }
	public AsnEmsIfCreateLinkReq(AsnEmsIfCreateLinkReq other) {
		this.copy(other);							
	}
}
