/*
 * Response to the sync-state query, carrying one overall result plus a list of AsnNESyncState
 * entries. Both fields start empty rather than null.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_nedatasync;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元最近一次同步配置、告警以及资源的状态Rsp<br/>
 *  
 */
@NiClass
public class AsnGetSyncStateRsp  extends BaseFStruct
{
	// 返回结果
	public AsnSingleReturn result = new AsnSingleReturn();

	// NE同步状态列表
	public AsnGetSyncStateList syncStateList = new AsnGetSyncStateList();

	public AsnGetSyncStateRsp()
	{
	}

	/**
	 * Copy constructor; fills this instance from o through the inherited copy method.
	 */
	public AsnGetSyncStateRsp(AsnGetSyncStateRsp o)
	{
		copy(o);
	}
}
