/*
 * Message struct holding one user-info value for a request; both constructors leave that field
 * non-null.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/********************************************************************
* File Name   :AsnAdaptedInfoReq.java
* 
* Description :dms util adaptedinfo req
*******************************************************************/
@NiClass
public class AsnAdaptedInfoReq extends BaseFStruct
{
	/** 用户信息，请参考ASN公共数据分册中DmfUserInfo */
	public  AsnDmfUserInfo		oUserInfo;
	
    public AsnAdaptedInfoReq()
    {
    	oUserInfo = new AsnDmfUserInfo();
    }

    public AsnAdaptedInfoReq(final AsnAdaptedInfoReq oTemp)
    {
        // Allocates the nested user info first, so copy(oTemp) starts from the same state as a
        // fresh request.
        this();
        copy(oTemp);
    }
}
