/*
 * Request pairing a BigInteger user identifier with a list of device maintenance records from the
 * create package.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 *  通知维护添加设备请求 AsnResIfAddDevMaintanceInfoReq
 */
@NiClass
public class AsnResIfAddDevMaintanceInfoReq extends BaseFStruct{
	
	/**
	 * 用户标识，用于区分不同的用户和用户组。
	 */
	public BigInteger         iUserID;
	/**
	 * 设备维护信息。
	 */
	public AsnResIfAddDevMaintanceInfoReqSeqOf	aDevMaintenanceInfo =new AsnResIfAddDevMaintanceInfoReqSeqOf ();
	
	 public AsnResIfAddDevMaintanceInfoReq ()
	{
		
	}
	 
	/**
	 * aDevMaintenanceInfo already holds an empty list from its initializer when copy runs.
	 */
	public AsnResIfAddDevMaintanceInfoReq (AsnResIfAddDevMaintanceInfoReq another)
	{
		copy(another);
	}
}
