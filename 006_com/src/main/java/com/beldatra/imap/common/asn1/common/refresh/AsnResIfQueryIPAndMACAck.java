/*
 * Reply carrying a BigInteger result code and a list of AsnResIfDevInfo device entries.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 请求设备IP和MAC地址请求返回 AsnResIfQueryIPAndMACAck
 */
@NiClass
public class AsnResIfQueryIPAndMACAck extends BaseFStruct{
	/**
	 * 返回值，成功：0 失败：错误码
	 */
	public BigInteger         iReturnCode;
	/**
	 * 设备的IP、MAC地址信息列表
	 */
	public AsnResIfQueryIPAndMACAckSeqOf		aDevInfo =new AsnResIfQueryIPAndMACAckSeqOf();
	
	 /**
	  * iReturnCode starts null while aDevInfo starts as an empty list.
	  */
	 public AsnResIfQueryIPAndMACAck ()
	{
		
	}
	 
	/**
	 * aDevInfo already exists from its initializer before copy runs.
	 */
	public AsnResIfQueryIPAndMACAck (AsnResIfQueryIPAndMACAck another)
	{
		copy(another);
	}
}
