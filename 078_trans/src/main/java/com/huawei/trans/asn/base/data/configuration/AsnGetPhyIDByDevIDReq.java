/*
 * Request that carries only the list of NE logical IDs to resolve. The list starts empty, and the
 * copy constructor relies on the inherited copy for every field.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/***
 * 通过网元的逻辑id获取网元的物理id的请求消息
 * 
 */
@NiClass
public class AsnGetPhyIDByDevIDReq extends BaseFStruct
{
	/**
	 * 网元的逻辑id
	 */
	public AsnNEIDList devIDList = new AsnNEIDList();
	
	public AsnGetPhyIDByDevIDReq()
	{
		
	}
	
	public AsnGetPhyIDByDevIDReq(AsnGetPhyIDByDevIDReq arg)
	{
		this.copy(arg);
	}
}
