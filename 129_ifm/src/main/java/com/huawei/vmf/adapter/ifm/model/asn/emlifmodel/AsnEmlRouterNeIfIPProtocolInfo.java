/*
 * Holds an interface's MTU and its IP address settings as one framework structure; the address
 * struct is created up front, while the MTU field has no initializer and stays null until set.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfIPAddrInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>Description: IP协议信息配置</p>
 */
@NiClass
public class AsnEmlRouterNeIfIPProtocolInfo extends BaseFStruct {
		
    /*< 接口最大传输单元*/
    public BigInteger     iIfMtu;  
                                                      
    /*< IP地址信息配置*/
    public AsnEmlNeIfIPAddrInfo oIfIPAddrInfo = new AsnEmlNeIfIPAddrInfo();                             
    
    public AsnEmlRouterNeIfIPProtocolInfo(){
    };

	/**
	 * Copy constructor; it fills the fields through the inherited copy.
	 */
	public AsnEmlRouterNeIfIPProtocolInfo(AsnEmlRouterNeIfIPProtocolInfo from){
		copy(from);
	}

}
