/*
 * Status record for one device synchronization. It holds the device and user IDs, the sync type
 * and state, the start time and last full-sync time, and the total and finished counts. All eight
 * fields are BigInteger values that start as null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 设备同步信息
 */
@NiClass
public class AsnDevSyncInfo extends BaseFStruct {
	public AsnDevSyncInfo() {
	}

	public AsnDevSyncInfo(AsnDevSyncInfo arg) {
		copy(arg);
	}

	/** 设备ID */

	public BigInteger iDevID;

	/** 用户ID */

	public BigInteger iUserID;

	/** 同步类型 */

	public BigInteger iSynType;

	/** 同步状态 */

	public BigInteger iDevSyncState;

	/** 同步开始时间 */

	public BigInteger iStartSyncTime;

	/** 上次设备全同步完成时间 */

	public BigInteger iLastFullSyncTime;

	/** 设备同步总数目 */

	public BigInteger iTotalCount;

	/** 设备同步完成数目 */

	public BigInteger iFinshCount;
}
