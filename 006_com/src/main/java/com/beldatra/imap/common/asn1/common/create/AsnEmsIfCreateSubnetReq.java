/*
 * Request message pairing a caller's user ID with one submap record. oSubmap is created at
 * construction and so is non-null on a new instance, while iUserID remains null until assigned.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapTab;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnEmsIfCreateSubnetReq
//***********************************************************************



@NiClass
public class AsnEmsIfCreateSubnetReq extends BaseFStruct {
	public BigInteger iUserID;			//模块间信息传递过程所需的字段
	public AsnSubmapTab oSubmap = new AsnSubmapTab();			//子图信息
	public AsnEmsIfCreateSubnetReq() { }
	public AsnEmsIfCreateSubnetReq(AsnEmsIfCreateSubnetReq other) {
		this.copy(other);							
	}
}
