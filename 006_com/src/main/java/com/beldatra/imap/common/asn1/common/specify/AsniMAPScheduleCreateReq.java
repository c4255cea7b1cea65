/*
 * Request describing a scheduled job: user and job name bytes, job and schedule types, an optional
 * start time and parameter bytes, retry settings and a run count.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass()
public class AsniMAPScheduleCreateReq extends BaseFStruct {
	public byte[] userInfo;
	public byte[] jobName;
	public BigInteger jobType;
	public BigInteger scheduleType;
	public BigInteger schedule;
	@Optional(0)
	public AsniMAPDateTime startTime;
	@Optional(1)
	public byte[] appParam;
	public BigInteger retryTimes;
	public BigInteger retryPeriod;
	/**
	 * bPartRetry and bExecute are primitive booleans, so unlike the BigInteger fields they default
	 * to false rather than null on a new instance.
	 */
	public boolean bPartRetry;
	public BigInteger runTimes;
	public boolean bExecute;

	public AsniMAPScheduleCreateReq() {
	}

	public AsniMAPScheduleCreateReq(AsniMAPScheduleCreateReq pValue) {
		copy(pValue);
	}
}
