/*
 * Request to look up nodes for a set of device IDs, optionally restricted to one view. The device
 * ID set is created empty at construction, while iViewID is @Optional(0) and stays null unless
 * set.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

//***********************************************************************
//	结构名称：	AsnEmsIfGetNodeByDevIDReq
//***********************************************************************
@NiClass
public class AsnEmsIfGetNodeByDevIDReq extends BaseFStruct {
	public AsnEmsIfGetNodeByDevIDReqSeqOf aDevIDSet = new AsnEmsIfGetNodeByDevIDReqSeqOf();		//设备ID
	@Optional(0)
	public BigInteger iViewID;				//可选字段(哪个视图)
	public AsnEmsIfGetNodeByDevIDReq() { }
	public AsnEmsIfGetNodeByDevIDReq(AsnEmsIfGetNodeByDevIDReq other) {
		this.copy(other);							
	}
}
