/*
 * Device-change notice holding only a device ID and a change type code. The change type is a plain
 * BigInteger with no constants declared here for its values, and both fields start null.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnEmsIfDevChangeReq
//***********************************************************************

@NiClass
public class AsnEmsIfDevChangeReq extends BaseFStruct {
	public BigInteger iDevID;				//设备编号                                             
	public BigInteger iDevChangeType;		//最初的变化源(Device change type) 添加、删除、修改                                                                  
	public AsnEmsIfDevChangeReq() { }
	public AsnEmsIfDevChangeReq(AsnEmsIfDevChangeReq other) {
		this.copy(other);							
	}
}
