/*
 * Tracking data holding a direct route, a loopback interface BD status and a BGP route cost, each
 * marked Optional with tags 1 to 3.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEmlRouterNeIfTrackPwInfo extends BaseFStruct {
	
	/*< 环回地址*/                  
	@Optional(1)
	public AsnEmlRouterNeIfDirectRoute                     poDirectRoute;                       
	
	/*< 环回接口BD状态*/             
	@Optional(2)
	public BigInteger                    poIfTrackPwStatus;  
	
	/*< Bgp路由开销*/                
	@Optional(3)
	public byte[]                     poBgpCost;                          
	
	/**
	 * None of the three optional members has an initializer, so all are null after this
	 * constructor.
	 */
	public AsnEmlRouterNeIfTrackPwInfo(){};
	public AsnEmlRouterNeIfTrackPwInfo(AsnEmlRouterNeIfTrackPwInfo from){
		copy(from);
	}
}
