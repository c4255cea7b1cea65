/*
 * Request holding only a list of BigInteger device identifiers, with no user identifier field.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *  请求设备IP和MAC地址请求 AsnResIfQueryDevIPAndMACReq
 */
@NiClass
public class AsnResIfQueryDevIPAndMACReq extends BaseFStruct{
	/**
	 * 设备标识列表。
	 */
	public AsnResIfQueryDevIPAndMACReqSeqOf  aResID =new AsnResIfQueryDevIPAndMACReqSeqOf();
	
	/**
	 * aResID starts as an empty list rather than null.
	 */
	public AsnResIfQueryDevIPAndMACReq ()
	{
		
	}
	
	public AsnResIfQueryDevIPAndMACReq (AsnResIfQueryDevIPAndMACReq another)
	{
		copy(another);
	}
}
