/*
 * Request to delete a set of links whose IDs are held as byte arrays, with an optional view ID,
 * mode and detailed link information. oLinkSet is created empty at construction.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.license.AsnLinkInfoList;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnEmsIfDelLinkReq
//***********************************************************************

@NiClass
public class AsnEmsIfDelLinkReq extends BaseFStruct {
	public AsnEmsIfDelLinkReqSeqOf oLinkSet = new AsnEmsIfDelLinkReqSeqOf();			//待删除的链路IDs
	@Optional(0)
	public BigInteger iViewID; 			//视图ID

	@Optional(1)
	public BigInteger iMode;				// 0：删除设备上报（默认）;1:人工干预删除链路（这时发操作日志）

	/**
	 * The optional index here is 16 rather than the next value after 1. oLinkInfoLst starts null
	 * and is only present when assigned.
	 */
	@Optional(16)
	public AsnLinkInfoList oLinkInfoLst;	// 详细的链路信息

	public AsnEmsIfDelLinkReq() { }
	public AsnEmsIfDelLinkReq(AsnEmsIfDelLinkReq other) {
		this.copy(other);							
	}
}
