/*
 * Response listing the IDs of network elements whose configuration needs a sync, together with a
 * single return value. Both fields start as empty objects rather than null.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_nedatasync;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取需要同步配置的网元列表<br/>
 *  
 */
@NiClass
public class AsnGetNeedSyncNERsp  extends BaseFStruct
{
	// 网元ID列表（需要同步配置的网元）
	public AsnNEIDList neIDList = new AsnNEIDList();

	// 返回值
	public AsnSingleReturn errorCode = new AsnSingleReturn();

	public AsnGetNeedSyncNERsp()
	{
	}

	public AsnGetNeedSyncNERsp(AsnGetNeedSyncNERsp o)
	{
		copy(o);
	}
}
