/*
 * Transmission alarm thresholds: error-block crossing limits for B1, B2, B3 and BIP-2, plus
 * signal-degrade and signal-fail thresholds, held in six BigInteger fields.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>Description: 传输告警门限配置</p>
 */
@NiClass
public class AsnEmlRouterNeIfTransAlarm extends BaseFStruct {
		
	/*< b1误码块越限门限*/                  
	public BigInteger	iB1tcaThreshold;
	/*< b2误码块越限门限*/                  
	public BigInteger	iB2tcaThreshold;
	/*< b3误码块越限门限*/                  
	public BigInteger	iB3tcaThreshold;
	/*< 信号劣化告警门限*/                  
	public BigInteger	iSdbereThreshold;
	/*< 信号失效告警门限*/                  
	public BigInteger	iSfbereThreshold;
	/*< BIP-2误码块越限门限*/                           
	public BigInteger iBip2tcaThreshold;
	
	/**
	 * Sets no field, so all six thresholds stay null until they are assigned.
	 */
	public AsnEmlRouterNeIfTransAlarm(){};
	public AsnEmlRouterNeIfTransAlarm(AsnEmlRouterNeIfTransAlarm from){
		copy(from);
	}
}
