/*
 * Request structure for querying an interface's default values, carrying user info, a device ID
 * and the interface's base info; the two nested structs exist from construction, while iDevID has
 * no initializer.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfBaseInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 查询狭带端口默认值请求结构
 *
 */
@NiClass
public class AsnEmlRouterNeIfGetDetailDefaultReq extends BaseFStruct {
	public AsnDmfUserInfo oUserInfo = new AsnDmfUserInfo();
	public BigInteger     iDevID;
	public AsnEmlNeIfBaseInfo oIfBaseInfo = new AsnEmlNeIfBaseInfo();
	public AsnEmlRouterNeIfGetDetailDefaultReq(){
	};

	/**
	 * Fills this request from another one through the inherited copy.
	 */
	public AsnEmlRouterNeIfGetDetailDefaultReq(AsnEmlRouterNeIfGetDetailDefaultReq from){
		copy(from);
	}

}
