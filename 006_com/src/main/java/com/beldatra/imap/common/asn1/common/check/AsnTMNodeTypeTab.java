package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * The Class AsnTMNodeTypeTab.
 */
@NiClass
public class AsnTMNodeTypeTab extends BaseFStruct {

	/**
	 * strNodeTypeID :
	 */
	public byte[] strNodeTypeID;

	/**
	 * strNodeTypeName :
	 */
	public byte[] strNodeTypeName;

	/**
	 * iNodeEdited :
	 */
	public BigInteger iNodeEdited;

	/**
	 * iExtAttr :
	 */
	public BigInteger iExtAttr;

	/**
	 * Instantiates a new asn tm node type tab.
	 */
	public AsnTMNodeTypeTab()
	{
		// All four fields start as null until set or decoded.
		super();
	}

	/**
	 * Instantiates a new asn tm node type tab.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnTMNodeTypeTab(AsnTMNodeTypeTab oOther)
	{
		super();
		// Copies all four fields from oOther.
		copy(oOther);
	}
}
