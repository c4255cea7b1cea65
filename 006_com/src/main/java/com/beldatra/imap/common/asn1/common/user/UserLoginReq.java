/*
 * Login request that holds the user name and password as byte arrays and a client type code. It
 * also has two optional parts: an IP address and a list of AsnPara parameters.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <p>
 * class for table UserLoginReq.<br>
 * </p>
 */

@NiClass
public class UserLoginReq extends BaseFStruct {
	/** 用户名 ***/
	public byte[] userName;
	/** 密码 ***/
	public byte[] password;

	public BigInteger clientType;

	/**
	 * Unlike paraList, this optional field gives an explicit tag class of 0 alongside index 4.
	 */
	@Optional(value = 4, tagClass = 0)
	public byte[] ipAddress;

	@Optional(0)
	public UserLoginReqSeqOf paraList;


	public UserLoginReq() {}


	public UserLoginReq(UserLoginReq that) {
		this.copy(that);
	}

}
