package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * Framework enum wrapper that holds a domain type as a plain int, with two named values.
 */
public class AsnEnumDomainType extends BaseFStructEnum
{
	public static final int IIPDOMAIN = 1;
	public static final int ICOMMUTITYDOMAIN = 2;
	
	/**
	 * A no-argument instance leaves this at 0, which matches neither constant; the int constructor
	 * sets 1 or 2 directly.
	 */
	public int value;
	public AsnEnumDomainType()
	{
	}

	public AsnEnumDomainType(int value)
	{
		this.value = value;
	}

	public AsnEnumDomainType(AsnEnumDomainType pVal)
	{
		copy(pVal);
	}
}
