package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <p>
 * class for table UserAndPass.<br>
 * </p>
 */

@NiClass
public class UserAndPass extends BaseFStruct {
	/** 用户名 ***/
	public byte[] userName;
	/** 密码 ***/
	public byte[] password;


	public UserAndPass() {
	}


	public UserAndPass(UserAndPass that) {
		// Copies both byte arrays through the base class copy; whether the arrays are shared
		// depends on that copy.
		this.copy(that);
	}

}
