package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <p>
 * class for table AsnXmlPara.<br>
 * </p>
 */

@NiClass
public class AsnXmlPara extends BaseFStruct {
	/** User name ***/
	public byte[] strUserName;
	/** User password ***/
	public byte[] strUserPwd;


	public AsnXmlPara() {
	}


	public AsnXmlPara(AsnXmlPara that) {
		// Copies the user name and password arrays through the base class copy.
		this.copy(that);
	}

}
