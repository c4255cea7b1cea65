/*
 * Request with two BigInteger IDs and an optional AsnResourceTreeReq. Neither constructor
 * allocates anything, so oAddResTree stays null when the caller does not set it.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceTreeReq;

import java.math.BigInteger;

@NiClass
public class AsnEmsConfigShelfReq extends BaseFStruct{
	public BigInteger iUserID;		
	public BigInteger iDevID;		
	@Optional(0)public AsnResourceTreeReq oAddResTree;		

	public AsnEmsConfigShelfReq(){
		super();
	}

	public AsnEmsConfigShelfReq(AsnEmsConfigShelfReq obj) {
		super();
		copy(obj);
	}
}
