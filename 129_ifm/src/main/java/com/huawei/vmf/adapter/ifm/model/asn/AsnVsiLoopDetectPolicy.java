package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * This structure defines the data about the 
single-loop alarms in common mode.
 *
 */
@NiClass
public class AsnVsiLoopDetectPolicy extends BaseFStruct {

	/** Number of loop times */
	public BigInteger iLoopTimes;
	/** Detection period */
	public BigInteger iDetectCycle;
	/** Number of cycles */
	public BigInteger iCycles;
	/** Retry times */
	@Optional(0)
	public BigInteger poiRetryTimes;
	/** Blocking time */
	@Optional(1)
	public BigInteger poiBlockTime;
	/** Indicates whether only alarms are generated. */
	@Optional(2)
	public BigInteger poiAlarmOnly;
	
	/**
	 * The three optional fields use tags 0, 1 and 2 and may stay null when not sent.
	 */
	public AsnVsiLoopDetectPolicy(){
	}
	
	/**
	 * Fills this policy from the other one through the inherited copy, optional fields included.
	 */
	public AsnVsiLoopDetectPolicy(AsnVsiLoopDetectPolicy other){
		this.copy(other);
	}
}
