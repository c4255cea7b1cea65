/*
 * One device entry: a BigInteger identifier and three byte-array fields, listed by
 * AsnResIfQueryIPAndMACAckSeqOf; text values travel as raw bytes with no encoding chosen here.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 设备的IP地址信息数据结构 AsnResIfDevInfo
 */
@NiClass
public class AsnResIfDevInfo extends BaseFStruct{
	/**
	 * 设备标识
	 */
	public BigInteger         iDevID;
	/**
	 * 设备的IP地址。
	 */
	public byte[]             strDevIPAddr;
	/**
	 * 设备的MAC地址。
	 */
	public byte[]             strDevMACAddr;
	/**
	 * 设备的名称。
	 */
	public byte[]             strDevName;
	
	 /**
	  * All four fields start null.
	  */
	 public AsnResIfDevInfo()
		{
			
		}
		 
		public AsnResIfDevInfo(AsnResIfDevInfo another)
		{
			copy(another);
		}
}
