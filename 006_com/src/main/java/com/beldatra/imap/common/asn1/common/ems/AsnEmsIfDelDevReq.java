/*
 * Request to delete a node by device number, also carrying the caller's user ID. Unlike
 * AsnDelDevReq it has no device name field, and both values start null.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnEmsIfDelDevReq
//***********************************************************************

@NiClass
public class AsnEmsIfDelDevReq extends BaseFStruct {
	public BigInteger iUserID;		//模块间信息传递过程所需的字段
	public BigInteger iDevID;		//删除节点的设备号
	public AsnEmsIfDelDevReq() { }
	public AsnEmsIfDelDevReq(AsnEmsIfDelDevReq other) {
		this.copy(other);							
	}
}
