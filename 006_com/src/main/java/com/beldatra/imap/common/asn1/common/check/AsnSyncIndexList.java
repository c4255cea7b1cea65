package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * The Class AsnSyncIndexList.
 */
public class AsnSyncIndexList extends BaseFStructList<AsnSyncIndex> {

	/**
	 * Comment for <code>serialVersionUID</code>
	 * 
	 */
	private static final long serialVersionUID = 4735322275310581386L;

	/**
	 * Instantiates a new asn sync index list.
	 */
	public AsnSyncIndexList()
	{
		super();
	}

	/**
	 * Instantiates a new asn sync index list.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnSyncIndexList(AsnSyncIndexList oOther)
	{
		super();
		// Copies the elements of oOther into this list after the empty list is built.
		copy(oOther);
	}
}
