package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The Class AsnTMKEY2SVAL.
 */
@NiClass
public class AsnTMKEY2SVAL extends BaseFStruct {

	/**
	 * asnKey :
	 */
	public byte[] asnKey;
	
	/**
	 * asnVal :
	 */
	public byte[] asnVal;
	
	/**
	 * Instantiates a new asnTM key2 sval.
	 */
	public AsnTMKEY2SVAL()
	{
		super();
	}

	/**
	 * Instantiates a new asn tmkey2 sval.
	 * 
	 * @param oOther the o other
	 */
	public AsnTMKEY2SVAL(AsnTMKEY2SVAL oOther)
	{
		super();
		// Copies both key and value byte fields from oOther.
		copy(oOther);
	}

}
