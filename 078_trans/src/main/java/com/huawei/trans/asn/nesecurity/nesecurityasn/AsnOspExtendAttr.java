/*
 * Extended login attributes of an NE user: a permanent-login flag, the login date and time window,
 * password change time, idle-day limit, last login time and password validity days. None is tagged
 * optional. The four AsnDateTimeType fields start as empty objects, while the four BigInteger
 * fields start null.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 用户扩展属性 | ASN定义 OspExtendAttr
 */
@NiClass
public class AsnOspExtendAttr extends BaseFStruct {
	
	/** 是否永久有效 */
	public boolean isLoginForever;
	/** 有效开始日期 */
	public BigInteger startDateForLogin;
	/** 有效结束日期 */
	public BigInteger endDateForLogin;
	/** 有效开始时刻 */
	public AsnDateTimeType startTimeForLogin = new AsnDateTimeType();
	/** 有效结束时刻 */
	public AsnDateTimeType endTimeForLogin = new AsnDateTimeType();
	/** 密码修改时间 */
	public AsnDateTimeType passModifiedDt = new AsnDateTimeType();
	/** 不操作有效天数 */
	public BigInteger noActionDay;
	/** 最后登录时间 */
	public AsnDateTimeType lastLoginDt = new AsnDateTimeType();
	/** 密码有效天数 */
	public BigInteger passValidDay;

	public AsnOspExtendAttr() {
	}

  public AsnOspExtendAttr(AsnOspExtendAttr source) {
    copy(source);
  }

}
