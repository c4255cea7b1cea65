/*
 * Request struct carrying user info and a reason as raw bytes; only the user info is allocated on
 * construction, so strReason stays null until assigned.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/********************************************************************
* File Name   :AsnDecouplingCancelReq.java
* 
* Description :dms util decouplingcancel req
*******************************************************************/
@NiClass
public class AsnDecouplingCancelReq extends BaseFStruct
{
	/** 用户信息，请参考ASN公共数据分册中DmfUserInfo */
	public  AsnDmfUserInfo		oUserInfo;
	
	/** 解耦原因 */
	public  byte[]		strReason;
	
    public AsnDecouplingCancelReq()
    {
    	oUserInfo = new AsnDmfUserInfo();
    }

    public AsnDecouplingCancelReq(final AsnDecouplingCancelReq oTemp)
    {
        // Runs the no-arg constructor first so the user info exists before the inherited copy is
        // applied.
        this();
        copy(oTemp);
    }

}
