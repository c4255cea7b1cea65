/*
 * Holds a request record as plain public fields on the framework struct base: two BigInteger
 * identifiers, a byte-array name, and two byte-array fields tagged optional with indexes 0 and 1.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 请求刷新设备 AsnRefreshDevReq
 */
@NiClass
public class AsnRefreshDevReq extends BaseFStruct {
	/**
	 * 用户标识，用于区分不同的用户和用户组。
	 */
	public BigInteger	iUserID ;

	/**
	 * 设备标识，作为设备的唯一标识。
	 */
	public BigInteger	iDevID ;

	/**
	 * 设备的名称。
	 */
	public byte[]	strDevName ;

	/**
	 * 对象的ID
	 */
	@Optional(0)
	public byte[]	strObjectID ;

	/**
	 * 父节点的ID
	 */
	@Optional(1)
	public byte[]	strParentID ;
	 
	 /**
	  * All five fields start null.
	  */
	 public AsnRefreshDevReq()
		{
			
		}
		 
		public AsnRefreshDevReq(AsnRefreshDevReq another)
		{
			copy(another);
		}
}
