/*
 * Describes a resource by a required byte-array path plus four fields tagged optional with indexes
 * 0 to 3, one byte array and three BigIntegers.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * ASN.1 AsnRelativeResource
 */
@NiClass
public class AsnRelativeResource extends BaseFStruct {

	/**
	 * 资源ResDN
	 */
	public byte[]	resDN ;

	/**
	 * 本端资源标识
	 */
	@Optional(0)
	public byte[]	label ;

	/**
	 * 主类型
	 */
	@Optional(1)
	public BigInteger	maintype ;

	/**
	 * 子类型
	 */
	@Optional(2)
	public BigInteger	subtype ;

	/**
	 * 资源编号
	 */
	@Optional(3)
	public BigInteger	iResNumber ;
	 
	 /**
	  * Every field starts null, including the four optional ones.
	  */
	 public AsnRelativeResource()
	{
		
	}

	public AsnRelativeResource(AsnRelativeResource another)
	{
		copy(another);
	}
}
