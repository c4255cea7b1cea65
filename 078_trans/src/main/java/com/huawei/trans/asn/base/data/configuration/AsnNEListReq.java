/*
 * Request that carries a user ID and an NE ID list. userID starts null, the list starts empty, and
 * the copy constructor delegates to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 网元列表请求
 *
 */
@NiClass
public class AsnNEListReq extends BaseFStruct
{
	/**
	 * 用户ID
	 */
	public BigInteger userID;
	
	/**
	 * 网元ID列表
	 */
	public AsnNEIDList neList = new AsnNEIDList();

	public AsnNEListReq()
	{
	}

	// 拷贝构造函数
	public AsnNEListReq(AsnNEListReq arg)
	{
		this.copy(arg);
	}
}
