/*
 * Response that holds an operation result and a list of NE slot types. Both start as empty
 * objects, and the copy constructor relies on the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/***
 * 获取网元的单板信息响应消息
 * 
 */
@NiClass
public class AsnGetNeCPsRsp extends BaseFStruct
{
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnNESlotTypeList neSlotTypeList = new AsnNESlotTypeList();
	
	public AsnGetNeCPsRsp()
	{
		
	}
	
	public AsnGetNeCPsRsp(AsnGetNeCPsRsp arg)
	{
		this.copy(arg);
	}
}
