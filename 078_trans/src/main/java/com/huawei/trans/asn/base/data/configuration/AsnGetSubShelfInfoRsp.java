/*
 * Response that carries an operation result and a vector of sub-shelf information. Both fields
 * start as empty objects, and the copy constructor relies on the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/***
 * 获取网元的子架信息响应消息
 * 
 */
@NiClass
public class AsnGetSubShelfInfoRsp extends BaseFStruct
{
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnSubShelfInfoVector subshelfInfoVector = new AsnSubShelfInfoVector();
	
	public AsnGetSubShelfInfoRsp()
	{
		
	}
	
	public AsnGetSubShelfInfoRsp(AsnGetSubShelfInfoRsp arg)
	{
		this.copy(arg);
	}
}
