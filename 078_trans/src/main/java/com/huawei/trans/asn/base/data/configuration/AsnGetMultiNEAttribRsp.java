/*
 * Response that pairs an operation result with a list of per-NE attribute records. Both fields
 * start as empty objects rather than null, and the copy constructor delegates to the inherited
 * copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取多个网元属性的响应消息 
 */

@NiClass
public class AsnGetMultiNEAttribRsp extends BaseFStruct
{
	/**
	 * 操作结果
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	/**
	 * 各个网元的网元属性信息的集合
	 */
	public AsnGetOneNEAttribList idList = new AsnGetOneNEAttribList();

	public AsnGetMultiNEAttribRsp()
	{
	}

	// 拷贝构造函数
	public AsnGetMultiNEAttribRsp(AsnGetMultiNEAttribRsp arg)
	{
		this.copy(arg);

	}
}
