/*
 * Password change message that carries a security management token together with the old and new
 * passwords as byte arrays.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.check.AsnSMToken;

/**
 * 修改用户密码。
 *
 **/
@NiClass
public class AsnSetUserPwd extends BaseFStruct {
	/**
	 * token starts as a new object; both password fields are null until set.
	 */
	public AsnSetUserPwd() {
		super();
	}

	public AsnSetUserPwd(AsnSetUserPwd other) {
		super();
		copy(other);
	}
	/**
	 * 安全管理模块Token
	 */
	public AsnSMToken token = new AsnSMToken();
	/**
	 * 旧密码
	 */
	public byte[] oldPassword;
	/**
	 * 新密码
	 */
	public byte[] newPassword;
}
