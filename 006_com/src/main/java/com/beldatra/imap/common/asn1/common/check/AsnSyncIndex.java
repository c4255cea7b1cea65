package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * The Class AsnSyncIndex.
 */
@NiClass
public class AsnSyncIndex extends BaseFStruct {

	/**
	 * hIndex :
	 */
	public BigInteger hIndex;

	/**
	 * lIndex :
	 */
	public BigInteger lIndex;

	/**
	 * Instantiates a new asn sync index.
	 */
	public AsnSyncIndex()
	{
		super();
	}

	/**
	 * Instantiates a new asn sync index.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnSyncIndex(AsnSyncIndex oOther)
	{
		super();
		// Copies both index halves from oOther so the pair stays together.
		copy(oOther);
	}
}
