/*
 * Record of a network element's most recent sync: three timestamps, the operating user's name as
 * raw bytes, the sync type, the sync result and a per-entry return value. The success, start and
 * end times are optional with indexes 0, 1 and 2 and start null, so readers must check each for
 * null before use. lastSyncUser and the two BigInteger fields also start null, while result starts
 * as an empty instance. The record is nested inside AsnNESyncState.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_nedatasync;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 查询网元最近一次同步配置、告警以及资源的状态<br/>
 *  
 */
@NiClass
public class AsnLastSyncState  extends BaseFStruct
{
	// 上次成功同步结束时间
	@Optional(value = 0, tagClass = 2)
	public AsnDateTimeType lastSuccessSyncTime;

	// 上次开始同步时间
	@Optional(value = 1, tagClass = 2)
	public AsnDateTimeType lastStartSyncTime;

	// 上次结束同步时间
	@Optional(value = 2, tagClass = 2)
	public AsnDateTimeType lastEndSyncTime;

	// 上次同步操作用户的名称
	public byte[] lastSyncUser;

	// 上次同步类型
	public java.math.BigInteger lastSyncType;

	// 上次同步结果
	public java.math.BigInteger lastSyncResult;

	// 返回值
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnLastSyncState()
	{
	}

	/**
	 * Copy constructor; delegates to the inherited copy method for all fields, optional ones
	 * included.
	 */
	public AsnLastSyncState(AsnLastSyncState o)
	{
		copy(o);
	}
}
