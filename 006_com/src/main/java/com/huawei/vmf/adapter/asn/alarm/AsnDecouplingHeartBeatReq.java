/*
 * Request struct carrying only user info; the no-arg constructor allocates it, and the copy
 * constructor reaches the same state through this() before applying the inherited copy.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/********************************************************************
* File Name   :AsnDecouplingHeartBeatReq.java
* 
* Description :dms util decouplingheartbeat req
*******************************************************************/
@NiClass
public class AsnDecouplingHeartBeatReq extends BaseFStruct
{
	/** 用户信息，请参考ASN公共数据分册中DmfUserInfo */
	public  AsnDmfUserInfo		oUserInfo;
	
    public AsnDecouplingHeartBeatReq()
    {
    	oUserInfo = new AsnDmfUserInfo();
    }

    public AsnDecouplingHeartBeatReq(final AsnDecouplingHeartBeatReq oTemp)
    {
        this();
        copy(oTemp);
    }
}
