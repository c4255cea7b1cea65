package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The Class AsnSubnetTab.
 */
@NiClass
public class AsnSubnetTab extends BaseFStruct {

	/**
	 * strSubnetIP :
	 */
	public byte[] strSubnetIP;

	/**
	 * strSubnetMask :
	 */
	public byte[] strSubnetMask;

	/**
	 * Instantiates a new asn subnet tab.
	 */
	public AsnSubnetTab()
	{
		super();
	}

	/**
	 * Instantiates a new asn subnet tab.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnSubnetTab(AsnSubnetTab oOther)
	{
		super();
		// Copies both address fields from oOther; the new instance takes whatever values oOther
		// holds.
		copy(oOther);
	}
}
