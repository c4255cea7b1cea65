/*
 * One network element's sync status entry, combining its ID, an in-progress flag that defaults to
 * false, and a nested AsnLastSyncState that starts as an empty instance.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_nedatasync;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网元同步状态<br/>
 *  
 */
@NiClass
public class AsnNESyncState  extends BaseFStruct
{
	// NE ID
	public java.math.BigInteger neID;

	// 是否在同步过程中
	public boolean isSyncing;

	// 上次同步的状态
	public AsnLastSyncState syncstate = new AsnLastSyncState();

	public AsnNESyncState()
	{
	}

	public AsnNESyncState(AsnNESyncState o)
	{
		copy(o);
	}
}
