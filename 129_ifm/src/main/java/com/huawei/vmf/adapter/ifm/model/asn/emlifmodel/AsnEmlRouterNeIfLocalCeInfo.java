/*
 * Groups a forwarding-position status, a CE IP address and a CE MAC address into one framework
 * structure; the status and address objects exist from construction, while the MAC bytes start
 * null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfIPAddr;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfStatusEnum;

/**
 * 远端转发配置
 *
 */
@NiClass
public class AsnEmlRouterNeIfLocalCeInfo extends BaseFStruct {
	//转发位置
	public AsnEmlRouterNeIfStatusEnum iBroadcast = new AsnEmlRouterNeIfStatusEnum(); 
	
	//CE的IP地址
	public AsnEmlNeIfIPAddr  oIfIpAddr = new AsnEmlNeIfIPAddr(); 
	
	//CE的MAC地址
	public byte[]       strMacAddr;    
	
	public AsnEmlRouterNeIfLocalCeInfo(){
	};

	/**
	 * Builds a copy of another instance with the inherited copy.
	 */
	public AsnEmlRouterNeIfLocalCeInfo(AsnEmlRouterNeIfLocalCeInfo from){
		copy(from);
	}

}
