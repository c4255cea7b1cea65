package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * The Class AsnTMTypeInfo.
 */
@NiClass
public class AsnTMTypeInfo extends BaseFStruct {

	/**
	 * strTypeName :
	 */
	public byte[] strTypeName;

	/**
	 * iTypeID :
	 */
	public BigInteger iTypeID;

	/**
	 * iParentTypeID :
	 */
	public BigInteger iParentTypeID;

	/**
	 * lstFeatureInfoTab :
	 */
	
	public @Optional(value = 16, tagClass = 0) AsnTMTypeInfoSeqOf lstFeatureInfoTab;

	/**
	 * Instantiates a new asn tm type info.
	 */
	public AsnTMTypeInfo()
	{
		// lstFeatureInfoTab is not created here, so it stays null until it is set.
		super();
	}

	/**
	 * Instantiates a new asn tm type info.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnTMTypeInfo(AsnTMTypeInfo oOther)
	{
		super();
		// Copies oOther, including lstFeatureInfoTab, which may be null because it is marked
		// optional.
		copy(oOther);
	}
}
