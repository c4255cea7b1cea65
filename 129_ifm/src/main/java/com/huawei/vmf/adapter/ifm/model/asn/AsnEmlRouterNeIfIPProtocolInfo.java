package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfIPAddrInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * This class defines IP configuration parameters.
 *
 */
@NiClass
public class AsnEmlRouterNeIfIPProtocolInfo extends BaseFStruct {

	/** Interface MTU */
	public BigInteger iIfMtu;
	/** Information about the data configuration IP address structure */
	public AsnEmlNeIfIPAddrInfo oIfIPAddrInfo = new AsnEmlNeIfIPAddrInfo();
	
	/**
	 * The MTU starts as null, while the address structure is created eagerly so it is never null.
	 */
	public AsnEmlRouterNeIfIPProtocolInfo(){
	}
	
	/**
	 * Fills this instance from the other one through the inherited copy.
	 */
	public AsnEmlRouterNeIfIPProtocolInfo(AsnEmlRouterNeIfIPProtocolInfo other){
		this.copy(other);
	}

}
