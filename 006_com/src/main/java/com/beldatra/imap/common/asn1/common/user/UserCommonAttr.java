/*
 * Carries a user's common account settings. Name, full name and description are byte arrays, and
 * several boolean flags are each followed by a numeric limit such as valid days, logout interval,
 * password days, lock interval and maximum login tries.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.refresh.ValidHourMinuteSegmentList;

import java.math.BigInteger;

/**
 * <p>
 * class for table UserCommonAttr.<br>
 * </p>
 */

@NiClass
public class UserCommonAttr extends BaseFStruct {
	/** 用户名 ***/
	public byte[] userName;

	public byte[] fullName;
	/** 描述 ***/
	public byte[] description;

	public boolean userValidForever;
	/** 用户有效天数 ***/
	public BigInteger userValidDays;

	public boolean isAutoLogout;
	/** 自动退出间隔 ***/
	public BigInteger autoLogoutInterval;

	public boolean pwdValidForever;
	/** 用户密码有效天数 ***/
	public BigInteger pwdValidDays;

	public boolean userIsLocked;
	/** 用户锁定间隔时间 ***/
	public BigInteger loginMaxInterval;

	public boolean isMustChangePass;
	/** 用户密码重试最大次数 ***/
	public BigInteger maxLoginNum;

	/**
	 * The two optional fields, with indexes 0 and 1, start as null. The required boolean fields
	 * default to false and the BigInteger fields to null until they are set.
	 */
	@Optional(0)
	public ValidHourMinuteSegmentList validHourMinuteSegmentList;

	@Optional(1)
	public BigInteger securityLevel;


	public UserCommonAttr() {}


	public UserCommonAttr(UserCommonAttr that) {
		this.copy(that);
	}

}
