/*
 * Row naming a resource sub-type. iMainTypeID links it to a main type, iSubTypeID carries its own
 * ID, and strName holds the raw name bytes.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResSubTypeTab extends BaseFStruct
{
	public BigInteger iMainTypeID;
	public BigInteger iSubTypeID;
	public byte[] strName;
	
	public AsnResSubTypeTab()
	{
	}
	
	public AsnResSubTypeTab(final AsnResSubTypeTab arg)
	{
		this.copy(arg);
	}
}
