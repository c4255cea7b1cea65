/*
 * Response that carries an operation result and a list of logical-ID and physical-ID pairs. Both
 * start as empty objects, and the copy constructor delegates to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/***
 * 通过网元的逻辑id获取网元的物理id的响应消息
 *
 */
@NiClass
public class AsnGetPhyIDByDevIDRsp extends BaseFStruct
{
	/***
	 * 操作结果
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	
	/***
	 * 网元的逻辑id和物理id列表
	 */
	public AsnDevIDPhyIDPairList devIDphyIDList = new AsnDevIDPhyIDPairList();
	
	public AsnGetPhyIDByDevIDRsp()
	{
		
	}
	
	public AsnGetPhyIDByDevIDRsp(AsnGetPhyIDByDevIDRsp arg)
	{
		this.copy(arg);
	}

}
