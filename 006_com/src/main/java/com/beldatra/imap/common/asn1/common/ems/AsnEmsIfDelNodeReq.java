/*
 * Request to delete a node identified by a resource list, optionally limited to one view. The
 * resource list is created at construction, while iViewID is @Optional(0) and stays null unless
 * set.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnEmsIfDelNodeReq
//***********************************************************************


@NiClass
public class AsnEmsIfDelNodeReq extends BaseFStruct {
	public AsnDistinguishedResource oResIDList = new AsnDistinguishedResource();		//网管资源信息
	@Optional(0)
	public BigInteger iViewID;		//视图ID
	public AsnEmsIfDelNodeReq() { }
	public AsnEmsIfDelNodeReq(AsnEmsIfDelNodeReq other) {
		this.copy(other);							
	}
}
