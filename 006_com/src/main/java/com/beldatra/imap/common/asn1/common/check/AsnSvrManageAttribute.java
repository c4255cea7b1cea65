package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * The Class AsnSvrManageAttribute.
 */
@NiClass
public class AsnSvrManageAttribute extends BaseFStruct {

	/**
	 * lDevID :
	 */
	public BigInteger lDevID;
	
	/**
	 * lOperationType :
	 */
	public BigInteger lOperationType;
	
	/**
	 * lAttributeType :
	 */
	public BigInteger lAttributeType;
	
	/**
	 * strInAttribute :
	 */
	public byte[] strInAttribute;
	
	/**
	 * strOutAttribute :
	 */
	public byte[] strOutAttribute;
	
	/**
	 * Instantiates a new asn svr manage attribute.
	 */
	public AsnSvrManageAttribute()
	{
		// All fields start as null until set or decoded.
		super();
	}

	/**
	 * Instantiates a new asn svr manage attribute.
	 * 
	 * @param oOther the o other
	 */
	public AsnSvrManageAttribute(AsnSvrManageAttribute oOther)
	{
		super();
		// Copies all five fields from oOther, so input and output attributes travel together.
		copy(oOther);
	}

}
