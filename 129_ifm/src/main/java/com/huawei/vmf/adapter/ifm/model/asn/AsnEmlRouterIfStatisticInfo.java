package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * This structure defines router interface statistics
configuration data.
 *
 */
@NiClass
public class AsnEmlRouterIfStatisticInfo extends BaseFStruct {

	/* 
	:0 Disable;
	1 Enable; 
	*/
	public BigInteger iStatisticEnable;
	/**
	 * Interval measured in seconds; all three fields start as null until the caller sets them.
	 */
	public BigInteger iIntervalTime;	/* unit: second */
	/* 
	 0：Currently, the device only supports the statistics on multicast and 
	broadcast packets
	*/
	public BigInteger iStatisticType;
	
	/**
	 * Leaves the enable flag, interval and statistic type null.
	 */
	public AsnEmlRouterIfStatisticInfo(){
		
	}
	
	public AsnEmlRouterIfStatisticInfo(AsnEmlRouterIfStatisticInfo other){
		this.copy(other);
	}


}
