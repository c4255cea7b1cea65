/*
 * Response to the last-sync error code query, pairing one return value with a vector of per-item
 * error results. Both fields start as empty instances, so neither is null on a newly built object.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_nedatasync;

import com.huawei.trans.fasn.asn_datamanage.ems_datamanage.AsnDMItemResultVector;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * NE上次数据同步的错误码列表<br/>
 *  
 */
@NiClass
public class AsnGetLastSyncErrorCodeRsp  extends BaseFStruct
{
	// 返回值
	public AsnSingleReturn result = new AsnSingleReturn();

	// 错误码列表
	public AsnDMItemResultVector errorCodeVector = new AsnDMItemResultVector();

	public AsnGetLastSyncErrorCodeRsp()
	{
	}

	/**
	 * Copy constructor; fills this instance from o through the inherited copy method.
	 */
	public AsnGetLastSyncErrorCodeRsp(AsnGetLastSyncErrorCodeRsp o)
	{
		copy(o);
	}
}
