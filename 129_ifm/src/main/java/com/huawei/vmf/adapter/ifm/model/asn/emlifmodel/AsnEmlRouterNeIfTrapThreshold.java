/*
 * Trap threshold settings for an interface: a threshold mode, then a CRC group and an SDH group,
 * each with a fixed threshold, upper and lower limits and a report interval, plus an optional
 * nested CRC alarm structure.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEmlRouterNeIfTrapThreshold extends BaseFStruct {
		
	/*< 阈值模式*/                          
	public BigInteger                   iThresholdMode;                     
	/*< 告警类型*/                              
	public BigInteger                    iCrcAlarmType;                      
	/*< 固定阈值*/                              
	public BigInteger                    iCrcThreshold;                      
	/*< 告警上限*/                                   
	public byte[]                   iCrcHighThreshold;                  
	/*< 告警下限*/                                
	public byte[]                          iCrcLowThreshold;                   
	/*< crc告警上报间隔*/                     
	public BigInteger                    iCrcInterval;                       
	/*< sdh固定阈值*/                        
	public BigInteger                    iSdhThreshold;                      
	/*< sdh告警上限*/                        
	public byte[]                   iSdhHighThreshold;                  
	/*< sdh告警下限*/                        
	public byte[]                   iSdhLowThreshold;                   
	/*< sdh上报间隔*/                        
	public BigInteger                    iSdhInterval;  
	/**
	 * Marked Optional(0) and given no initializer, so it is null on a fresh instance.
	 */
	@Optional(0)
	public AsnCrcAlarmThreshold                       poCrcAlarmInfo;  
	
	/**
	 * The upper and lower limits are byte arrays, unlike the fixed thresholds and intervals, which
	 * are BigInteger; no field is set here.
	 */
	public AsnEmlRouterNeIfTrapThreshold(){};
	/**
	 * Copy constructor through the inherited copy.
	 */
	public AsnEmlRouterNeIfTrapThreshold(AsnEmlRouterNeIfTrapThreshold from){
		copy(from);
	}
}
