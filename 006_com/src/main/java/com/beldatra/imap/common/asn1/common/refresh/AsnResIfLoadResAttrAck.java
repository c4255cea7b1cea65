/*
 * Reply carrying a BigInteger result code and a list of extended resource tables from the resource
 * package.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 请求资源及属性返回  AsnResIfLoadResAttrAck
 */
@NiClass
public class AsnResIfLoadResAttrAck extends BaseFStruct{
	/**
	 * 返回值，成功：0 失败：错误码
	 */
	public BigInteger         iReturnCode;
	/**
	 * 资源表列表
	 */
	public AsnResIfLoadResAttrAckSeqOf	aResourceTab =new AsnResIfLoadResAttrAckSeqOf();
	
	 /**
	  * iReturnCode starts null; aResourceTab starts as an empty list.
	  */
	 public AsnResIfLoadResAttrAck ()
	{
		
	}
	 
	public AsnResIfLoadResAttrAck (AsnResIfLoadResAttrAck another)
	{
		copy(another);
	}
}
