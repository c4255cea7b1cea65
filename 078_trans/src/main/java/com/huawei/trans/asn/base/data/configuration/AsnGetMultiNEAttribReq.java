/*
 * Request that carries a user ID, a mission ID and a list of NE IDs. The copy constructor hands
 * all field copying to the inherited copy, and getObjList exposes the NE ID list.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 * 获取多个网元属性的请求消息 
 */

@NiClass
public class AsnGetMultiNEAttribReq extends BaseFStruct
{
	/**
	 * 用户ID
	 */
	public BigInteger userID;

	/**
	 * 任务ID
	 */
	public BigInteger missionID;

	/**
	 * 网元ID
	 */
	public AsnNEIDList neIDList = new AsnNEIDList();

	public AsnGetMultiNEAttribReq()
	{
	}

	// 拷贝构造函数
	public AsnGetMultiNEAttribReq(AsnGetMultiNEAttribReq arg)
	{
		this.copy(arg);
	}

	/**
	 * Returns the live neIDList, not a copy, so changes through the returned Vector change this
	 * request.
	 */
	public Vector<Object> getObjList()
	{
		return neIDList;
	}
}
