package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>
 * class for table AsnViewTypeTab.<br>
 * </p>
 */

@NiClass
public class AsnViewTypeTab extends BaseFStruct {
	/** view type id ***/
	public BigInteger iViewTypeID;
	/** view type name ***/
	public byte[] strName;
	/** user can create ***/
	public AsnViewTypeTabInt iUserCreatable = new AsnViewTypeTabInt();

	/**
	 * Has no comment, and nothing in the code limits its values.
	 */
	public BigInteger iClass;


	public AsnViewTypeTab() {
	}


	public AsnViewTypeTab(AsnViewTypeTab that) {
		this.copy(that);
	}

}
