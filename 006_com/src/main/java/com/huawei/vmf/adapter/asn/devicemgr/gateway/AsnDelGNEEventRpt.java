/*
 * Holds two fields for an event report, a user ID as an arbitrary-size BigInteger and a network
 * element ID list, both null until assigned.
 */
package com.huawei.vmf.adapter.asn.devicemgr.gateway;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.devicemgr.AsnNeIDList;

import java.math.BigInteger;

@NiClass
public class AsnDelGNEEventRpt extends BaseFStruct
{
	public AsnDelGNEEventRpt()
	{
	}
	
	public AsnDelGNEEventRpt(AsnDelGNEEventRpt temp)
	{
		copy(temp);
	}
	
	/**
	 * 操作用户ID
	 */
	public BigInteger userID;
	
	/**
	 * 网元ID列表
	 */
	public AsnNeIDList idList;
	
}
