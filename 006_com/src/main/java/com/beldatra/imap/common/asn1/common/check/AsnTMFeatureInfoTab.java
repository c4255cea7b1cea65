package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * The Class AsnTMFeatureInfoTab.
 */
@NiClass
public class AsnTMFeatureInfoTab extends BaseFStruct {

	/**
	 * strFeatureName :
	 */
	public byte[] strFeatureName;

	/**
	 * strFeatureValue :
	 */
	public byte[] strFeatureValue;

	/**
	 * iDataType :
	 */
	public BigInteger iDataType;

	/**
	 * Instantiates a new asn tm feature info tab.
	 */
	public AsnTMFeatureInfoTab()
	{
		super();
	}

	/**
	 * Instantiates a new asn tm feature info tab.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnTMFeatureInfoTab(AsnTMFeatureInfoTab oOther)
	{
		super();
		// Copies name, value and data type from oOther.
		copy(oOther);
	}
}
