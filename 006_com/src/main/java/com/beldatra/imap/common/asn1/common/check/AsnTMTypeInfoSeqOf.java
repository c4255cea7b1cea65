package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * The Class AsnTMTypeInfoSeqOf.
 */
public class AsnTMTypeInfoSeqOf extends BaseFStructList<AsnTMFeatureInfoTab> {

	/**
	 * Comment for <code>serialVersionUID</code>
	 * 
	 */
	private static final long serialVersionUID = 8655854508106343793L;

	/**
	 * Instantiates a new asn tm type info seq of.
	 */
	public AsnTMTypeInfoSeqOf()
	{
		super();
	}

	/**
	 * Instantiates a new asn tm type info seq of.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnTMTypeInfoSeqOf(AsnTMTypeInfoSeqOf oOther)
	{
		super();
		// Copies the feature entries of oOther into this list after the empty list is built.
		copy(oOther);
	}
}
