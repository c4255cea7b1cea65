package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * The Class AsnSubmapTypeTab.
 */
@NiClass
public class AsnSubmapTypeTab extends BaseFStruct {

	/**
	 * iSubmapTypeID :
	 */
	public BigInteger iSubmapTypeID;

	/**
	 * strName :
	 */
	public byte[] strName;

	/**
	 * iClass :
	 */
	public BigInteger iClass;

	/**
	 * iUserCreatable :
	 */
	public AsnSubmapTypeTabInt iUserCreatable = new AsnSubmapTypeTabInt();

	/**
	 * Instantiates a new asn submap type tab.
	 */
	public AsnSubmapTypeTab()
	{
		// Fields other than iUserCreatable start as null until set or decoded.
		super();
	}

	/**
	 * Instantiates a new asn submap type tab.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnSubmapTypeTab(AsnSubmapTypeTab oOther)
	{
		super();
		// Copies every field of oOther into the new instance after the base constructor has run.
		copy(oOther);
	}
}
