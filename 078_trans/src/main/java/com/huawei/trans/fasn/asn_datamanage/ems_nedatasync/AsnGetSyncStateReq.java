/*
 * Query request for the most recent configuration, alarm and resource sync state of network
 * elements. Targets are chosen by NE IDs, NE type IDs or an NE IP, and the results are filtered by
 * sync type, status, result and an optional time window. The BigInteger filters start as null and
 * the two lists start empty. The three optional fields (IP, window start, window end) carry
 * optional indexes 0, 1 and 2 and stay null unless set.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_nedatasync;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 查询网元最近一次同步配置、告警以及资源的状态<br/>
 *  
 */
@NiClass
public class AsnGetSyncStateReq  extends BaseFStruct
{
	// 用户ID
	public java.math.BigInteger userID;

	// NE ID列表
	public AsnNEIDList neIDList = new AsnNEIDList();

	// 网元类型列表
	public AsnIntList neTypeIDList = new AsnIntList();

	// NE IP(与网元列表二选一，不能同时使用，优先使用neIDList)
	@Optional(value = 0, tagClass = 2)
	public byte[] neIP;

	// 上次同步类型
	public java.math.BigInteger synType;

	// 同步状态
	public java.math.BigInteger synStatus;

	// 同步结果
	public java.math.BigInteger synResult;

	// 指定开始时间(可选)
	@Optional(value = 1, tagClass = 2)
	public AsnDateTimeType synLatestTimeFrom;

	// 指定结束时间（可选）
	@Optional(value = 2, tagClass = 2)
	public AsnDateTimeType synLatestTimeTo;

	public AsnGetSyncStateReq()
	{
	}

	/**
	 * Copy constructor; delegates to the inherited copy method, which determines how the lists and
	 * optional fields are transferred.
	 */
	public AsnGetSyncStateReq(AsnGetSyncStateReq o)
	{
		copy(o);
	}
}
